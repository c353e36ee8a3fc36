package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName
import com.lanlevel.ellatia.network.data.BaseInfo

/**
 * Reply of the pushed-drama request; data.ellatiaData is null when nothing is pushed.
 */
data class SendPlayResp(
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var `data`: EllatiaData?,
    @SerializedName("message")
    override var message: String?,
    @SerializedName("result")
    override var result: Boolean
) : BaseInfo
