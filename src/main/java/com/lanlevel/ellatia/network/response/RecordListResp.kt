package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName
import com.lanlevel.ellatia.network.data.BaseInfo

/**
 * One page of dramas (recommendations, history, a theater category); code <= 0 is success.
 */
data class RecordListResp(
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var `data`: RecordListData?,
    @SerializedName("message")
    override var message: String?,
    @SerializedName("result")
    override var result: Boolean
) : BaseInfo
