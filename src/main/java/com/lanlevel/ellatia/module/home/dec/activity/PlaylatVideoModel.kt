package com.lanlevel.ellatia.module.home.dec.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.request.EpisodeUnlockReq
import com.lanlevel.ellatia.network.response.AdResp
import com.lanlevel.ellatia.network.response.PlayEpisodeResp
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import com.lanlevel.ellatia.util.AppUtils
import state.ResultState

class PlaylatVideoModel : BaseViewModel() {

    //解锁接口
    private val _watchEllatiaResult = MutableLiveData<ResultState<WatchEllatiaResp?>>()
    val watchEllatiaLiveData: LiveData<ResultState<WatchEllatiaResp?>> = _watchEllatiaResult

    //剧集详情
    private val _playEpisodeResult = MutableLiveData<ResultState<PlayEpisodeResp?>>()
    val playEpisodeLiveData: LiveData<ResultState<PlayEpisodeResp?>> = _playEpisodeResult

    //解锁接口
    fun getEpisodeUnlockData(ellatiaId: String?, episodeIndex: String) {
        launch({
            val jsonString = StringBuilder().apply {
                append("episode_index_end=")
                append(episodeIndex)
                append("&")
                append("ellatia_id=")
                append(ellatiaId)
            }
            val signSecret = AppUtils.md5("$jsonString&signSecret=${BuildConfig.SIGN_SECRET}")
            val data = EpisodeUnlockReq().apply {
                this.episodeIndexEnd = episodeIndex
                this.ellatiaId = ellatiaId
                this.sign = signSecret
            }

            ApiClient.apiService.episodeUnlock(data)

        }, _watchEllatiaResult)
    }


    private val _adResult = MutableLiveData<ResultState<AdResp?>>()
    val adLiveData: LiveData<ResultState<AdResp?>> = _adResult
}
