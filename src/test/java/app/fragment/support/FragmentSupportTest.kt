/*
 * Checks that LifecycleFragment relays activity lifecycle events to its LifecycleCallbacks and
 * drops them on destroy. It also checks that FragmentRemovalHandler clears its map of platform
 * FragmentManagers when message 1 arrives. The fragment is added under the handler's
 * fragmentClassName tag.
 */
package app.fragment.support

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.os.Message
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentSupportTest {
    @Test
    fun fragmentForwardsLifecycleUntilDestroyed() {
        val calls = mutableListOf<String>()
        val fragment = LifecycleFragment()
        fragment.lifecycleCallbacks = object : LifecycleCallbacks {
            override fun onActivityCreated() { calls += "created" }
            override fun onConfigurationChanged() { calls += "config" }
            override fun onDestroy() { calls += "destroy" }
            override fun onResume() { calls += "resume" }
        }
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val fm = controller.get().fragmentManager
        val handler = FragmentRemovalHandler.InstanceHolder.INSTANCE
        fm.beginTransaction().add(fragment, handler.fragmentClassName).commitNow()
        fragment.onConfigurationChanged(Configuration())
        controller.pause().stop().destroy()
        // created and resume come from setup, config from the direct call, and destroy from
        // tearing the activity down; afterwards the callbacks field is null.
        assertEquals(listOf("created", "resume", "config", "destroy"), calls)
        assertNull(fragment.lifecycleCallbacks)

        handler.platformFragmentManagers[fm] = fragment
        // Message 1 with the manager as obj removes that entry once the looper runs; an unknown
        // what, 3, is not handled and returns false.
        handler.handler.obtainMessage(1, fm).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(handler.platformFragmentManagers.isEmpty())
        assertFalse(handler.handleMessage(Message.obtain().apply { what = 3 }))
    }
}
