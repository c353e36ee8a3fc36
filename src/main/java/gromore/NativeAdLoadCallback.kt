/*
 * When the native ad fails to load, clears the shared holder's ad and then calls the banner
 * callback's onFail; the activity argument is not used.
 */
package gromore

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import videodec.BannerAdCallback

// 底部信息流广告加载回调
class NativeAdLoadCallback(
    private val holder: NativeHolder,
    private val failCallback: BannerAdCallback,
    @Suppress("UNUSED_PARAMETER") activity: PlaylatVideoDecActivity
) : GMNativeAdLoadCallback {
    override fun onAdLoadedFail() {
        // Cleared before onFail, so code run by that callback finds no old ad.
        holder.unifiedNativeAd = null
        failCallback.onFail()
    }
}
