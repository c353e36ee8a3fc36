package com.lanlevel.ellatia.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import com.lanlevel.ellatia.app.MyApplication

/**
 * Device figures for the station report, the session settings and the station payload encoding.
 */
object AppConfig {
    var sessionTimeout = 0L
    var cpuInfo: String? = null
    var memoryInfo: String? = null
    var storageInfo: String? = null
    var batteryInfo: String? = null
    var versionCode: String? = null
    @JvmField var splashShowIntervalMs = 0

    // Starts a new session (sid, startTime) when none is running or the last one is older than
    // sessionTimeout; the first run also stores first_activate_time.
    fun init() {
        val now = System.currentTimeMillis()
        if (!AppPrefs.prefs!!.contains("first_activate_time")) AppPrefs.putLong("first_activate_time", now, false)
        if (now - AppPrefs.prefs!!.getLong("startTime", 0L) > sessionTimeout) {
            AppPrefs.putLong("sid", now, false)
            AppPrefs.putLong("startTime", now, false)
        }
    }

    fun readCpuInfo() = "${Build.HARDWARE}*${Runtime.getRuntime().availableProcessors()}"

    fun readMemoryInfo(): String {
        val info = ActivityManager.MemoryInfo()
        (MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return "${info.availMem}/${info.totalMem}"
    }

    fun readStorageInfo(): String {
        val fs = StatFs(Environment.getDataDirectory().path)
        return "${fs.availableBytes}/${fs.totalBytes}"
    }

    fun readBatteryInfo() = (MyApplication.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    // Null when the system does not give the IMEI to this app.
    @SuppressLint("HardwareIds", "MissingPermission")
    fun imei(): String? = try {
        (MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
    } catch (e: Throwable) {
        null
    }

    @SuppressLint("HardwareIds")
    fun androidId(): String? = Settings.Secure.getString(MyApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID)

    // Station payload: UTF-8 bytes XOR the MD5 hex of key (repeating), then Base64 (flags 0).
    fun encrypt(plain: String, key: String): String {
        val k = AppUtils.md5(key).toByteArray()
        val b = plain.toByteArray()
        for (i in b.indices) b[i] = (b[i].toInt() xor k[i % k.size].toInt()).toByte()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }
}
