/*
 * Hosts the five main tabs in a ViewPager2 that cannot be swiped and keeps the bottom navigation's
 * checked item in step with the page. On every page change, each BaseVBFragment held directly by
 * the activity's fragment manager gets onTabChanged. initView recreates and observes the companion
 * LiveData events. initData starts the send-play request and the station lookup.
 */
package com.lanlevel.ellatia.module.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdCallbacks
import api.ApiClient
import app.main.ui.AdapterRefreshObserver
import app.main.ui.ErrorDispatchListener
import app.main.ui.MainActivityErrorListener
import app.main.ui.MainNavigationListener
import app.main.ui.TabSwitchObserver
import com.lanlevel.ellatia.base.activity.BaseVBActivity
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.ActivityMainBinding
import com.lanlevel.ellatia.module.classify.ClassifyFragment
import com.lanlevel.ellatia.module.home.video.fragment.RecommendFragment
import com.lanlevel.ellatia.module.mine.MineFragment
import com.lanlevel.ellatia.module.pursuit.PursuitFragment
import com.lanlevel.ellatia.module.record.RecordFragment
import com.lanlevel.ellatia.network.response.SendPlayResp
import com.lanlevel.ellatia.station.StationManage
import observer.StateObserver
import resource.Resource

/**
 * 首页：底部导航 + 五个页面（推荐、剧场、追剧、历史、我的），菜单顺序即页面顺序
 */
class MainActivity : BaseVBActivity<ActivityMainBinding>() {

    /**
     * Both fields are replaced in initView, so posters must read them when posting; a reference
     * kept from earlier is no longer observed.
     */
    companion object {
        // 当前首页的事件：去剧场（任意值切到剧场页）、刷新全部页面
        @JvmField
        var theaterEvent = MutableLiveData<Any?>()

        @JvmField
        var refreshEvent = MutableLiveData<Any?>()
    }

    private val sendPlayData = MutableLiveData<Resource<SendPlayResp>>()

    override fun initView() {
        // Pages change only through code, never by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 5
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> RecommendFragment()
                1 -> ClassifyFragment()
                2 -> PursuitFragment()
                3 -> RecordFragment()
                else -> MineFragment()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Relies on menu item i matching page i; a menu with fewer than five items throws
                // here.
                binding.bottomNav.menu.getItem(position).isChecked = true
                // Fragments nested in a page's child fragment manager are not in this list and get
                // no call.
                supportFragmentManager.fragments.forEach { (it as? BaseVBFragment<*>)?.onTabChanged() }
            }
        })
        binding.bottomNav.setOnItemSelectedListener(MainNavigationListener(this))
        // A fresh LiveData per activity means a value posted to the previous instance is not
        // delivered to the new observer.
        theaterEvent = MutableLiveData<Any?>().also { it.observe(this, TabSwitchObserver(this)) }
        refreshEvent = MutableLiveData<Any?>().also { it.observe(this, AdapterRefreshObserver(this)) }
    }

    override fun initData() {
        // 送剧
        sendPlayData.observe(
            this,
            StateObserver(AdCallbacks(2), ErrorDispatchListener(this, 0), MainActivityErrorListener(this, 1), MainNavigationListener(this))
        )
        // Taken from the provider so the view model survives configuration changes with this
        // activity.
        ViewModelProvider(this).get(MainCommonViewModel::class.java).request({ ApiClient.apiService.sendPlay() }, sendPlayData)
        StationManage.getStation(this, this)
    }
}
