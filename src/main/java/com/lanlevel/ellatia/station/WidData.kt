package com.lanlevel.ellatia.station

import com.google.gson.annotations.SerializedName

/**
 * data may be null; check it before reading wid.
 */
data class WidData(
    @SerializedName("data")
    val data: Data?
)
