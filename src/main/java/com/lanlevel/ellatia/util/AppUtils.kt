package com.lanlevel.ellatia.util

import java.security.MessageDigest

object AppUtils {
    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Episodes per page of the episode picker; the same pref its page tabs read.
     */
    fun getPageSize(): Int = AppPrefs.prefs?.getInt("episodePageSize", 30) ?: 30
}
