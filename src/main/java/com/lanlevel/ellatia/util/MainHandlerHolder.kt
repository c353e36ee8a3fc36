package com.lanlevel.ellatia.util

import android.os.Handler

/**
 * The main-thread Handler, set by MyApplication at start.
 */
object MainHandlerHolder {
    @JvmField
    var handler: Handler? = null
}
