/*
 * Calls updateBottomBarMargin(false) on the player screen when the banner fails.
 */
package videodec

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity

// 底部广告无填充：底部栏不留广告位
class BannerAdCallback(private val activity: PlaylatVideoDecActivity) {
    fun onFail() {
        activity.updateBottomBarMargin(false)
    }
}
