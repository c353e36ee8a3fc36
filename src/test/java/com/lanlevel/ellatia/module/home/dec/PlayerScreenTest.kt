/*
 * Drives the drama player screen, PlaylatVideoDecActivity, under Robolectric against
 * BackendServer. It covers the title and first episode, the episode picker, locked episodes
 * unlocked with or without a reward ad, following, moving on to the next episode, and episode end
 * events. open starts the screen through its Launcher, reads the Intent that was started from the
 * application shadow, builds the activity from it and waits for the adapter and player. Picker
 * helpers find PlaylatDecDialog by its class-name tag and tap cells by visible text, while page
 * finds views on the current episode's page. tearDown resets the static ad fill flag and the
 * collection database so tests do not share state.
 */
package com.lanlevel.ellatia.module.home.dec

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.dialog.CancelCollectionDialog
import com.lanlevel.ellatia.module.dialog.UnlockVideoDialog
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.dec.pop.PlaylatDecDialog
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.util.AppPrefs
import com.google.gson.JsonParser
import database.EventDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import repository.CollectionRepository
import okhttp3.mockwebserver.MockWebServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer()
    /**
     * start returns the base URL with a trailing slash, which url() relies on when it appends the
     * video path.
     */
    private val base = server.start()
    /**
     * Set by open; recreate replaces activity, but controller stays.
     */
    private lateinit var controller: ActivityController<PlaylatVideoDecActivity>
    private lateinit var activity: PlaylatVideoDecActivity

    @Before
    fun setUp() {
        // Catalogue drama 101: 15 episodes, the first 10 free.
        AppPrefs.putString("base_url", base)
    }

    @After
    fun tearDown() {
        // GMRewardAd.fill is static, so a test that turns on ad fill would leak it into later
        // tests.
        GMRewardAd.fill = false
        // runCatching lets the database reset below run even when shutdown throws.
        runCatching { server.shutdown() }
        CollectionRepository.database?.close()
        // Closing and nulling the static database makes the next test's repository start from a
        // new database.
        CollectionRepository.database = null
    }

    /**
     * Each call moves the clock 100 ms, so delayed tasks run too; waitFor's 200 rounds cover about
     * 20 s of looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(check: () -> Boolean) {
        repeat(200) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private fun open(isNext: Boolean = false, episode: String = "1") {
        // Drama "101" at the given episode; isNext true plays the episode after it.
        PlaylatVideoDecActivity.Launcher.start(0L, app, "", "101", episode, isNext)
        val intent: Intent = shadowOf(app).nextStartedActivity
        controller = Robolectric.buildActivity(PlaylatVideoDecActivity::class.java, intent).setup()
        activity = controller.get()
        waitFor { activity.adapter != null && activity.playerView?.player != null }
    }

    /**
     * The URI of the item the player is on, compared with url().
     */
    private fun playing() = activity.playerView!!.player!!.currentMediaItem!!.playbackProperties!!.uri.toString()

    /**
     * For example, url(3) is base + "video/101/3.mp4?asset_id=a101".
     */
    private fun url(episode: Int) = "${base}video/101/$episode.mp4?asset_id=a101"

    private fun picker() = activity.supportFragmentManager.findFragmentByTag(PlaylatDecDialog::class.java.name) as PlaylatDecDialog?

    // The texts a user sees in a picker list (range tabs or episode cells).
    private fun cells(list: RecyclerView): List<TextView> {
        idle()
        return (0 until list.childCount).map {
            // The range tabs (rv_page) show tv_title and the episode grid shows tv_episode_number;
            // only laid-out children are read, so off-screen cells cannot be tapped.
            list.getChildAt(it).findViewById(if (list.id == R.id.rv_page) R.id.tv_title else R.id.tv_episode_number)
        }
    }

    private fun tap(list: RecyclerView, text: String) {
        // first throws if no visible cell has the text, which fails the test.
        cells(list).first { it.text.toString() == text }.performClick()
        idle()
    }

    /**
     * Pager positions start at 0, so episode 11 is at position 10; the !! fails if that page is
     * not laid out.
     */
    private fun page(id: Int): View = activity.pagerLayoutManager.findViewByPosition(activity.currentEpisode - 1)!!.findViewById(id)

    // Picks an episode in a newly opened episode dialog.
    private fun pick(episode: String) {
        // Tapping the title opens the episode dialog.
        activity.binding.titleText.performClick()
        idle()
        tap(picker()!!.binding.rvEpisode, episode)
    }

    // Picks episode 11 (locked) in the episode dialog; the player settles on the lock page.
    private fun openLockedEpisode() {
        open()
        // Opening episode 1 without isNext already shows the picker, so the test taps it directly.
        tap(picker()!!.binding.rvEpisode, "11")
        waitFor { activity.unlockLayout?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page(R.id.locked_layout).visibility)
        // The lock page offers three episodes per ad, 11 through 13.
        assertEquals("看广告解锁11-13集", page(R.id.rewardAdTextView).let { (it as TextView).text.toString() })
        unlock()
    }

    // Taps the lock page's unlock button and confirms the prompt.
    private fun unlock() {
        page(R.id.rewardAdTextView).performClick()
        idle()
        val prompt = activity.supportFragmentManager.findFragmentByTag(UnlockVideoDialog::class.java.name) as UnlockVideoDialog
        prompt.binding.confirmButton.performClick()
    }

    @Test
    fun opensDramaWithTitleAndPlaysEpisodeOneWithThePicker() {
        open()
        // The title joins the drama name with the episode total, 15.
        assertEquals("雨夜归人•共15集", activity.binding.titleText.text.toString())
        assertEquals(url(1), playing())
        assertEquals(View.GONE, page(R.id.locked_layout).visibility)
        assertTrue(activity.playerView!!.player!!.playWhenReady)
        assertEquals(15, activity.episodes.size)
        assertTrue(picker()!!.isAdded)
        // Turned with the picker open, the screen comes back and opens a filled picker again.
        activity = controller.recreate().get()
        waitFor { activity.adapter != null && picker()?.episodes?.size == 15 }
    }

    @Test
    fun nextEpisodeStartSkipsThePicker() {
        // isNext from the default episode "1" plays episode 2 and shows no picker.
        open(isNext = true)
        assertEquals(url(2), playing())
        assertEquals(null, picker())
    }

    @Test
    fun pickerRangesChangeTheGridAndAnEpisodeMovesPlayback() {
        EventDatabaseHolder.database = null
        // A page size of 4 splits the 15 episodes into ranges 1-4, 5-8 and so on.
        AppPrefs.putInt("episodePageSize", 4)
        open()
        val dialog = picker()!!
        assertEquals("已完结", dialog.binding.tvStatus.text.toString())
        tap(dialog.binding.rvPage, "5-8")
        assertEquals(listOf("5", "6", "7", "8"), cells(dialog.binding.rvEpisode).map { it.text.toString() })
        tap(dialog.binding.rvPage, "1-4")
        tap(dialog.binding.rvEpisode, "3")
        waitFor { activity.currentEpisode == 3 }
        assertEquals(url(3), playing())
        // After a pick the dialog is either gone or detached.
        assertTrue(picker() == null || !picker()!!.isAdded)
        // Closing reports the end of the episode on screen.
        controller.pause().stop().destroy()
        // Destroying the screen records one end event, for episode 3.
        assertEquals(listOf("3"), endedEpisodes())
    }

    @Test
    fun lockedEpisodeUnlocksForFreeWhenNoAdFills() {
        openLockedEpisode()
        waitFor { activity.episodes[10].videoUrl != null && activity.unlockLayout?.visibility == View.GONE }
        // With no ad fill, only episode 11 unlocks: the free count goes from 10 to 11 on screen
        // and on the server, and ad_failed counts the failure.
        assertEquals(11, activity.freeEpisodeCount)
        assertEquals(11, server.unlocked[101])
        assertEquals(url(11), playing())
        assertEquals("当前暂无广告可播，已为您免费解锁第11集，再看一次广告可继续解锁3集", ShadowToast.getTextOfLatestToast())
        assertEquals(1, AppPrefs.prefs!!.getInt("ad_failed", 0))
    }

    @Test
    fun lockedEpisodeUnlocksThreeAfterAWatchedRewardAd() {
        GMRewardAd.fill = true
        openLockedEpisode()
        waitFor { activity.episodes[12].videoUrl != null }
        waitFor { activity.playerView?.player != null }
        // A watched ad unlocks three episodes, 11 through 13, while playback stays on 11.
        assertEquals(13, activity.freeEpisodeCount)
        assertEquals(13, server.unlocked[101])
        assertEquals(url(11), playing())
        assertEquals("恭喜您已经解锁11-13集，再看一次广告即可解锁剩余2集", ShadowToast.getTextOfLatestToast())
        // Closed and opened again, the unlocked episodes still play.
        activity.binding.backButton.performClick()
        open()
        tap(picker()!!.binding.rvEpisode, "12")
        waitFor { activity.currentEpisode == 12 && activity.playerView?.player != null }
        assertEquals(url(12), playing())
        assertEquals(View.GONE, page(R.id.locked_layout).visibility)
    }

    @Test
    fun noFreeUnlockAfterFiveUnfilledAds() {
        // After five recorded unfilled ads there is no free unlock: the count stays 10 and the
        // lock stays.
        AppPrefs.putInt("ad_failed", 5)
        openLockedEpisode()
        waitFor { ShadowToast.getTextOfLatestToast() == "当前暂无广告可播，稍等片刻再来看看吧" }
        assertEquals(10, activity.freeEpisodeCount)
        assertEquals(View.VISIBLE, activity.unlockLayout!!.visibility)
    }

    @Test
    fun failedUnlockRequestsGiveTheLockBackAndTheRetryUnlocksTheSameEpisode() {
        openLockedEpisode()
        // The unlock requests go to a server that has gone away: with no ad fill, then after a watched ad.
        AppPrefs.putString("base_url", MockWebServer().run { start(); url("/").also { shutdown() } }.toString())
        idle()
        // The count reads 11 at once, then drops back to 10 when the request fails.
        assertEquals(11, activity.freeEpisodeCount)
        waitFor { activity.unlockLayout?.visibility == View.VISIBLE && activity.freeEpisodeCount == 10 }
        GMRewardAd.fill = true
        unlock()
        idle()
        // After the ad, the count first reads 13, then falls back to 10 when the request fails,
        // and episode 11 has no URL.
        assertEquals(13, activity.freeEpisodeCount)
        waitFor { activity.unlockLayout?.visibility == View.VISIBLE && activity.binding.loadingView.visibility == View.GONE }
        assertEquals(10, activity.freeEpisodeCount)
        assertEquals(null, activity.episodes[10].videoUrl)
        // Revisited, episode 11 is still locked, also for the next opening.
        pick("10")
        waitFor { activity.currentEpisode == 10 && activity.unlockLayout?.visibility == View.GONE }
        pick("11")
        waitFor { activity.currentEpisode == 11 && activity.unlockLayout?.visibility == View.VISIBLE }
        // The stored lock point for drama 101 stays at 10.
        assertEquals(10, CollectionRepository.query(app, 101)!!.lockedEpisodeIndex)
        // The retry asks for the same episodes again.
        AppPrefs.putString("base_url", base)
        unlock()
        waitFor { activity.episodes[12].videoUrl != null && activity.playerView?.player != null }
        assertEquals(13, server.unlocked[101])
        assertEquals(url(11), playing())
    }

    @Test
    fun followMarksTheDatabaseAndUnfollowConfirmsFirst() {
        open()
        page(R.id.btn_follow).performClick()
        waitFor { server.follows[101] == 1 }
        // Following stores drama 101 in the pursuit list with lock point 10.
        assertEquals(listOf(101 to 10), CollectionRepository.dao.queryPursuit()!!.map { it.id to it.lockedEpisodeIndex })
        assertEquals("追剧成功", ShadowToast.getTextOfLatestToast())
        page(R.id.btn_follow).performClick()
        idle()
        // A second tap asks for confirmation; tvRight confirms, and then both the server and the
        // stored row record the unfollow.
        val confirm = activity.supportFragmentManager.findFragmentByTag(CancelCollectionDialog::class.java.name) as CancelCollectionDialog
        confirm.binding.tvRight.performClick()
        waitFor { server.follows[101] == 0 }
        assertEquals(0, CollectionRepository.query(app, 101)!!.isFollowing)
    }

    @Test
    fun endedEpisodePlaysTheNextUpToTheLast() {
        // Every episode unlocked earlier.
        EventDatabaseHolder.database = null
        // Both the server and the stored row have all 15 episodes unlocked, so episodes 14 and 15
        // play.
        server.unlocked[101] = 15
        CollectionRepository.insert(Ellatia(101, "雨夜归人", episodeTotal = 15, watchingEpisodeIndex = "1", lockedEpisodeIndex = 15, assetId = "a101"))
        open(isNext = true, episode = "13")
        assertEquals(url(14), playing())
        // PlayComplete ends episode 14 and moves on to 15, recording one end event, for 14.
        activity.PlayComplete()
        waitFor { activity.currentEpisode == 15 && activity.playerView?.player != null }
        assertEquals(url(15), playing())
        assertEquals(listOf("14"), endedEpisodes())
    }

    private fun endRows() = EventDatabaseHolder.get(app).eventDao().getAll()
        .filter { it.name == "player_episode_#_end" }.map { JsonParser.parseString(it.data).asJsonObject }

    /**
     * The episode string of each end row, in stored order.
     */
    private fun endedEpisodes() = endRows().map { it["strId"].asString }

    @Test
    fun theLastFreeEpisodeEndsAndClosesAsFree() {
        EventDatabaseHolder.database = null
        // Episode 10 is the last free one; the first screen ends it with PlayComplete and the
        // second is closed while on it.
        open(isNext = true, episode = "9")
        activity.PlayComplete()
        open(isNext = true, episode = "9")
        controller.pause().stop().destroy()
        // Free episodes carry the isFirst mark; locked ones leave it out.
        assertEquals(listOf("10" to 1, "10" to 1), endRows().map { it["strId"].asString to it["isFirst"]?.asInt })
    }

    @Test
    fun backButtonCloses() {
        open(isNext = true)
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
