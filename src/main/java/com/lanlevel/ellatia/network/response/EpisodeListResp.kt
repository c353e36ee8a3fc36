/*
 * Gson envelope for an episode list reply: the payload under data, a message text and a boolean
 * result flag.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class EpisodeListResp(
    @SerializedName("data")
    var `data`: EpisodeListData,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: Boolean
)
