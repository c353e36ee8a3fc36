package com.lanlevel.ellatia.util

import android.widget.Toast
import com.lanlevel.ellatia.app.MyApplication
import java.lang.reflect.Field

/**
 * Toasts on the application context; type 1 shows long, any other type short.
 */
object ToastUtil {
    @JvmField
    var toastField: Field? = null

    @JvmStatic
    fun show(type: Int, msg: String?) {
        Toast.makeText(MyApplication.getContext(), msg, if (type == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(msg: String?) = show(0, msg)
}
