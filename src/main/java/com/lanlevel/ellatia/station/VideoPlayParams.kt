package com.lanlevel.ellatia.station

// Player event fields; filled by position in AnalyticsManage.
data class VideoPlayParams(
    val whichPlayer: Int?, val strId: String?, val serId: Int?, val source: String?, val channel: String?,
    val placement: String?, val playTime: String?, val episodes: Int?, val offSer: Int?, val proId: Int?,
    val serCount: Int?, val isFirst: Int?, val openIsFirst: Int?, val openOffSer: Int?
)
