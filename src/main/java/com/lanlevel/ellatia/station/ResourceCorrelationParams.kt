/*
 * Nullable event fields for a series, episode and advert, plus pageNum, disTime and disNum.
 */
package com.lanlevel.ellatia.station

data class ResourceCorrelationParams(
    val platId: Int?, val episodes: Int?, val seriesId: String?, val episodeId: String?, val advertId: Int?,
    val advertName: String?, val pageNum: Int?, val disTime: Int?, val disNum: Int?
)
