/*
 * Robolectric tests for MainActivity's history (record) and following (pursuit) tabs against a
 * local BackendServer. Rows are written straight into the collection database through
 * CollectionRepository.insert, and the tabs are opened through the bottom bar. The server starts
 * with follows[103] at 1, so no drama is pushed at launch. The tests cover newest-first lists, the
 * grid, the empty state with server recommendations, paging, follow and unfollow with
 * confirmation, and server failure.
 */
package com.lanlevel.ellatia.module

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.module.classify.adapter.ClassifyListAdapter
import com.lanlevel.ellatia.module.dialog.CancelCollectionDialog
import com.lanlevel.ellatia.module.home.MainActivity
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.pursuit.PursuitFragment
import com.lanlevel.ellatia.module.record.RecordFragment
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.util.AppPrefs
import com.scwang.smart.refresh.layout.constant.RefreshState
import database.EventDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.CollectionRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryFollowingTest {
    private val server = BackendServer()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        EventDatabaseHolder.database = null
        // Nulling the cached database makes each test start from an empty collection database.
        CollectionRepository.database = null
        AppPrefs.putString("base_url", server.start())
        server.follows[103] = 1 // nothing pushed at start
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Up to 500 tries, each advancing the looper 50 ms and then sleeping 10 ms for background
     * work.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The defaults give an unfollowed row watching episode "2", with a name of "剧" plus the id.
     */
    private fun store(id: Int, following: Int = 0, episode: String? = "2") =
        CollectionRepository.insert(Ellatia(id, "剧$id", isFollowing = following, watchingEpisodeIndex = episode, watchingEpisodeVideoUrl = "u$id"))

    private fun history(): RecordFragment = tab(R.id.tab_record, 3) as RecordFragment

    private fun following(): PursuitFragment = tab(R.id.tab_pursuit, 2) as PursuitFragment

    /**
     * Builds MainActivity only on first use, so switching tabs within one test reuses it; the page
     * is found by tag "f" plus its position.
     */
    private fun tab(item: Int, page: Int): Any {
        if (!::main.isInitialized) main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = item
        looper.idle()
        return main.supportFragmentManager.findFragmentByTag("f$page")!!
    }

    /**
     * Lays the list out in a 1000 by 4000 box so RecyclerView creates view holders for the rows to
     * be clicked.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun names(list: RecyclerView) = (list.adapter as ClassifyListAdapter).dataList!!.map { it.name }

    @Test
    fun historyShowsNewestFiftyAndOpensPlayerAtEpisode() {
        // Ids are written 52 down to 1, so 1 is newest. The list keeps the 50 newest, 剧1 to 剧50,
        // dropping 51 and 52. The episode is id % 5 + 1, so id 1 watches episode 2.
        for (id in 52 downTo 1) store(id, episode = "${id % 5 + 1}")
        val history = history()
        assertEquals(View.VISIBLE, history.binding.rv.visibility)
        assertEquals(View.GONE, history.binding.refreshRv.visibility)
        assertEquals(50, history.adapter!!.itemCount)
        // Leaving and re-entering the tab must not change the count.
        following()
        history()
        assertEquals(50, history.adapter!!.itemCount)
        val first = row(history.binding.rv, 0)
        assertEquals("剧1", first.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("观看至第2集", first.findViewById<TextView>(R.id.tv_episode).text.toString())
        assertEquals("剧50", (history.adapter!!.dataList.last() as Ellatia).name)
        first.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlaylatVideoDecActivity::class.java.name, intent.component!!.className)
        // The player gets the drama id as a string and the episode as an int.
        assertEquals("1", intent.getStringExtra("playlat_id"))
        assertEquals(2, intent.getIntExtra("number_episode", 0))
    }

    @Test
    fun followingShowsFollowedNewestFirstInGrid() {
        // 104 and 101 are followed and 102 is not; 101 was written last, so it comes first.
        store(104, 1)
        store(102)
        store(101, 1)
        val following = following()
        assertEquals(View.GONE, following.binding.emptyView.visibility)
        assertEquals(listOf("剧101", "剧104"), names(following.binding.rvList))
        assertEquals(3, (following.binding.rvList.layoutManager as GridLayoutManager).spanCount)
        val events = EventDatabaseHolder.get(MyApplication.getContext()).eventDao().getAll()
        // Showing the tab logs tab_#_#_show with id 3 in its data.
        assertTrue(events.any { it.name == "tab_#_#_show" && "\"id\":3" in it.data })
        row(following.binding.rvList, 0).performClick()
        assertEquals("101", shadowOf(main).nextStartedActivity.getStringExtra("playlat_id"))
    }

    @Test
    fun emptyTabsShowRecommendations() {
        // The empty-state texts come from the contentTxt and buttonTxt preferences.
        AppPrefs.putString("contentTxt", "还没有追的剧")
        AppPrefs.putString("buttonTxt", "逛逛剧场")
        val following = following()
        assertEquals(View.VISIBLE, following.binding.emptyView.visibility)
        assertEquals("还没有追的剧", following.binding.ivBottomTip.text.toString())
        assertEquals("逛逛剧场", following.binding.rightBtn.text.toString())
        // With nothing followed, the list is filled from the server's four recommendations, and
        // the shimmer is hidden once they load.
        waitFor { following.adapter != null }
        assertEquals(listOf("雨夜归人", "山海之约", "归途如虹", "星河长明"), names(following.binding.rvList))
        assertEquals(View.GONE, following.binding.shimmerLayout.visibility)

        val history = history()
        // History with no records shows refreshRv with the same four recommendations; after a tab
        // round trip, rv holds four rows.
        assertEquals(View.VISIBLE, history.binding.refreshRv.visibility)
        waitFor { history.binding.recyclerView.adapter != null }
        assertEquals(View.GONE, history.binding.emptyView.visibility)
        assertEquals(4, history.binding.recyclerView.adapter!!.itemCount)
        following()
        history()
        assertEquals(View.VISIBLE, history.binding.rv.visibility)
        assertEquals(4, history.binding.rv.adapter!!.itemCount)
        // With the records gone, the next load hides the old rows.
        CollectionRepository.database!!.clearAllTables()
        following()
        history()
        assertEquals(View.GONE, history.binding.rv.visibility)
    }

    @Test
    fun pullToRefreshAndLoadMoreFinish() {
        val following = following()
        waitFor { following.adapter != null }
        val refresh = following.binding.smartRefresh
        // Loading more moves to page 2 and grows the list from 4 to 6 items; refreshing resets to
        // page 1 with 4.
        refresh.autoLoadMore()
        waitFor { following.adapter!!.itemCount == 6 && refresh.state == RefreshState.None }
        assertEquals(2, following.page)
        refresh.autoRefresh()
        waitFor { following.adapter!!.itemCount == 4 && refresh.state == RefreshState.None }
        assertEquals(1, following.page)
        // At rest the header and footer lie outside the list.
        assertTrue(refresh.refreshHeader!!.view.bottom <= 0 && refresh.refreshFooter!!.view.top >= refresh.height)
    }

    @Test
    fun followThenUnfollowWithConfirmFromHistory() {
        // The history row's collect button follows at once in the UI and with a toast, and the
        // server's follows[101] then catches up.
        store(101)
        val history = history()
        val button = row(history.binding.rv, 0).findViewById<View>(R.id.ll_collect)
        val text = button.findViewById<TextView>(R.id.tv_collect)
        assertEquals("追剧", text.text.toString())
        button.performClick()
        assertEquals("已追剧", text.text.toString())
        assertEquals("追剧成功", ShadowToast.getTextOfLatestToast())
        waitFor { server.follows[101] == 1 }
        assertEquals(listOf("剧101"), names(following().binding.rvList))

        history()
        // Unfollow asks first: tvLeft keeps the follow, with isFollowing still 1, while tvRight
        // removes it locally, on the server and from the following tab.
        button.performClick()
        looper.idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CancelCollectionDialog>().single()
        assertEquals("取消追剧", dialog.binding.tvTitle.text.toString())
        dialog.binding.tvLeft.performClick()
        assertEquals(1, CollectionRepository.dao.findById("101")!!.isFollowing)
        button.performClick()
        looper.idle()
        main.supportFragmentManager.fragments.filterIsInstance<CancelCollectionDialog>().single().binding.tvRight.performClick()
        assertEquals("追剧", text.text.toString())
        waitFor { server.follows[101] == 0 }
        assertEquals(View.VISIBLE, following().binding.emptyView.visibility)
        assertTrue(CollectionRepository.dao.queryPursuit()!!.isEmpty())
    }

    @Test
    fun serverErrorShowsErrorViews() {
        // With the server stopped, history shows its error view in place of content, while
        // following hides its content and shimmer and shows the empty view.
        server.stop()
        val history = history()
        waitFor { history.binding.errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.contentView.visibility)
        val following = following()
        waitFor { following.binding.contentView.visibility == View.GONE }
        assertEquals(View.VISIBLE, following.binding.emptyView.visibility)
        assertEquals(View.GONE, following.binding.shimmerLayout.visibility)
    }
}
