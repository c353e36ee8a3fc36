/*
 * Handles the unlock dialog's two choices for the episode at the activity's `pendingIndex`.
 * Confirm reports the click and ad request, shows the spinner and cover, and loads a reward video
 * with the activity as listener, so the activity's reward callbacks carry the flow on. Cancel may
 * preload an interstitial, storing the holder (or null) on the activity, and always plays
 * `pendingIndex`.
 */
package com.lanlevel.ellatia.module.home.dec.activity

import android.view.View

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.lanlevel.ellatia.module.dialog.UnlockVideoDialog
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.AdConfig

import ads.AdManager
import gromore.InterstitialAdHolder
import gromore.InterstitialListener
import gromore.InterstitialLoadCallback
import report.ReportUtil
import videodec.InterstitialAdCallback

class UnlockCallback(private val activity: PlaylatVideoDecActivity) :
    UnlockVideoDialog.OnUnlockListener {
    override fun onConfirm() {
        // Indexes `episodes` with `pendingIndex`, so a page must have been bound first.
        ReportUtil.reportUnlockClick(
            activity,
            activity.ellatiaId,
            activity.episodes[activity.pendingIndex].episodeIndex
        )
        ReportUtil.reportAdRequest(
            activity,
            activity.ellatiaId,
            AppPrefs.prefs!!.getString("reward_video_id", "YOUR_REWARD_VIDEO_ID"),
            activity.adPolicyId,
            AppPrefs.prefs!!.getString("reward_video_id", "YOUR_REWARD_VIDEO_ID"),
            activity.adPartnerId
        )
        PlaylatVideoDecActivity.getBinding(activity).loadingView.visibility = View.VISIBLE
        activity.coverImage?.visibility = View.VISIBLE
        activity.updateBottomBarMargin(false)
        // The returned ad is kept on the activity, whose `onVideoCached` shows it and whose
        // `onAdClose` grants the episodes.
        activity.rewardVideoAd = AdManager.loadRewardVideoAd(
            activity,
            AppPrefs.prefs!!.getString("reward_video_id", "YOUR_REWARD_VIDEO_ID").toString(),
            activity
        )
    }

    // 放弃按钮
    override fun onCancel() {
        // Fires only when exactly one free episode remains past the current one, for example 10
        // free while on episode 9.
        if (activity.freeEpisodeCount - activity.currentEpisode == 1) {
            val adInterstitialId =
                AppPrefs.prefs!!.getString("Interstitial_ad_id", "YOUR_INTERSTITIAL_AD_ID").toString()
            val adCallback = InterstitialAdCallback(activity)
            var holder: InterstitialAdHolder? = null
            // Loads only on GroMore with the ad switch on; load and display events both go to
            // `InterstitialAdCallback`.
            if (AdManager.networkType == AdManager.NetworkType.GroMore && AdConfig.adSwitch) {
                holder = InterstitialAdHolder(activity)
                holder.interstitialFullAd = GMInterstitialFullAd(holder.activity, adInterstitialId)
                val gmAdSlotInterstitialFull = GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setUserID("")
                    .setBidNotify(true)
                    .build()
                holder.interstitialFullAd!!.loadAd(gmAdSlotInterstitialFull, InterstitialLoadCallback(adCallback))
                holder.interstitialFullAd!!.setAdInterstitialFullListener(InterstitialListener(adCallback))
            }
            // Replaces any earlier holder, with null when no ad was loaded, so `onDestroy` cleans
            // up only the latest one.
            activity.interstitialHolder = holder
        }
        // Plays the pending position whichever branch ran above.
        activity.playEpisode(activity.pendingIndex)
    }
}
