/*
 * Pager listener that binds the player view to whichever page becomes selected, passing its
 * position straight to the player screen.
 */
package videodec

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.video.view.viewpagerlayoutmanager.OnViewPagerListener

class VideoPagerListener(private val activity: PlaylatVideoDecActivity) : OnViewPagerListener {
    override fun onPageSelected(position: Int) {
        activity.bindPlayerView(position)
    }
}
