/*
 * Sets up app-wide state when the process starts: a static handle to this Application, a private
 * preferences file in AppPrefs and a main-thread Handler in MainHandlerHolder.
 */
package com.lanlevel.ellatia.app

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.MainHandlerHolder

class MyApplication : Application() {

    companion object {
        @JvmField
        var instance: MyApplication? = null

        @JvmField
        var oaid: String = ""

        @JvmStatic
        fun getContext(): Context = instance!!.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPrefs.prefs = getSharedPreferences("ellatia", Context.MODE_PRIVATE)
        MainHandlerHolder.handler = Handler(Looper.getMainLooper())
    }
}
