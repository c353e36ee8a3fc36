/*
 * One entry of an ad show-time setting, holding its show time as text.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("show_time")
    var showTime: String?
)
