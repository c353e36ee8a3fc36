package com.lanlevel.ellatia.station

// Ad and unlock event fields; filled by position in AnalyticsManage, null fields are left out of the JSON.
data class AdEventParams(
    val adId: String?, val ids: Int?, val seriesId: String?, val acrossTime: String?, val adCount: String?,
    val slotId: String?, val adPosition: String?, val media: String?, val status: String?, val adType: String?,
    val adEcode: String?, val ecpm: String?, val adResult: String?, val os: String?, val duration: String?,
    val failReason: String?, val feedback: Int?, val offSer: Int?
)
