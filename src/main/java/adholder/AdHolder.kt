/*
 * Adapts reward-video ad events from GMRewardAdListener onto a RewardAdListener, one event to one
 * call. Because listener is a mutable nullable property and each forward uses a safe call, setting
 * it to null silences all later events without unregistering the adapter from the ad. No event
 * here reaches onAdClick.
 */
package adholder

import adlistener.RewardAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAdListener

// 把 GroMore 激励视频回调转给 listener，页面销毁时置空
class AdHolder(var listener: RewardAdListener?) : GMRewardAdListener {
    override fun onRewardVideoLoadFail() {
        listener?.onAdLoadFail()
    }

    override fun onRewardVideoAdLoad() {
        listener?.onAdReady()
    }

    override fun onRewardVideoCached() {
        listener?.onVideoCached()
    }

    override fun onRewardedAdShow() {
        listener?.onAdShow()
    }

    override fun onRewardVerify() {
        listener?.onAdReward()
    }

    override fun onVideoComplete() {
        listener?.onVideoComplete()
    }

    override fun onRewardedAdClosed() {
        listener?.onAdClose()
    }
}
