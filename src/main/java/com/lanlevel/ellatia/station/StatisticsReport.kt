package com.lanlevel.ellatia.station

import com.playlat.statistics.room.EventRecord
import com.playlat.statistics.room.LaunchRecord

// The station report that StationModel encrypts into w_data.
data class StatisticsReport(
    val deviceInfo: DeviceInfoReq, val events: List<EventRecord>, val userInfo: UserInfoReq,
    val launches: List<LaunchRecord>, val time: Long
)
