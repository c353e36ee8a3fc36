/*
 * Destroys the held interstitial ad, then clears the holder, so later calls find null and do
 * nothing.
 */
package videodec

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity

// 插屏广告加载失败或关闭后释放
class InterstitialAdCallback(private val activity: PlaylatVideoDecActivity) {
    fun onAdEnd() {
        activity.interstitialHolder?.interstitialFullAd?.destroy()
        activity.interstitialHolder = null
    }
}
