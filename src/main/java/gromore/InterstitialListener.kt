/*
 * Passes the interstitial full-screen ad's close event to the callback's onAdEnd.
 */
package gromore

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import videodec.InterstitialAdCallback

class InterstitialListener(private val adCallback: InterstitialAdCallback) :
    GMInterstitialFullAdListener {
    override fun onInterstitialFullClosed() {
        adCallback.onAdEnd()
    }
}
