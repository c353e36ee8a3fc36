/*
 * Shows recommended dramas as vertical pages and plays a preview of the selected one in a single
 * shared player view. setupViews wires the watch button, the page callback and an observer on
 * recommendData. On success the list is stored, a pager adapter is built from it and the current
 * page is played. Later page changes update currentPosition and play again, and onPause pauses the
 * player.
 */
package com.lanlevel.ellatia.module.home.video.fragment

import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.ClickDispatcher
import callbacks.LoadCallbacks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.exoplayer.ui.StyledPlayerView
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentRecommendBinding
import com.lanlevel.ellatia.module.home.MainCommonViewModel
import com.lanlevel.ellatia.network.listener.SuccessListener
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.network.response.RecordListResp
import observer.StateObserver
import resource.Resource

/**
 * 推荐页：竖向翻页预览播放，"观看完整剧集" 进入播放页
 */
class RecommendFragment : BaseVBFragment<FragmentRecommendBinding>() {
    @JvmField
    var ellatiaList: MutableList<Ellatia>? = null
    @JvmField
    var playerView: StyledPlayerView? = null
    @JvmField
    var currentPosition = 0
    @JvmField
    var channelType = 1
    @JvmField
    var channelId = 0
    private val recommendData = MutableLiveData<Resource<RecordListResp>>()

    override fun setupViews() {
        playerView = binding.playerView
        binding.watchButton.setOnClickListener(ClickDispatcher(this, 1))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A reselect of the page already playing, such as page 0 right after the list
                // arrives, is ignored so the video does not restart.
                if (position != currentPosition) {
                    currentPosition = position
                    play()
                }
            }
        })
        recommendData.observe(viewLifecycleOwner, StateObserver(LoadCallbacks(12), CallbackDispatcher(this, 2), LoadCallbacks(12), SuccessListener {
            // A reply without a list leaves the pager and the player untouched.
            val list = (it as RecordListResp).data?.ellatiaList ?: return@SuccessListener
            ellatiaList = list
            binding.pager.adapter = object : BaseQuickAdapter<Ellatia, BaseViewHolder>(R.layout.item_recommend, list) {
                override fun convert(holder: BaseViewHolder, item: Ellatia) {
                    holder.setText(R.id.name, item.name)
                }
            }
            play()
        }))
        MainCommonViewModel().request({ ApiClient.apiService.recommend(1, 1) }, recommendData, MutableLiveData())
    }

    private fun play() {
        // Nothing plays when the list is absent, the position is out of range or the drama has no
        // URL.
        val url = ellatiaList?.getOrNull(currentPosition)?.watchingEpisodeVideoUrl ?: return
        playerView?.playVideo(requireContext(), url, false)
    }

    override fun onPause() {
        super.onPause()
        playerView?.player?.pause()
    }
}
