package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

/**
 * showInterval is in seconds.
 */
data class Setting(
    @SerializedName("timeout")
    var timeout: String?,
    @SerializedName("show_interval")
    var showInterval: String?,
    @SerializedName("show_time_setting")
    var showTimeSetting: List<ShowTimeSetting>?
)
