package theater

import android.view.View
import com.lanlevel.ellatia.module.home.MainActivity

/**
 * "去剧场": moves the main pager to the theater page through MainActivity's TabSwitchObserver.
 */
class TheaterClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        MainActivity.theaterEvent.value = 1
    }
}
