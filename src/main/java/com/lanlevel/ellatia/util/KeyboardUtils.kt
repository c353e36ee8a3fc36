/*
 * Hides the soft keyboard for an activity's window.
 */
package com.lanlevel.ellatia.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    // 收起软键盘 (焦点控件或整个窗口)
    @JvmStatic
    fun hide(activity: Activity) {
        // Without a focused view, the decor view still supplies a window token for the hide call.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
