/*
 * Plays the episodes of one series as a vertically paged list, with each page's own player view
 * becoming the active `playerView` when that page is bound. `initView` reads the launch extras and
 * fills the title from the local Room database. It then requests the series detail and the ad
 * config, and observes the results through `StateObserver` handlers. `setupEpisodes` builds the
 * adapter and pager. `bindPlayerView` either plays a page through `playEpisode` or shows the
 * unlock layout when the position lies past `freeEpisodeCount`. That count is the state shared by
 * the reward-ad callbacks, which raise it and call `unlockEpisode`. `showUnlockResult` then
 * rebinds `pendingIndex`. Playback progress goes to `ReportUtil`, and ad and unlock events are
 * counted in `EventCacheStore`.
 */
package com.lanlevel.ellatia.module.home.dec.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.WindowCompat
import androidx.room.Room

import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.base.activity.BaseVBActivity
import com.lanlevel.ellatia.base.widget.TypefaceTextView
import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding
import com.lanlevel.ellatia.module.home.dec.adapter.VideoDecAdapter
import com.lanlevel.ellatia.module.home.video.collect.CollectModel
import com.lanlevel.ellatia.module.home.video.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.lanlevel.ellatia.network.response.Episode
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.room.db.EllatiaDatabase
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.EventCacheStore
import com.lanlevel.ellatia.util.ToastUtil
import com.lanlevel.ellatia.util.AdConfig
import com.lanlevel.ellatia.util.VideoUrlUtil
import com.google.exoplayer.ui.PlayCompleteListener
import com.google.exoplayer.ui.StyledPlayerView
import com.google.gson.Gson
import com.qq.e.comm.managers.setting.GlobalSetting

import ads.AdCallback
import ads.AdResponseHandler
import adholder.AdHolder
import adlistener.RewardAdListener
import ads.AdManager
import collect.CollectParam
import repository.CollectionRepository
import ellatia.ui.ClickHandler
import ellatia.ui.DialogClickHandler
import com.playlat.statistics.room.EventRecord
import event.AdParams
import gromore.InterstitialAdHolder
import gromore.NativeAdLoadCallback
import gromore.NativeHolder
import observer.StateObserver
import report.ReportUtil
import rewardad.RewardAd
import callback.OnEpisodeSelectListener
import videodec.BannerAdCallback
import ellatia.ui.SuccessHandler
import api.ApiClient
import ellatia.ui.ApiErrorHandler
import ellatia.ui.UnlockClickListener
import ellatia.ui.OtherErrorHandler
import videodec.VideoPagerListener

/**
 * Acts as its own end-of-episode listener for the player, its own episode-picker listener and its
 * own reward-ad listener, so all three flows land on the fields below.
 */
class PlaylatVideoDecActivity : BaseVBActivity<ActivityPlaylatVideoDecBinding>(),
    PlayCompleteListener, OnEpisodeSelectListener, RewardAdListener {
    var adapter: VideoDecAdapter? = null
    /**
     * Starts as the 1-based episode number from the launch intent, or 0 if absent; `PlayComplete`
     * and `onDestroy` later overwrite it with `currentEpisode`.
     */
    var currentIndex = 0
    @JvmField
    var playerView: StyledPlayerView? = null
    @JvmField
    var coverImage: ImageView? = null
    var bottomBar: ImageView? = null
    lateinit var pagerLayoutManager: ViewPagerLayoutManager
    @JvmField
    var ellatia: Ellatia? = null
    @JvmField
    var ellatiaId: String? = null
    /**
     * Start position from the launch intent; `playEpisode` seeks to it and then resets it to 0, so
     * only the first episode played resumes mid-way.
     */
    var videoProgress: Long = 0L
    /**
     * From the "isNext" extra; when false, `setupEpisodes` performs a click on the title after
     * building the list.
     */
    var playNext: Boolean = false
    @JvmField
    var episodes: List<Episode> = ArrayList()
    /**
     * 1-based number of the page last bound, set to position + 1 in `bindPlayerView`.
     */
    @JvmField
    var currentEpisode = 1
    @JvmField
    var unlockLayout: LinearLayout? = null
    /**
     * 0-based position last bound, or -1 before any binding; the unlock flows play or rebind this
     * position.
     */
    var pendingIndex = -1
    @JvmField
    var freeEpisodeCount = AppPrefs.prefs!!.getInt("freeEpisodeCount", 10)
    var rewardVideoAd: RewardAd? = null
    var interstitialHolder: InterstitialAdHolder? = null
    /**
     * Filled by `adIdCallback` once the ad config arrives; empty until then, yet still used in ad
     * event params.
     */
    var adPolicyId = ""
    var adPartnerId = ""
    /**
     * Set in `onAdReward` and consumed in `onAdClose`, which clears it and decides between
     * granting episodes and showing the failure toast.
     */
    var rewardEarned: Boolean = false
    @JvmField
    var unlockTimes = 3
    var viewModel: PlaylatVideoModel? = null


    companion object {
        @JvmStatic
        fun getBinding(activity: PlaylatVideoDecActivity): ActivityPlaylatVideoDecBinding {
            return activity.binding
        }

        // 加载底部信息流广告
        @JvmStatic
        fun loadNativeAd(activity: PlaylatVideoDecActivity) {
            val adBottomBanner = AppPrefs.prefs!!.getString("bottom_banner", "YOUR_BOTTOM_BANNER_ID").toString()
            // Falls back to 0 when resources are unavailable; the slot is sized to this full
            // screen width.
            val width = activity.resources?.displayMetrics?.widthPixels ?: 0
            // 失败回调
            val failCallback = BannerAdCallback(activity)
            when (AdManager.networkType) {
                AdManager.NetworkType.GroMore -> {
                    // 从 AdConfig 获取广告开关
                    if (AdConfig.adSwitch) {
                        GlobalSetting.getPersonalizedState()
                        val nativeHolder = NativeHolder()
                        try {
                            nativeHolder.unifiedNativeAd = GMUnifiedNativeAd(activity, adBottomBanner)
                            // The ad logo is given a 0 by 0 dp box anchored at the top end.
                            val lp = FrameLayout.LayoutParams(
                                UIUtils.dip2px(activity, 0f),
                                UIUtils.dip2px(activity, 0f),
                                Gravity.TOP or Gravity.END
                            )
                            val gdtOption =
                                GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(lp)
                            val adSlot = GMAdSlotNative.Builder()
                                .setGMAdSlotBaiduOption(
                                    GMAdOptionUtil.getGMAdSlotBaiduOption().build()
                                )
                                .setGMAdSlotGDTOption(gdtOption.build())
                                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                                .setImageAdSize(width, 0)
                                .setAdCount(1)
                                .build()
                            // The result goes to `NativeAdLoadCallback`, which receives the
                            // holder, the failure callback and the activity.
                            nativeHolder.unifiedNativeAd!!.loadAd(
                                adSlot,
                                NativeAdLoadCallback(nativeHolder, failCallback, activity)
                            )
                        } catch (e: Exception) {
                            e.toString()
                            failCallback.onFail()
                        }
                    }
                }

                else -> {
                    // 其他广告平台直接回调失败
                    failCallback.onFail()
                }
            }
        }
    }


    /**
     * Records the chosen episode as the one being watched and scrolls only when it differs from
     * `currentEpisode`. Episode numbers are 1-based, so choosing "5" while on episode 2 scrolls to
     * position 4, and choosing the current episode does nothing. A non-numeric index throws
     * `NumberFormatException`.
     */
    override fun onEpisodeSelected(episode: Episode) {
        ellatia?.watchingEpisodeIndex = episode.episodeIndex
        if (Integer.parseInt(episode.episodeIndex) > currentEpisode) {
            binding.recyclerView.scrollToPosition(Integer.parseInt(episode.episodeIndex) - 1)
            // A 4-pixel smooth scroll follows the jump, the same pattern `setupEpisodes` uses
            // after positioning.
            binding.recyclerView.smoothScrollBy(0, 4)
        } else if (Integer.parseInt(episode.episodeIndex) < currentEpisode) {
            binding.recyclerView.scrollToPosition(Integer.parseInt(episode.episodeIndex) - 1)
            binding.recyclerView.smoothScrollBy(0, 4)
        }
    }

    /**
     * Same as `onEpisodeSelected`, but takes the index string directly.
     */
    override fun onEpisodeIndexSelected(episodeIndex: String) {
        ellatia?.watchingEpisodeIndex = episodeIndex
        if (Integer.parseInt(episodeIndex) > currentEpisode) {
            binding.recyclerView.scrollToPosition(Integer.parseInt(episodeIndex) - 1)
            binding.recyclerView.smoothScrollBy(0, 4)
        } else if (Integer.parseInt(episodeIndex) < currentEpisode) {
            binding.recyclerView.scrollToPosition(Integer.parseInt(episodeIndex) - 1)
            binding.recyclerView.smoothScrollBy(0, 4)
        }
    }

    // 播放下一集
    override fun PlayComplete() {
        // `currentEpisode` is 1-based, so it equals the 0-based position of the next page. After
        // episode 3 of 10, this scrolls to position 3, which is episode 4. On the last episode,
        // size equals `currentEpisode`, so nothing scrolls and nothing is reported.
        currentIndex = currentEpisode
        if (episodes.size > currentIndex) {
            if (episodes.size > currentEpisode) {
                ToastUtil.show(0, "已自动为您播放下一集")
                binding.recyclerView.smoothScrollToPosition(currentEpisode)
                // Rewinds and pauses the player that just finished, then seeks it to 0 again 500
                // ms later.
                playerView?.player?.seekTo(0)
                playerView?.player?.pause()
                Handler().postDelayed({
                    playerView?.player?.seekTo(0)
                }, 500)
            }

            // Reports the finished episode at 100 percent. Free episodes pass 1, 1 as the last two
            // arguments, and locked ones pass null.
            if (Integer.parseInt(episodes[currentIndex - 1].episodeIndex) <= freeEpisodeCount) {
                ReportUtil.reportPlayProgress(
                    MyApplication.getContext(),
                    ellatia?.id,
                    episodes[currentIndex - 1].episodeIndex,
                    Integer.parseInt(episodes[currentIndex - 1].episodeIndex),
                    100, 1, 1, 1
                )
            } else {
                ReportUtil.reportPlayProgress(
                    MyApplication.getContext(),
                    ellatia?.id,
                    episodes[currentIndex - 1].episodeIndex,
                    Integer.parseInt(episodes[currentIndex - 1].episodeIndex),
                    100, 1, null, null
                )
            }
        }
    }

    override fun initData() {
    }

    /**
     * Once the video is showing, hides the cover and spinner and adds the bottom margin; false
     * changes nothing.
     */
    override fun VideoShow(b: Boolean) {
        if (b) {
            coverImage?.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
            updateBottomBarMargin(true)
        }
    }

    // 初始化UI和数据
    override fun initView() {
        window?.apply {
            statusBarColor = resources.getColor(R.color.black)
            navigationBarColor = resources.getColor(R.color.black)
            // Status bar icons are kept light to match the black bars set above.
            val controller = WindowCompat.getInsetsController(this, binding.rootLayout)
            controller?.isAppearanceLightStatusBars = false
        }

        intent.getStringExtra("video_url")
        ellatiaId = intent.getStringExtra("playlat_id")
        videoProgress = intent.getLongExtra("video_progress", 0L)
        // 1-based episode to open, as put by `Launcher.start`.
        currentIndex = intent.getIntExtra("number_episode", 0)
        playNext = intent.getBooleanExtra("isNext", false)
        // Fills the title from the local record before the network detail arrives, but only when
        // an id was passed and a row exists.
        if (!TextUtils.isEmpty(ellatiaId)) {
            val context = MyApplication.getContext()
            // Builds the shared database lazily with main-thread queries allowed, so the lookup
            // below runs synchronously on the UI thread.
            if (CollectionRepository.database == null) {
                CollectionRepository.database = Room.databaseBuilder(context, EllatiaDatabase::class.java, "Download")
                    .allowMainThreadQueries().build()
            }
            val db = CollectionRepository.database!!
            val ellatiaEntity = db.ellatiaDao().getEllatia(ellatiaId!!)
            if (ellatiaEntity != null) {
                binding.titleText.text =
                    "${ellatiaEntity.name}•共${ellatiaEntity.episodeTotal}集"
            }
        }
        // The series detail goes into `_playEpisodeResult`, which is observed below with handlers
        // tagged 0.
        val model = PlaylatVideoModel()
        viewModel = model
        model.request({ ApiClient.apiService.ellatiaDetail(ellatiaId) }, model._playEpisodeResult)

        val adIdCallback = object : AdCallback {
            override fun onAdConfig(policyId: String, partnerId: String) {
                adPolicyId = policyId
                adPartnerId = partnerId
            }
        }

        // A separate model fetches ad config "2"; `AdResponseHandler` hands the policy and partner
        // ids to `adIdCallback`.
        val adModel = PlaylatVideoModel()
        adModel.request({ ApiClient.apiService.adConfig("2") }, adModel._adResult)
        adModel.adLiveData.observe(this, StateObserver({}, {}, {}, AdResponseHandler(adIdCallback, "2")))

        viewModel!!.watchEllatiaLiveData.observe(this, StateObserver({}, ApiErrorHandler(this, 1), OtherErrorHandler(this, 1), SuccessHandler(this, 1)))

        viewModel?.playEpisodeLiveData?.observe(this, StateObserver({}, ApiErrorHandler(this, 0), OtherErrorHandler(this, 0), SuccessHandler(this, 0)))
    }

    // 激励广告无填充：免费解锁一集，或提示稍后再试
    override fun onAdLoadFail() {
        binding.loadingView.visibility = View.GONE
        coverImage?.visibility = View.VISIBLE
        unlockLayout?.visibility = View.GONE
        updateBottomBarMargin(false)

        val model = viewModel
        if (model != null) {
            // The failure counter lives in prefs, so it persists across launches: counts 0 through
            // 4 each grant one episode, and from 5 on no more free unlocks are given. Nothing in
            // this file resets it.
            if (AppPrefs.prefs!!.getInt("ad_failed", 0) < 5) {
                // 使用SharedPreferences来跟踪失败次数
                val failedCount = AppPrefs.prefs!!.getInt("ad_failed", 0)
                AppPrefs.putInt("ad_failed", failedCount + 1)
                // 免费集数+1
                freeEpisodeCount++
                ToastUtil.show(0, "当前暂无广告可播，已为您免费解锁1集")
                model.unlockEpisode(ellatiaId, freeEpisodeCount.toString())
                val adParams = AdParams(
                    ellatiaId,
                    freeEpisodeCount.toString(),
                    null, null, null, null, null, null, null, null
                )
                val adParamsJson = Gson().toJson(adParams)
                // Events are de-duplicated by name plus JSON params. A match has its count
                // increased by 1; otherwise a new record is inserted with count 1, using the
                // session id from "sid" or the current time. The same pattern appears at each
                // event below.
                val adEvent = EventCacheStore.find(this, "player_unlock_nofill_trigger", adParamsJson)
                if (adEvent != null) {
                    adEvent.count = Integer.sum(
                        adEvent.count!!,
                        1
                    )
                    EventCacheStore.update(this, adEvent)
                } else
                    EventCacheStore.insert(
                        this,
                        EventRecord(
                            0L,
                            AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(), 1,
                            "player_unlock_nofill_trigger",
                            Gson().toJson(adParams),
                            1000000
                        )
                    )
            } else {
                unlockLayout?.visibility = View.VISIBLE
                ToastUtil.show(0, "当前暂无广告可播，稍等片刻再来看看吧")
            }
        }

        // Carries the reward slot id twice, along with the policy and partner ids from the ad
        // config.
        val adParams = AdParams(
            ellatiaId,
            null,
            AppPrefs.prefs!!.getString("reward_video_id", "YOUR_REWARD_VIDEO_ID"),
            adPolicyId,
            AppPrefs.prefs!!.getString("reward_video_id", "YOUR_REWARD_VIDEO_ID"),
            adPartnerId,
            "2",
            "2",
            "",
            "10001"
        )

        val adParamsFail = Gson().toJson(adParams)
        val adEvent = EventCacheStore.find(this, "ad_#_#_reqfail", adParamsFail)
        if (adEvent != null) {
            adEvent.count = Integer.sum(
                adEvent.count!!,
                1
            )
            EventCacheStore.update(this, adEvent)
        } else
            EventCacheStore.insert(
                this,
                EventRecord(
                    0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(), 1,
                    "ad_#_#_reqfail",
                    Gson().toJson(adParams),
                    1000000
                )
            )
    }

    @SuppressLint("SetTextI18n")
    fun setupEpisodes(episodeList: List<Episode>) {
        // When a local record exists, the following flag and `lockedEpisodeIndex` are taken from
        // it, and `ellatia` is replaced by that record, so the adapter gets the stored copy.
        // Otherwise the watching fields are seeded from the first episode and the series is saved.
        // When `ellatia` is null, nothing is stored and the adapter receives null.
        ellatia?.let {
            val localEllatia = CollectionRepository.query(this, it.id)
            if (localEllatia != null) {
                it.isFollowing = localEllatia.isFollowing
                freeEpisodeCount = localEllatia.lockedEpisodeIndex
                ellatia = localEllatia
            } else {
                if (episodeList.isNotEmpty()) {
                    it.watchingEpisodeVideoUrl = episodeList[0].videoUrl
                    it.watchingEpisodeIndex = episodeList[0].episodeIndex
                }
                CollectionRepository.insert(this, it)
            }
        }
        adapter = VideoDecAdapter(this, ellatia, episodeList)
        binding.recyclerView.adapter = adapter

        // A new layout manager is created on every call, and the pager listener is attached to it.
        pagerLayoutManager = ViewPagerLayoutManager(this)
        binding.recyclerView.layoutManager = pagerLayoutManager
        binding.recyclerView.scrollToPosition(0)
        pagerLayoutManager.setOnViewPagerListener(VideoPagerListener(this))
        // Turns the 1-based `currentIndex` into a position, clamped to the list size. For example,
        // 3 gives position 2, 12 with 10 episodes gives position 9, and 0 stays 0. An empty list
        // with a nonzero index gives -1.
        binding.recyclerView.scrollToPosition(
            if (currentIndex != 0) {
                (if (currentIndex <= episodeList.size) currentIndex else episodeList.size) - 1
            } else {
                currentIndex
            }
        )
        binding.titleText.text = "${ellatia?.name}•共${ellatia?.episodeTotal}集"

        binding.recyclerView.smoothScrollBy(0, 4)
        binding.titleText.setOnClickListener(ClickHandler(0, this, episodeList))

        // When not opened as "next", the title's `ClickHandler` is run once programmatically.
        if (!playNext) {
            binding.titleText.performClick()
        }

        binding.backButton.setOnClickListener(DialogClickHandler(this, 0))
    }

    // 延迟1秒执行的代码
    private fun seekAfterDelay() {
    }

    // 绑定播放器View
    fun bindPlayerView(position: Int) {

        val itemView =
            pagerLayoutManager.findViewByPosition(position) ?: return
        val mVideoLayout = itemView.findViewById<ViewGroup>(R.id.layout_video)
        val video_shopping = itemView.findViewById<TypefaceTextView>(R.id.video_shopping)
        val shopping_text = itemView.findViewById<TypefaceTextView>(R.id.shopping_text)
        unlockLayout = itemView.findViewById<LinearLayout>(R.id.unlockLayout)
        val rewardAd = itemView.findViewById<TypefaceTextView>(R.id.rewardAdTextView)

        coverImage = itemView.findViewById(R.id.coverImage)
        bottomBar = itemView.findViewById(R.id.backBottom)
        video_shopping.visibility = View.GONE
        shopping_text.visibility = View.GONE
        playerView = mVideoLayout.findViewById(R.id.video_view)
        unlockLayout?.setOnClickListener { }
        currentEpisode = position + 1

        pendingIndex = position
        playerView?.let { newPlayerView ->
            (newPlayerView.parent as ViewGroup?)?.removeView(newPlayerView)
        }
        mVideoLayout.addView(playerView, 0) // 直接使用新的 playerView
        // 判断集数与广告状态
        if (position <= freeEpisodeCount - 1) {
            unlockLayout?.visibility = View.GONE
            playEpisode(pendingIndex)
        } else {
            // Pulls the list back to the first locked page; swiping to position 12 with 10 free
            // episodes scrolls to position 10.
            binding.recyclerView.scrollToPosition(freeEpisodeCount)
            playerView?.hidePauseButton()
            binding.loadingView.visibility = View.GONE
            // Indexes `episodes`, so that list must already hold this position.
            val adParams = AdParams(
                ellatiaId,
                episodes[position].episodeIndex,
                null, null, null, null, null, null, null, null
            )
            val adParamsJson = Gson().toJson(adParams)
            val adEvent =
                EventCacheStore.find(this, "player_unlock_single_show", adParamsJson)
            if (adEvent != null) {
                adEvent.count = Integer.sum(
                    adEvent.count!!,
                    1
                )
                EventCacheStore.update(this, adEvent)
            } else
                EventCacheStore.insert(
                    this,
                    EventRecord(
                        0L,
                        AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(), 1,
                        "player_unlock_single_show",
                        Gson().toJson(adParams),
                        1000000
                    )
                )
            unlockLayout?.visibility = View.VISIBLE
            // The label covers up to three episodes, matching the grant in `onAdClose`. With 20
            // episodes and 10 free it names 11-13, with 12 it names 11-12, and with 11 it names
            // episode 11 alone. It is empty when none remain.
            rewardAd.text = when {
                episodes.size - freeEpisodeCount >= 3 -> {
                    StringBuilder("看广告解锁")
                        .append(freeEpisodeCount + 1).append('-')
                        .append(freeEpisodeCount + 3).append('集').toString()
                }

                episodes.size - freeEpisodeCount == 2 -> {
                    StringBuilder("看广告解锁")
                        .append(freeEpisodeCount + 1).append('-')
                        .append(freeEpisodeCount + 2).append('集').toString()
                }

                episodes.size - freeEpisodeCount == 1 -> {
                    StringBuilder("看广告解锁第")
                        .append(freeEpisodeCount + 1).append('集').toString()
                }

                else -> ""
            }
            rewardAd.setOnClickListener(UnlockClickListener(this, position))
        }
    }

    // 播放指定集并跳转进度
    fun playEpisode(position: Int) {
        val list = adapter?.dataList
        if (list != null) {
            val episode = list[position] as Episode?
            if (episode != null) {
                CollectModel.instance.request(
                    CollectParam(
                        ellatia?.id,
                        episode.episodeIndex,
                        episode.videoUrl,
                        System.currentTimeMillis().toString(),
                    ),
                    CollectModel.collectData
                )
                if (Integer.parseInt(episode.episodeIndex) > freeEpisodeCount) {
                    ReportUtil.reportPlayStart(
                        MyApplication.getContext(),
                        ellatia?.id,
                        episode.episodeIndex,
                        Integer.parseInt(episode.episodeIndex),
                        1, 1
                    )
                } else {
                    ReportUtil.reportPlayStart(
                        MyApplication.getContext(),
                        ellatia?.id,
                        episode.episodeIndex,
                        Integer.parseInt(episode.episodeIndex),
                        null, null
                    )
                }
            }
        }

        val id = ellatia?.id
        val localEllatiaLock: Ellatia? = if (id != null) {
            val context = MyApplication.getContext()
            if (CollectionRepository.database == null) {
                CollectionRepository.database = Room.databaseBuilder(context, EllatiaDatabase::class.java, "Download")
                    .allowMainThreadQueries().build()
            }
            CollectionRepository.database!!.ellatiaDao().getEllatia(id.toString())
        } else {
            null
        }
        if (localEllatiaLock != null) {
            // Saves progress only when the stored episode is not ahead of the current one and the
            // current one is free, so the watching index only moves forward. A stored "4" with
            // current 6 and 10 free becomes 6; a stored "7" stays.
            if (Integer.parseInt(localEllatiaLock.watchingEpisodeIndex) <= currentEpisode && currentEpisode <= freeEpisodeCount) {
                localEllatiaLock.watchingEpisodeIndex = currentEpisode.toString()
                localEllatiaLock.watchingEpisodeVideoUrl = episodes[position].videoUrl
                localEllatiaLock.lockedEpisodeIndex = freeEpisodeCount
                CollectionRepository.update(this, localEllatiaLock)
            }
        }

        ellatia?.watchingEpisodeIndex = currentEpisode.toString()
        playerView!!.playVideo(
            MyApplication.getContext(),
            VideoUrlUtil.buildUrl(episodes[position].videoUrl, localEllatiaLock?.assetId.toString()),
            false
        )

        // Registers this activity so `PlayComplete` runs when the episode ends.
        playerView!!.setPlayComplete(this)
        playerView!!.setShowBottomBar(true)
        playerView!!.setShowTimeBar(true)

        val player = playerView!!.player
        if (videoProgress > 0) {
            Handler().postDelayed({
                seekAfterDelay()
            }, 1000)
        }
        // Seeks to the resume point, then clears it so later episodes start at 0.
        player?.seekTo(videoProgress)
        videoProgress = 0
        player?.play()
    }

    // 解锁结果：提示并播放解锁后的当前集
    fun showUnlockResult(title: String, hint: String, show: Boolean) {
        binding.loadingView.visibility = View.GONE
        if (show) ToastUtil.show(0, title + hint)
        bindPlayerView(pendingIndex)
    }

    // 动态调整底部栏外边距
    fun updateBottomBarMargin(adVisible: Boolean) {
        bottomBar?.let { backBottom ->
            val params = backBottom.layoutParams as RelativeLayout.LayoutParams
            val marginBottom =
                if (adVisible) (6 * MyApplication.getContext().resources.displayMetrics.density + 0.5f).toInt() else 0
            params.setMargins(0, 0, 0, marginBottom)
            backBottom.layoutParams = params
        }
    }

    override fun onVideoComplete() {
        rewardVideoAd?.apply { getAdView() }
    }

    override fun onAdReward() {
        // Only records the reward; the unlock waits for `onAdClose`.
        rewardEarned = true
        rewardVideoAd?.apply { getAdView() }
    }

    override fun SlideCallback() {

    }

    /**
     * Shows the ad if it is ready. Otherwise it unlocks the next episode directly, raising
     * `freeEpisodeCount` by one without a view.
     */
    override fun onVideoCached() {
        if (rewardVideoAd != null && rewardVideoAd!!.isReady()) {
            rewardVideoAd?.show(this)
            rewardVideoAd?.apply { getAdView() }
            return
        }

        viewModel?.let {
            freeEpisodeCount++
            it.unlockEpisode(ellatiaId, freeEpisodeCount.toString())
        }
    }

    override fun onAdReady() {

    }

    override fun onAdShow() {
        // Stops the episode player while the ad is on screen.
        playerView?.player?.stop()

        rewardVideoAd?.apply { getAdView() }
    }

    override fun onAdClick() {
        rewardVideoAd?.apply { getAdView() }
    }

    /**
     * Hides the spinner and shows the cover. With a reward, it grants up to three episodes, capped
     * at the series size, and shows the spinner until the unlock result arrives. Without one, it
     * plays `pendingIndex` if that is already free, or shows the unlock layout again, and then
     * toasts the failure.
     */
    override fun onAdClose() {
        binding.loadingView.visibility = View.GONE
        coverImage?.visibility = View.VISIBLE
        updateBottomBarMargin(false)

        if (rewardEarned) {
            rewardEarned = false
            viewModel?.let {
                // With 20 episodes and 10 free this gives 13; with 12 episodes it gives 12, since
                // only 2 remain.
                freeEpisodeCount = if (episodes.size - freeEpisodeCount > 2) {
                    freeEpisodeCount + 3
                } else {
                    episodes.size
                }
                getBinding(this).loadingView.visibility = View.VISIBLE
                it.unlockEpisode(ellatiaId, freeEpisodeCount.toString())
            }
            unlockLayout?.visibility = View.GONE

        } else {
            if (pendingIndex < freeEpisodeCount) {
                playEpisode(pendingIndex)
            } else {
                unlockLayout?.visibility = View.VISIBLE
            }
            ToastUtil.show(1, "解锁失败，完整观看视频才可获得奖励")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports progress for the episode on screen only when a later episode exists, so the last
        // episode is never reported here. Any error while reporting is swallowed, and the player
        // is released in every case.
        currentIndex = currentEpisode

        try {
            if (playerView != null) {
                if (episodes.size > currentIndex) {
                    if (Integer.parseInt(episodes[currentIndex - 1].episodeIndex) <= freeEpisodeCount) {
                        val context = MyApplication.getContext()
                        val id = ellatia?.id
                        val episodeIndex = episodes[currentIndex - 1].episodeIndex
                        val index = Integer.parseInt(episodes[currentIndex - 1].episodeIndex)
                        val progress = playerView!!.timeBar
                        val duration = playerView!!.player?.duration
                        ReportUtil.reportPlayProgress(
                            context, id, episodeIndex, index,
                            (progress / duration!! * 100).toInt(), 0, 1, 1
                        )
                    } else {
                        // When the duration is unknown, 100 is used as the divisor in the
                        // percentage.
                        val total: Number = if (playerView!!.player?.duration == null) {
                            100
                        } else {
                            playerView!!.player?.duration!!.toFloat()
                        }
                        ReportUtil.reportPlayProgress(
                            MyApplication.getContext(),
                            ellatia?.id,
                            episodes[currentIndex - 1].episodeIndex,
                            Integer.parseInt(episodes[currentIndex - 1].episodeIndex),
                            (playerView!!.timeBar / total.toFloat() * 100).toInt(), 0, null, null
                        )
                    }
                }
            }
        } catch (e: Throwable) {
        } finally {
            playerView?.release()
        }
        // Detaches this activity from the shared ad holder and destroys the ads it owns, clearing
        // the interstitial holder's activity reference.
        val adHolder: AdHolder? = AdManager.adHolder
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener = null
        }
        rewardVideoAd?.destroy()
        interstitialHolder?.let {
            it.interstitialFullAd?.destroy()
            it.activity = null
        }
    }

    /**
     * Pauses playback and lets the screen sleep while in the background; `onResume` reverses both.
     */
    override fun onPause() {
        super.onPause()
        playerView?.player?.pause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        playerView?.player?.play()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    object Launcher {
        @JvmStatic
        fun start(progress: Long, context: Context, videoUrl: String, playlatId: String, numberEpisode: String, isNext: Boolean) {
            val numbers = if (!TextUtils.isEmpty(numberEpisode))
                Integer.parseInt(numberEpisode) else 1
            val intent = Intent(context, PlaylatVideoDecActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("video_progress", progress)
            intent.putExtra("playlat_id", playlatId)
            intent.putExtra("isNext", isNext)
            if (isNext)
            {
                intent.putExtra("number_episode", numbers + 1)

            }else
            {
                intent.putExtra("number_episode", numbers)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
