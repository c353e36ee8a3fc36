/*
 * Same data, message and result envelope as the episode reply, but carrying a Data payload.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class HomeChoiceResp(
    @SerializedName("data")
    var `data`: Data,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: Boolean
)
