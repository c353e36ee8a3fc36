package com.lanlevel.ellatia.module.record

import android.view.View
import androidx.core.view.inputmethod.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import androidx.room.g_2
import androidx.room.k_2
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentRecordBinding
import com.lanlevel.ellatia.module.home.MainViewModel
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter
import com.lanlevel.ellatia.room.db.EllatiaDatabase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ads.MultiTypeFactory
import app.ui.callbacks.CallbackDispatcher
import layout.RefreshContainer
import listener.LoadMoreListener
import listener.RefreshListener
import observer.ListObserver
import app.main.ui.ErrorDispatchListener
import recommend.RecommendRequest
import repository.CollectionRepository
import java.util.Collections

class RecordFragment : BaseVBFragment<FragmentRecordBinding>(), RefreshListener, LoadMoreListener {
    companion object{
        @JvmField
        val DEFAULT_FLAG = 0
    }
    var adapter: RecordListAdapter ?= null
    var viewModel: MainViewModel? = null
    var page = 1
    var lastSelectedTab = ""

    /**
     * Constructing this fragment replaces the global header and footer creators for refresh
     * layouts inflated afterwards.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(k_2(14))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MultiTypeFactory(3))
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        refreshLayout.j()
        page = 1
        loadList()
    }

    override fun onLoadMore(refreshLayout: RefreshContainer) {
        (refreshLayout as SmartRefreshLayout).h()
        page++
        loadList()
    }

    override fun readArguments() {
        arguments?.getInt("page_id")
    }

    override fun setupViews() {
        binding.refreshLayout.x0 = this
        binding.refreshLayout.s(this)
    }

    override fun onTabChanged() {
        if (CollectionRepository.selectedTab != lastSelectedTab) {
            lastSelectedTab = CollectionRepository.selectedTab
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onReload() {
        loadList()
    }

    override fun onRetry() {
        loadList()
    }

    private fun loadList(){

        val context = getContext()
        if (context != null) {
            val appContext = MyApplication.appContext()
            if (CollectionRepository.database == null) {
                CollectionRepository.database = Room.databaseBuilder(appContext, EllatiaDatabase::class.java, "ellatia")
                        .allowMainThreadQueries().build()
            }
            val list = CollectionRepository.database!!.ellatiaDao().queryRecords()

            // When records exist, show the list. Otherwise show the recommendation area and
            // request recommendations for the current page.
            if (list != null && list.size > 0){
                binding.rv.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            } else {

                binding.refreshRv.visibility = View.VISIBLE

                // Every load without records creates a new view model and registers another
                // observer tied to this fragment's lifecycle.
                val viewModel = MainViewModel()
                this.viewModel = viewModel
                viewModel.request(RecommendRequest(2, page, null), viewModel.recommendData)
                this.viewModel!!.recommendLiveData.observe(
                        this,
                        ListObserver(
                                g_2(6),
                                a_2(this, 4),
                                ErrorDispatchListener(this, 1),
                                CallbackDispatcher(this, 4)
                        )
                )
            }

            if (list != null) {
                // The reversal happens in place. An empty list returns here and leaves the
                // recommendation area showing.
                Collections.reverse(list)
                if(list.size == 0) return
                // Any record at all hides the recommendation area.
                binding.refreshRv.visibility = View.GONE

                // An adapter that already has rows just takes the new list reference. A missing or
                // empty one is rebuilt below, capped at 50 entries, so 80 records show the first
                // 50 after reversal.
                if (this.adapter != null && this.adapter?.dataList != null) {
                    if (this.adapter?.dataList!!.isNotEmpty()) {
                        if (this.adapter?.dataList != null) {
                            this.adapter?.dataList = list
                            this.adapter?.notifyDataSetChanged()
                        }
                        return
                    }
                }
                // 超过 50 条本地播放记录不展示
                this.adapter = RecordListAdapter(context, list.subList(0, if (list.size > 50) 50 else list.size))
                binding.rv.layoutManager = LinearLayoutManager(getContext())
                binding.rv.adapter = this.adapter
            }
        }
    }

}
