/*
 * Gson maps the JSON keys episode_list and ellatia_data onto these two fields.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class EpisodeListData(
    @SerializedName("episode_list")
    var episodeList: List<Episode>,
    @SerializedName("ellatia_data")
    var ellatiaData: Ellatia
)
