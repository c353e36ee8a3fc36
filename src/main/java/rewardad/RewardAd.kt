/*
 * Thin wrapper that forwards readiness, showing and release to the wrapped GMRewardAd.
 */
package rewardad

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd

// GroMore 激励视频广告
class RewardAd(private val ad: GMRewardAd) {
    // 激励视频全屏播放，没有嵌入页面的视图
    fun getAdView(): Any? = null

    fun isReady(): Boolean = ad.isReady

    fun show(activity: Activity) = ad.showRewardAd(activity)

    fun destroy() = ad.destroy()
}
