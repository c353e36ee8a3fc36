package com.lanlevel.ellatia.module.home.video.collect

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import resource.Resource

/**
 * Tells the server about follows (state 1) and unfollows (state 0) and takes watch records.
 */
class CollectModel : BaseViewModel() {

    fun collect(ellatiaId: Int, state: Int) {
        request({ ApiClient.apiService.collect(ellatiaId, state) }, collectData)
    }

    companion object {
        @JvmField
        val instance = CollectModel()

        @JvmField
        val collectData = MutableLiveData<Resource<WatchEllatiaResp>>()
    }
}
