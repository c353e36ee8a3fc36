/*
 * Device fields sent as deviceInfo in the station report that StationModel encrypts.
 */
package com.lanlevel.ellatia.station

data class DeviceInfoReq(
    val model: String?, val os: Int, val osVersion: String?, val brand: String?, val versionCode: Int,
    val packageName: String?, val resolution: String?, val firstActivateTime: Long, val appVersion: Int
)
