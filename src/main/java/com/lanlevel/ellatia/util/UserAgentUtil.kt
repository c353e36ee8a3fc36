/*
 * Returns the WebView default user agent, or the http.agent property, or empty text.
 */
package com.lanlevel.ellatia.util

import android.webkit.WebSettings
import com.lanlevel.ellatia.app.MyApplication

object UserAgentUtil {
    fun getUserAgent(): String = try {
        WebSettings.getDefaultUserAgent(MyApplication.getContext())
    } catch (e: Throwable) {
        // Used when WebSettings throws; gives "" if the property is unset.
        System.getProperty("http.agent") ?: ""
    }
}
