package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName
import com.lanlevel.ellatia.network.data.BaseInfo

/**
 * Reply to the watch record and follow requests; code <= 0 is success.
 */
data class WatchEllatiaResp(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    override var message: String?,
    @SerializedName("result")
    override var result: Boolean
) : BaseInfo
