package com.lanlevel.ellatia.station

import com.google.gson.annotations.SerializedName

/**
 * wid is nullable, so readers must handle a reply that lacks it.
 */
data class Data(
    @SerializedName("wid")
    val wid: String?
)
