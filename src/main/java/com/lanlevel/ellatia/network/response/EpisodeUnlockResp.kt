package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName
import com.lanlevel.ellatia.network.data.BaseInfo

/**
 * Unlock reply: code <= 0 is success, data.episodeList holds the unlocked episodes with URLs.
 */
data class EpisodeUnlockResp(
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var `data`: EpisodeListData?,
    @SerializedName("message")
    override var message: String?,
    @SerializedName("result")
    override var result: Boolean
) : BaseInfo
