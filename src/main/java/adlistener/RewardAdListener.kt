/*
 * Reward-video ad events a screen implements; AdHolder forwards the ad SDK's events into them.
 */
package adlistener

// 激励视频广告回调
interface RewardAdListener {
    fun onAdLoadFail()
    fun onAdReady()
    fun onVideoCached()
    fun onAdShow()
    fun onAdClick()
    fun onAdReward()
    fun onVideoComplete()
    fun onAdClose()
}
