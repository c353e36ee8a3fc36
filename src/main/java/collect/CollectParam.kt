/*
 * A suspend function object that sends one watch-record report. invoke serializes the four fields
 * to JSON with Gson and hashes that exact string plus a signSecret suffix. Both values go to
 * watchEllatiaDataSuspend.
 */
package collect

import app.collect.watchEllatiaDataSuspend
import com.google.gson.Gson
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.network.request.WatchEllatiaDataReq
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import com.lanlevel.ellatia.util.AppUtils

/**
 * 观看记录上报请求：剧集信息转成 JSON 并签名
 */
class CollectParam(
    private val ellatiaId: Int?,
    private val episodeIndex: String,
    private val videoUrl: String?,
    private val time: String
) : suspend () -> WatchEllatiaResp {
    override suspend fun invoke(): WatchEllatiaResp {
        // mapOf keeps insertion order, so the keys appear in this order. Gson drops null-valued
        // map entries by default, so a null ellatiaId or videoUrl is absent from both the data and
        // the signed text.
        val data = Gson().toJson(
            mapOf("ellatia_id" to ellatiaId, "episode_index" to episodeIndex, "video_url" to videoUrl, "time" to time)
        )
        return watchEllatiaDataSuspend(WatchEllatiaDataReq(data, AppUtils.md5("$data&signSecret=${BuildConfig.SIGN_SECRET}")))
    }
}
