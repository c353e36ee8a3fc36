/*
 * Issues a signed episode-unlock request and holds the LiveData streams that a playback screen
 * observes. unlockEpisode builds a query-style text from its two arguments and hashes it with the
 * build's signing secret. It packs the index, id and digest into EpisodeUnlockReq, then passes
 * that call to the base class's request helper together with the unlock LiveData.
 */
package com.lanlevel.ellatia.module.home.dec.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.request.EpisodeUnlockReq
import com.lanlevel.ellatia.network.response.AdResp
import com.lanlevel.ellatia.network.response.EpisodeListResp
import com.lanlevel.ellatia.network.response.EpisodeUnlockResp
import com.lanlevel.ellatia.util.AppUtils
import resource.Resource

class PlaylatVideoModel : BaseViewModel() {

    //解锁接口
    private val _watchEllatiaResult = MutableLiveData<Resource<EpisodeUnlockResp?>>()
    val watchEllatiaLiveData: LiveData<Resource<EpisodeUnlockResp?>> = _watchEllatiaResult

    //剧集详情
    val _playEpisodeResult = MutableLiveData<Resource<EpisodeListResp?>>()
    val playEpisodeLiveData: LiveData<Resource<EpisodeListResp?>> = _playEpisodeResult

    //解锁接口
    fun unlockEpisode(ellatiaId: String?, episodeIndex: String) {
        request({
            // Key order and spelling here are part of the digest. Index "5" and id "12" give
            // episode_index_end=5&ellatia_id=12, and a null id appends the text null.
            val signText = StringBuilder().apply {
                append("episode_index_end=")
                append(episodeIndex)
                append("&")
                append("ellatia_id=")
                append(ellatiaId)
            }
            // The secret is added only to the hashed text; the request carries just the resulting
            // digest, in sign.
            val signature = AppUtils.md5("$signText&signSecret=${BuildConfig.SIGN_SECRET}")
            val data = EpisodeUnlockReq().apply {
                this.episodeIndexEnd = episodeIndex
                this.ellatiaId = ellatiaId
                this.sign = signature
            }

            ApiClient.apiService.episodeUnlock(data)

        }, _watchEllatiaResult)
    }


    val _adResult = MutableLiveData<Resource<AdResp?>>()
    val adLiveData: LiveData<Resource<AdResp?>> = _adResult
}
