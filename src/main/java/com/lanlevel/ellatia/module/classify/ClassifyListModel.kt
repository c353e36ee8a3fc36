/*
 * View model that requests one page of a category's dramas, handing both listData, which
 * ClassifyCommonFragment observes, and loadFinish to the shared request helper.
 */
package com.lanlevel.ellatia.module.classify

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.response.RecordListResp
import resource.Resource

class ClassifyListModel : BaseViewModel() {
    val listData = MutableLiveData<Resource<RecordListResp>>()
    val loadFinish = MutableLiveData<Boolean>()

    // 加载分类下第 page 页的剧
    fun loadList(classifyId: String?, page: Int) {
        request({ ApiClient.apiService.classifyList(classifyId, page) }, listData, loadFinish)
    }
}
