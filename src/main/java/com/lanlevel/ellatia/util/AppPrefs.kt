package com.lanlevel.ellatia.util

import android.content.SharedPreferences

/**
 * The app's one SharedPreferences; MyApplication sets prefs at start. A true flag writes at once
 * (commit), otherwise in the background (apply).
 */
object AppPrefs {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun putLong(key: String, value: Long, commit: Boolean) {
        val editor = prefs?.edit()?.putLong(key, value) ?: return
        if (commit) editor.commit() else editor.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun putInt(key: String, value: Int, commit: Boolean = false) {
        val editor = prefs?.edit()?.putInt(key, value) ?: return
        if (commit) editor.commit() else editor.apply()
    }
}
