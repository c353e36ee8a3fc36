package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

/**
 * One episode; isFree "1" is free, the others carry no videoUrl until unlocked.
 */
data class Episode(
    @SerializedName("episode_index")
    var episodeIndex: String,
    @SerializedName("video_url")
    var videoUrl: String?,
    @SerializedName("is_free")
    var isFree: String?
)
