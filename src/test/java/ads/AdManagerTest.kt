/*
 * Robolectric tests of the reward-ad unlock flow: tap shows an UnlockVideoDialog in a
 * FragmentActivity, clicks confirm or cancel, and the shared listener records each callback name
 * in calls. Confirm loads an ad through AdManager for the slot and keeps it in ad; once the video
 * is cached, the listener shows it if it is ready. GMRewardAd.fill decides whether a load fills.
 */
package ads

import adlistener.RewardAdListener
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.lanlevel.ellatia.module.dialog.UnlockVideoDialog
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardad.RewardAd

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val calls = ArrayList<String>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var ad: RewardAd? = null

    // Acts as the player screen does: the unlock prompt loads the reward ad, a cached ad is shown.
    private val listener = object : RewardAdListener, UnlockVideoDialog.OnUnlockListener {
        override fun onConfirm() {
            // Even an unfilled load returns an ad, which the no-fill test reads as not ready.
            ad = AdManager.loadRewardVideoAd(activity, "reward-slot", this)
        }
        override fun onCancel() { calls.add("cancel") }
        override fun onAdLoadFail() { calls.add("fail") }
        override fun onAdReady() { calls.add("ready") }
        override fun onVideoCached() {
            calls.add("cached")
            // Showing only when ready lets show, reward, complete and close follow cached, as the
            // filled test expects.
            if (ad!!.isReady()) ad!!.show(activity)
        }
        override fun onAdShow() { calls.add("show") }
        override fun onAdClick() { calls.add("click") }
        override fun onAdReward() { calls.add("reward") }
        override fun onVideoComplete() { calls.add("complete") }
        override fun onAdClose() { calls.add("close") }
    }

    private fun tap(confirm: Boolean) {
        val dialog = UnlockVideoDialog()
        dialog.listener = listener
        BaseVBDialogFragment.showDialog(dialog, activity)
        // Runs the pending dialog transaction so its binding exists before the click; the second
        // idle lets the dismissal finish.
        shadowOf(Looper.getMainLooper()).idle()
        (if (confirm) dialog.binding.confirmButton else dialog.binding.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @After
    fun reset() {
        // fill is shared static state, so it is cleared after every test.
        GMRewardAd.fill = false
    }

    @Test
    fun confirmWithNoFillReportsLoadFail() {
        tap(true)
        assertEquals(listOf("fail"), calls)
        assertFalse(ad!!.isReady())
    }

    @Test
    fun filledAdIsWatchedRewardedAndClosed() {
        GMRewardAd.fill = true
        tap(true)
        assertEquals(listOf("ready", "cached", "show", "reward", "complete", "close"), calls)
    }

    @Test
    fun giveUpCancelsWithoutAd() {
        tap(false)
        assertEquals(listOf("cancel"), calls)
        assertEquals(null, ad)
    }
}
