/*
 * Device identifiers and hardware figures sent as userInfo in the station report.
 */
package com.lanlevel.ellatia.station

data class UserInfoReq(
    val imei: String?, val androidId: String?, val cpuInfo: String?, val memoryInfo: String?,
    val storageInfo: String?, val userAgent: String?, val batteryInfo: String?
)
