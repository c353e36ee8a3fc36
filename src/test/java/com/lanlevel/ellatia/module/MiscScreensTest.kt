/*
 * Drives several app screens under Robolectric, against a local MockWebServer and shadowed system
 * services. The screens are the forced update dialog's button states, the category list's error
 * retry and paging, the recommendation feed's hand-off to the player and its error layout, the
 * search screen's close button, and the notification button broadcast. Each test first queues
 * reply bodies per path, which the server hands out in order, and then hosts the screen. Fragments
 * go into one bare FragmentActivity, and waitFor pumps the main looper while replies arrive on
 * other threads.
 */
package com.lanlevel.ellatia.module

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.classify.ClassifyCommonFragment
import com.lanlevel.ellatia.module.classify.ClassifyFragment
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.video.fragment.RecommendFragment
import com.lanlevel.ellatia.module.search.SearchActivity
import com.lanlevel.ellatia.notify.NotificationButtonListener
import com.lanlevel.ellatia.updateself.view.ForceUpdateDialog
import com.lanlevel.ellatia.util.AppPrefs
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import downloader.DownloadCallback
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiscScreensTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh, fully set up host
     * activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The shadowed ConnectivityManager lets a test remove the active network or install a
     * connected one.
     */
    private val connectivity = shadowOf(ctx.getSystemService(ConnectivityManager::class.java))
    /**
     * Every status the update dialog reports to its DownloadCallback, in order; tests compare the
     * whole list, so missing or extra reports fail them.
     */
    private val statuses = ArrayList<Int?>()

    // Backend answers: a queue per path; a drama list page, or an API error.
    private val replies = HashMap<String, ArrayDeque<String>>()
    /**
     * The server starts when the test instance is built, and its root URL becomes the base_url
     * preference, so code reading that preference calls this server; tearDown shuts it down.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The key is the encoded path only, so requests for page 1, 2 and 3 of
                // /classify/list share one queue; a path with no queue, or an emptied one, gets a
                // 404.
                val body = replies[request.requestUrl!!.encodedPath]?.removeFirstOrNull() ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        start()
        AppPrefs.putString("base_url", url("/").toString())
    }

    /**
     * Appends to the path's queue, creating it on first use: reply("/classify/list", error, page)
     * answers the first request with error and the second with page.
     */
    private fun reply(path: String, vararg bodies: String) = replies.getOrPut(path) { ArrayDeque() }.addAll(bodies)
    /**
     * An API refusal: code 1 with result false.
     */
    private val error = """{"code":1,"result":false,"message":"fail"}"""
    /**
     * Two dramas, ids 7 and 8, whose video URLs point at this server; this must be declared after
     * server, since it reads server while the instance is built.
     */
    private val page = """{"code":0,"result":true,"data":{"ellatia_list":[
        {"id":7,"name":"雨夜归人","watching_episode_index":"2","watching_episode_video_url":"${server.url("/v/7.mp4")}"},
        {"id":8,"name":"山海之约","watching_episode_index":"1","watching_episode_video_url":"${server.url("/v/8.mp4")}"}]}}"""

    @After
    fun tearDown() = server.shutdown()

    /**
     * Runs tasks already due on the main looper without moving the clock, so delayed tasks stay
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 200 times with 20 ms sleeps, giving network threads time to post results back to
     * the main looper; it throws if the check never holds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * commitNow attaches the fragment synchronously, so its views and child fragments exist when
     * this returns.
     */
    private fun <F : Fragment> host(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The status is set before the dialog is shown, so the dialog starts in that state; the
     * callback only records what it is given.
     */
    private fun showUpdate(status: Int): ForceUpdateDialog {
        val dialog = ForceUpdateDialog()
        dialog.downloadStatus = status
        dialog.downloadCallback = object : DownloadCallback {
            override fun onStatusChanged(status: Int?) { statuses.add(status) }
        }
        BaseVBDialogFragment.showDialog(dialog, activity)
        idle()
        return dialog
    }

    @Test
    fun forceUpdateWithoutNetworkWaitsThenStartsDownload() {
        // A null active network makes the device look offline.
        connectivity.setActiveNetworkInfo(null)
        val dialog = showUpdate(0)
        dialog.binding.updateButton.performClick()
        idle()
        // Offline, the click shows the network check toast, moves the status to 1 and keeps the
        // dialog open.
        assertEquals(ctx.getString(R.string.zy_checking_network_settings), ShadowToast.getTextOfLatestToast())
        assertEquals(1, dialog.downloadStatus)
        assertTrue(dialog.isAdded)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Moving the clock 2 s lets the dialog's delayed check see the new network and start the
        // download: status 2, the pause label, and one report of 2, none of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, dialog.downloadStatus)
        assertEquals(ctx.getString(R.string.update_pause), dialog.binding.updateButton.text.toString())
        assertEquals(listOf<Int?>(2), statuses)
    }

    @Test
    fun forceUpdateWithNetworkStepsStatusAndDismisses() {
        // texts is indexed by the starting status: for the pair 2 to 3 the button shows texts[2],
        // update_continue, while 4 stays 4 and shows update_now.
        val texts = listOf(R.string.update_pause, R.string.update_pause, R.string.update_continue, R.string.update_pause, R.string.update_now)
        for ((from, to) in listOf(0 to 2, 1 to 2, 2 to 3, 3 to 2, 4 to 4)) {
            val dialog = showUpdate(from)
            dialog.binding.updateButton.performClick()
            assertEquals(to, dialog.downloadStatus)
            assertEquals(ctx.getString(texts[from]), dialog.binding.updateButton.text.toString())
            // With a network present, every click shows the same toast and then dismisses the
            // dialog.
            assertEquals("正在下载中，请稍候！", ShadowToast.getTextOfLatestToast())
            idle()
            assertFalse(dialog.isAdded)
        }
        // One report per click, in click order, matching each pair's target status.
        assertEquals(listOf<Int?>(2, 2, 3, 2, 4), statuses)
    }

    @Test
    fun forceUpdateCloseDismisses() {
        val dialog = showUpdate(0)
        dialog.binding.closeButton.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // Closing reports no status at all.
        assertTrue(statuses.isEmpty())
    }

    @Test
    fun classifyFirstPageErrorThenRetryShowsCards() {
        reply("/classify/list", error, page)
        host(ClassifyFragment())
        // The category screen's first child fragment holds the list and its loading and error
        // views.
        val common = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as ClassifyCommonFragment
        // The first queued reply is the error, so the first page load fails.
        waitFor { common.loadFailed }
        assertEquals(View.VISIBLE, common.errorState!!.visibility)
        common.errorState!!.performClick()
        // The loading view shows synchronously, before any reply arrives.
        assertEquals(View.VISIBLE, common.loadingState!!.visibility)
        // The retry takes the second queued reply, page, whose two dramas make the two cards.
        waitFor { !common.loadFailed && common.binding.rvList.visibility == View.VISIBLE }
        assertEquals(2, common.binding.rvList.adapter!!.itemCount)
        assertEquals(View.GONE, common.errorState!!.visibility)
    }

    // A finger drag up the list, as when scrolling to its end.
    private fun drag(list: View) {
        // All four events share one timestamp; the finger moves from y 300 to 100 at x 50.
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        // One second of looper time lets the scroll settle and any end-of-list load start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theaterLoadsLaterPagesAtTheEndOfTheList() {
        // Answers in order: page 1 succeeds, page 2 fails, page 2 again succeeds, page 3 is an
        // empty list.
        reply("/classify/list", page, error, page, """{"code":0,"result":true,"data":{"ellatia_list":[]}}""")
        host(ClassifyFragment())
        val common = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as ClassifyCommonFragment
        val list = common.binding.rvList
        waitFor { list.visibility == View.VISIBLE }
        drag(list)
        // loadFinish true with two requests made means the page 2 attempt has failed and finished.
        waitFor { common.listModel!!.loadFinish.value == true && server.requestCount == 2 }
        // The failed page 2 leaves the cards; the next drag asks for it again.
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        drag(list)
        // The retried page 2 adds its two dramas to the first two: 4 cards.
        waitFor { list.adapter!!.itemCount == 4 }
        drag(list)
        // The empty page 3 sets loadedPage to -1.
        waitFor { common.loadedPage == -1 }
        drag(list)
        // The last drag sends no request: the requests below number four, not five.
        assertEquals(true, common.listModel!!.loadFinish.value)
        // takeRequest yields requests in arrival order, so the page parameters read 1, 2, the
        // repeated 2, then 3.
        assertEquals(listOf("1", "2", "2", "3"), List(server.requestCount) { server.takeRequest().requestUrl!!.queryParameter("page") })
    }

    @Test
    fun recommendWatchFullDramaOpensPlayer() {
        reply("/recommend", page)
        val fragment = host(RecommendFragment())
        // The list and the player are set up separately, so the test waits for both.
        waitFor { fragment.ellatiaList != null && fragment.playerView!!.player != null }
        // The second card is drama 8, whose watching_episode_index is "1".
        fragment.binding.pager.currentItem = 1
        idle()
        fragment.binding.watchButton.performClick()
        // Opening the full drama pauses the feed's own player.
        assertFalse(fragment.playerView!!.player!!.playWhenReady)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlaylatVideoDecActivity::class.java.name, intent.component!!.className)
        assertEquals("8", intent.getStringExtra("playlat_id"))
        // The episode index arrives as the Int 1, parsed from the string "1".
        assertEquals(1, intent.getIntExtra("number_episode", 0))
    }

    @Test
    fun recommendApiErrorShowsEmptyLayout() {
        reply("/recommend", error)
        val fragment = host(RecommendFragment())
        // An API error shows the empty layout and hides the content view.
        waitFor { fragment.binding.emptyLayout.rootView.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.contentView.visibility)
    }

    @Test
    fun searchCloseHidesKeyboardAndFinishes() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = search.findViewById<TextView>(R.id.search_input)
        input.requestFocus()
        val imm = search.getSystemService(InputMethodManager::class.java)
        // The shadow input method manager records the shown keyboard, so its hiding can be
        // checked.
        imm.showSoftInput(input, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        search.binding.close.performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertTrue(search.isFinishing)
    }

    @Test
    fun notificationButtonCancelsNotifications() {
        val manager = ctx.getSystemService(NotificationManager::class.java)
        // A notification channel must exist before the notification with id 1 is posted to it.
        manager.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(1, NotificationCompat.Builder(ctx, "c").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("更新").build())
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // An explicit broadcast to NotificationButtonListener; once the looper runs it, no
        // notification remains.
        ctx.sendBroadcast(Intent(ctx, NotificationButtonListener::class.java))
        idle()
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
