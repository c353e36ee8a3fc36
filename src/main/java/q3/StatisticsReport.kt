package q3

// The station report that StationModel encrypts into w_data.
data class StatisticsReport(
    val deviceInfo: DeviceInfoReq, val events: List<EventRecord>, val userInfo: UserInfoReq,
    val launches: List<LaunchRecord>, val time: Long
)
