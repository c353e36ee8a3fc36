/*
 * Starts reward-video ad loads and keeps the latest AdHolder in a process-wide field, so a caller
 * can later null its listener.
 */
package ads

import adholder.AdHolder
import adlistener.RewardAdListener
import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import rewardad.RewardAd

object AdManager {
    enum class NetworkType { GroMore }

    val networkType = NetworkType.GroMore
    var adHolder: AdHolder? = null

    // 加载激励视频广告，结果通过 listener 回调
    fun loadRewardVideoAd(activity: Activity, id: String, listener: RewardAdListener): RewardAd? {
        val holder = AdHolder(listener)
        // Each call replaces adHolder, so only the newest load's adapter stays reachable here.
        adHolder = holder
        val ad = GMRewardAd(activity, id)
        ad.loadAd(holder)
        return RewardAd(ad)
    }
}
