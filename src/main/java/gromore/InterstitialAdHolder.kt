/*
 * Keeps the video activity and its loaded interstitial full-screen ad; both are nullable.
 */
package gromore

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity

class InterstitialAdHolder(var activity: PlaylatVideoDecActivity?) {
    var interstitialFullAd: GMInterstitialFullAd? = null
}
