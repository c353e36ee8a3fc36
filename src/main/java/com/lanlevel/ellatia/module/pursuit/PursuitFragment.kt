/*
 * Shows the locally stored pursuit list in a three-column grid, read synchronously from the Room
 * database held in CollectionRepository. When that list is empty, it asks the server for
 * recommendations instead. Refresh, load-more, reload, retry and refreshIfEmpty all end in
 * loadList. Refresh resets page and load-more advances it, but page only feeds the recommend
 * request, since queryPursuit is not paged.
 */
package com.lanlevel.ellatia.module.pursuit

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentPursuitBinding
import com.lanlevel.ellatia.module.classify.adapter.ClassifyListAdapter
import com.lanlevel.ellatia.module.home.MainViewModel
import com.lanlevel.ellatia.room.db.EllatiaDatabase
import com.lanlevel.ellatia.station.AnalyticsManage
import com.lanlevel.ellatia.util.AppPrefs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ads.AdCallbacks
import app.ui.callbacks.CallbackDispatcher
import callbacks.HeaderCallbacks
import callbacks.LoadCallbacks
import callbacks.RecommendCallbacks
import callbacks.RefreshCallbacks
import coroutine.CoroutineUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import observer.StateObserver
import api.ApiClient
import repository.CollectionRepository
import theater.TheaterClickListener
import java.util.Collections

class PursuitFragment : BaseVBFragment<FragmentPursuitBinding>(), OnRefreshListener, OnLoadMoreListener {
    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }
    var adapter: ClassifyListAdapter ?= null
    var viewModel: MainViewModel? = null
    var page = 1
    var lastSelectedTab = ""

    /**
     * These creators are static on SmartRefreshLayout, so building this fragment sets the default
     * header and footer for every refresh layout created afterwards, until another fragment sets
     * them again.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCallbacks(5))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(AdCallbacks(6))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator is closed at once because loadList does its database work synchronously on
        // the main thread.
        refreshLayout.finishRefresh()
        page = 1
        loadList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (refreshLayout as SmartRefreshLayout).finishLoadMore()
        page++
        loadList()
    }

    override fun readArguments() {
        arguments?.getInt("page_id")
    }

    override fun setupViews() {
        binding.smartRefresh.setOnRefreshListener(this)
        binding.smartRefresh.setOnLoadMoreListener(this)
        binding.ivBottomTip.text = AppPrefs.prefs!!.getString("contentTxt", "暂无在追剧，去剧场挑几部吧~")
        binding.rightBtn.text = AppPrefs.prefs!!.getString("buttonTxt", "去剧场")
    }

    override fun refreshIfEmpty() {
        if (adapter != null && adapter?.dataList != null) {
            // Reloads only while a row is selected. selectedId is reset to 0 unless keepSelection
            // is set, so the selectedId check in loadList cannot skip the rebuild.
            if (adapter?.selectedId != 0) {
                if(adapter != null && !adapter!!.keepSelection){
                    adapter!!.selectedId = 0
                }
                loadList()
            }
        }
    }


    override fun onTabChanged() {
        // Clearing keepSelection lets the next loadList rebuild a list of the same size instead of
        // returning early.
        adapter?.keepSelection = false
        if (CollectionRepository.selectedTab != lastSelectedTab) {
            lastSelectedTab = CollectionRepository.selectedTab
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineUtils.cache.clear()
    }

    override fun onReload() {
        loadList()
    }


    override fun onRetry() {
        loadList()
    }

    private fun loadList(){
        try {
            val context = getContext()
            if (context != null) {
                val appContext = MyApplication.getContext()
                // The database is built once and kept in CollectionRepository for both fragments.
                // allowMainThreadQueries permits the DAO call below on the UI thread.
                if (CollectionRepository.database == null) {
                    CollectionRepository.database = Room.databaseBuilder(appContext, EllatiaDatabase::class.java, "Download")
                        .allowMainThreadQueries().build()
                }
                val list = CollectionRepository.database!!.ellatiaDao().queryPursuit()

                // A null or empty result shows the empty view and requests recommendations. The
                // size check below then returns, so any existing adapter keeps its rows.
                if(list.isNullOrEmpty()){
                    requestRecommend()
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rightBtn.setOnClickListener(TheaterClickListener())
                }else{
                    binding.emptyView.visibility = View.GONE
                }

                if (list != null) {
                    // The list is reversed in place, so DAO order [A, B, C] is shown as [C, B, A].
                    Collections.reverse(list)
                    if(list.size == 0) return
                    AnalyticsManage.tabShow(MyApplication.getContext(), 3, list.size)

                    if (adapter != null && adapter?.dataList != null){
                        // 数量相同且首项未变时跳过刷新
                        if (adapter?.dataList!!.size == list.size) {
                            // With equal sizes the rebuild is skipped if the first ids match, if
                            // selectedId equals the new first id, or if keepSelection is true. For
                            // example, old [C, B, A] and new [D, C, B] are rebuilt only when
                            // selectedId is not D and keepSelection is false.
                            if (list[0].id == adapter?.dataList!![0].id) return
                            if (adapter != null && adapter!!.selectedId == list[0].id) return
                            if (!(adapter != null && !adapter!!.keepSelection)) return
                        }
                        adapter!!.dataList!!.clear()
                        adapter!!.notifyDataSetChanged()
                        adapter!!.addData(list)
                    }else{
                        adapter = ClassifyListAdapter(context, "-1", list, DEFAULT_FLAG, 0, 0)
                        binding.rvList.layoutManager = GridLayoutManager(getContext(), 3)
                        binding.rvList.adapter = adapter
                    }
                }
            }

        }catch (e:Throwable){}
    }

    /**
     * ViewModelProvider(this) returns the same MainViewModel each time. Every call sends a new
     * recommend request for the current page, but the observer is registered only once, with the
     * fragment as its lifecycle owner.
     */
    fun requestRecommend() {
        binding.shimmerLayout.visibility = View.VISIBLE
        val model = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel = model
        model.request({ ApiClient.apiService.recommend(1, page) }, model.recommendLiveData)
        if (!model.recommendLiveData.hasObservers()) viewModel!!.recommendLiveData.observe(this, StateObserver(LoadCallbacks(13), CallbackDispatcher(this, 3), RefreshCallbacks(this, 3), RecommendCallbacks(this, 3)))
    }
}
