/*
 * Treats a failed interstitial load like a finished ad by calling onAdEnd, the same call a closed
 * ad makes.
 */
package gromore

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import videodec.InterstitialAdCallback

class InterstitialLoadCallback(private val adCallback: InterstitialAdCallback) :
    GMInterstitialFullAdLoadCallback {
    override fun onInterstitialLoadFail() {
        adCallback.onAdEnd()
    }
}
