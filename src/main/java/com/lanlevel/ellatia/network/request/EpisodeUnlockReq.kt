package com.lanlevel.ellatia.network.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the unlock request; sign is md5 of the two keys and the secret.
 */
class EpisodeUnlockReq {
    @SerializedName("episode_index_end")
    var episodeIndexEnd: String? = null
    @SerializedName("ellatia_id")
    var ellatiaId: String? = null
    @SerializedName("sign")
    var sign: String? = null
}
