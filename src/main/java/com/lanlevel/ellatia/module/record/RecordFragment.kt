/*
 * Lists local play records, in reverse of the DAO's order, read synchronously from the Room
 * database shared through CollectionRepository. When there are none, it shows an empty view and
 * asks the server for recommendations. Refresh, load-more, reload and retry all call loadList.
 * Refresh resets page and load-more advances it, but page only reaches the recommend request,
 * since queryRecords is not paged.
 */
package com.lanlevel.ellatia.module.record

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import callbacks.HeaderCallbacks
import callbacks.LoadCallbacks
import callbacks.RecommendCallbacks
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentRecordBinding
import com.lanlevel.ellatia.module.home.MainViewModel
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter
import com.lanlevel.ellatia.room.db.EllatiaDatabase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ads.MultiTypeFactory
import app.ui.callbacks.CallbackDispatcher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import observer.StateObserver
import app.main.ui.ErrorDispatchListener
import api.ApiClient
import repository.CollectionRepository
import java.util.Collections

class RecordFragment : BaseVBFragment<FragmentRecordBinding>(), OnRefreshListener, OnLoadMoreListener {
    @JvmField var adapter: RecordListAdapter ?= null
    var viewModel: MainViewModel? = null
    @JvmField var page = 1
    var lastSelectedTab = ""

    /**
     * Constructing this fragment replaces the global SmartRefreshLayout default header and footer
     * creators.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(LoadCallbacks(14))
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MultiTypeFactory(3))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator is closed at once; loadList finishes its database work synchronously.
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
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun onTabChanged() {
        // Unlike the pursuit grid there is no selection state to reset, so only an actual tab
        // change forces a redraw.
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
            val appContext = MyApplication.getContext()
            // The database is built once and reused by both fragments. allowMainThreadQueries
            // permits the synchronous DAO call on the UI thread.
            if (CollectionRepository.database == null) {
                CollectionRepository.database = Room.databaseBuilder(appContext, EllatiaDatabase::class.java, "Download")
                        .allowMainThreadQueries().build()
            }
            val list = CollectionRepository.database!!.ellatiaDao().queryRecords()

            // Visibility is decided before the reversal below. A null or empty result shows the
            // empty view and refreshRv, and the method then returns without touching the adapter.
            if (list != null && list.size > 0){
                binding.rv.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            } else {
                binding.rv.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.refreshRv.visibility = View.VISIBLE

                // The fragment keeps one view model; its observer is registered on the first load
                // without records, and later loads only send the request again.
                val viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
                this.viewModel = viewModel
                // Passes 2 and the current page, so repeated load-more calls while there are no
                // records fetch later recommendation pages.
                viewModel.request({ ApiClient.apiService.recommend(2, page) }, viewModel.recommendLiveData)
                if (!viewModel.recommendLiveData.hasObservers()) this.viewModel!!.recommendLiveData.observe(
                        this,
                        StateObserver(
                                HeaderCallbacks(6),
                                RecommendCallbacks(this, 4),
                                ErrorDispatchListener(this, 1),
                                CallbackDispatcher(this, 4)
                        )
                )
            }

            if (list != null) {
                // The DAO list is reversed in place, and the subList calls below return views of
                // that reversed list. The first row shown is therefore the DAO's last record.
                Collections.reverse(list)
                if(list.size == 0) return
                // Once records exist, refreshRv is hidden again, undoing the empty branch above.
                binding.refreshRv.visibility = View.GONE

                // An adapter that already has rows just takes the new list. A missing or empty one
                // is rebuilt below. Both are capped at 50 entries, so 80 records show the first 50
                // after reversal.
                if (binding.rv.adapter != this.adapter) this.adapter = null
                if (this.adapter != null && this.adapter?.dataList != null) {
                    if (this.adapter?.dataList!!.isNotEmpty()) {
                        if (this.adapter?.dataList != null) {
                            this.adapter?.dataList = list.subList(0, if (list.size > 50) 50 else list.size)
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
