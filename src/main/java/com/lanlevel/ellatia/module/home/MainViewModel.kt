package com.lanlevel.ellatia.module.home

import androidx.lifecycle.MutableLiveData
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.response.RecordListResp
import resource.Resource

/**
 * Recommended dramas for the history and following tabs.
 */
class MainViewModel : BaseViewModel() {
    val recommendLiveData = MutableLiveData<Resource<RecordListResp>>()
}
