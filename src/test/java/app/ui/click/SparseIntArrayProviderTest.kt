/*
 * Checks that each SparseIntArrayProvider is a new, empty array, so a value put into one is absent
 * from another.
 */
package app.ui.click

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SparseIntArrayProviderTest {
    @Test
    fun eachCallGivesFreshArray() {
        SparseIntArrayProvider().put(1, 2)
        assertEquals(0, SparseIntArrayProvider().size())
    }
}
