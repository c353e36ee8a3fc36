/*
 * Shows one category's dramas in a three-column grid and loads more pages at the bottom.
 * setupViews wires a state layout, a binder adapter for Block items and a ClassifyListModel whose
 * listData results pass through a StateObserver. A success appends the items, records loadedPage
 * and shows the list. Both the first load and later pages go through loadList with the page field.
 * classifyId has to be set before setupViews, since the item binder keeps the value it had then.
 */
package com.lanlevel.ellatia.module.classify

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.LoadCallbacks
import ads.MultiTypeFactory
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.ClickDispatcher
import com.chad.library.adapter.base.BaseBinderAdapter
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentClassifyCommonBinding
import com.lanlevel.ellatia.module.classify.adapter.CommAssAdapter
import com.lanlevel.ellatia.network.listener.SuccessListener
import com.lanlevel.ellatia.network.response.Block
import com.lanlevel.ellatia.network.response.RecordListResp
import observer.StateObserver

/**
 * 剧场分类列表：加载中 / 加载失败(点击重试) / 三列剧卡
 */
class ClassifyCommonFragment : BaseVBFragment<FragmentClassifyCommonBinding>() {
    /**
     * Page number of the request last sent; the first load asks for page 1.
     */
    @JvmField
    var page = 1
    // 已加载的最后一页；-1 表示已无更多
    @JvmField
    var loadedPage = 0
    @JvmField
    var loadFailed = false
    @JvmField
    var classifyId: String? = null
    @JvmField
    var listModel: ClassifyListModel? = null
    @JvmField
    var loadingState: View? = null
    @JvmField
    var errorState: View? = null

    override fun setupViews() {
        loadingState = binding.loading
        errorState = binding.errorView
        binding.root.contentView = binding.rvList
        binding.root.loadingView = loadingState
        binding.root.retryView = errorState
        binding.errorView.setOnClickListener(ClickDispatcher(this, 0))
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(Block::class.java, CommAssAdapter(1, classifyId, 0))
        binding.rvList.layoutManager = GridLayoutManager(context, 3)
        binding.rvList.adapter = adapter
        val model = ClassifyListModel()
        listModel = model
        model.listData.observe(viewLifecycleOwner, StateObserver(LoadCallbacks(5), CallbackDispatcher(this, 0), MultiTypeFactory(1), SuccessListener {
            val list = (it as RecordListResp).data?.ellatiaList.orEmpty()
            // Indexes continue from the items already present: with 12 blocks shown, a page of 12
            // gets indexes 12 to 23.
            adapter.addData(list.mapIndexed { i, e -> Block(e, adapter.data.size + i) })
            loadedPage = if (list.isEmpty()) -1 else page
            loadFailed = false
            showState(binding.rvList)
        }))
        // 滑到列表底部加载下一页；失败的页在下次滑到底部时重试，空页即最后一页
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Requires an idle list that cannot scroll further down, a loaded page and no
                // pending scroll-started request; a null loadFinish counts as free. Worked:
                // loadedPage 2 asks for page 3, while 0 (first page not yet back) or -1 asks for
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                    && loadedPage > 0 && model.loadFinish.value != false) {
                    page = loadedPage + 1
                    // Set before the call so that further bottom hits are ignored until the flag
                    // changes.
                    model.loadFinish.value = false
                    model.loadList(classifyId, page)
                }
            }
        })
        showState(loadingState)
        model.loadList(classifyId, page)
    }

    fun showState(view: View?) {
        binding.root.showPage(view)
    }
}
