package app.ui.click

import android.util.SparseIntArray

/**
 * Supplies a new, empty [SparseIntArray] each time it is invoked.
 */
object SparseIntArrayProvider : () -> SparseIntArray {
    /**
     * Returns a fresh array each call, so no two callers share state.
     */
    override operator fun invoke(): SparseIntArray {
        return SparseIntArray()
    }
}
