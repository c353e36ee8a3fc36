/*
 * Robolectric tests that drive the app's analytics, station reporting, session reset and ad
 * configuration against a local BackendServer, then check the Room tables and preferences. setUp
 * points the "base_url" preference at that server, clears the held event database and builds a
 * launch database holding one row with sid "1". The station tests expect that row back inside the
 * report. Network replies arrive off the test thread, so those tests use waitFor, which runs the
 * main looper's queued tasks until a condition holds.
 */
package com.lanlevel.ellatia.station

import ads.AdCallback
import ads.AdResponseHandler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import api.ApiClient
import app.main.ui.MainActivityErrorListener
import backend.BackendServer
import com.google.gson.JsonParser
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.module.home.MainActivity
import com.lanlevel.ellatia.module.splash.SplashActivity
import com.lanlevel.ellatia.util.AppConfig
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.AppUtils
import com.lanlevel.ellatia.util.UserAgentUtil
import com.playlat.statistics.room.LaunchEllatiaDatabase
import database.EventDatabaseHolder
import database.LaunchDatabaseHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StationTest {
    private val server = BackendServer()
    private val ctx get() = MyApplication.getContext()
    /**
     * The !! throws NullPointerException if AppPrefs has no preferences yet when this is read.
     */
    private val prefs get() = AppPrefs.prefs!!
    private fun events() = EventDatabaseHolder.get(ctx).eventDao().getAll()
    private fun launches() = LaunchDatabaseHolder.database!!.launchDao().getAll()

    @Before
    fun setUp() {
        EventDatabaseHolder.database = null
        // allowMainThreadQueries lets launches() query Room directly from the test thread.
        LaunchDatabaseHolder.database = Room.databaseBuilder(ctx, LaunchEllatiaDatabase::class.java, "launchs")
            .allowMainThreadQueries().build()
        // Opening the writable database creates the schema before the raw insert; the row with sid
        // "1" and startTime 1 is the one the station report test expects under "launches".
        LaunchDatabaseHolder.database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO LaunchRecord (sid, startTime) VALUES (?, ?)", arrayOf("1", 1L))
        // server.start() returns a URL ending in "/", so the app's request paths are appended
        // straight to it.
        AppPrefs.putString("base_url", server.start())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks every 20 ms so callbacks
     * posted there can run. The final assert makes a timeout fail the test instead of letting it
     * pass or hang.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun eventCountedPerNameAndParams() {
        // Two launches of the splash screen are expected to give one "launch_privacy_#_show" row
        // with count 2. The two tabShow calls differ in their parameters, so they are expected to
        // give two rows with count 1 each.
        repeat(2) { Robolectric.buildActivity(SplashActivity::class.java).setup() }
        AnalyticsManage.tabShow(ctx, 5)
        AnalyticsManage.tabShow(ctx, 3, 2)
        assertEquals(listOf("launch_privacy_#_show" to 2, "tab_#_#_show" to 1, "tab_#_#_show" to 1),
            events().map { it.name to it.count })
        // The third row's data holds the tabShow parameters as JSON, here id 3 and showPosition 2.
        assertEquals("{\"id\":3,\"showPosition\":2}", events()[2].data)
    }

    @Test
    fun blockShowStoredOncePerPayload() {
        AnalyticsManage.theaterBlockShow(ctx, "a", 1, 2, 3, 4)
        AnalyticsManage.theaterBlockShow(ctx, "a", 1, 2, 3, 4)
        // The same payload stored twice is expected to stay one row with count 1, unlike the
        // repeated launch event above.
        assertEquals(listOf(1), events().map { it.count })
    }

    @Test
    fun stationReportDecodesToStoredEvents() {
        AnalyticsManage.tabShow(ctx, 5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        StationManage.getStation(activity, activity)
        // The server only adds a report after decoding it, so a non-empty list also means the
        // payload decoded.
        waitFor { server.stationReports.isNotEmpty() }
        val report = JsonParser.parseString(server.stationReports[0]).asJsonObject
        val event = report["events"].asJsonArray.single().asJsonObject
        assertEquals("tab_#_#_show", event["name"].asString)
        assertEquals(events()[0].data, event["data"].asString)
        assertEquals("1", report["launches"].asJsonArray.single().asJsonObject["sid"].asString)
        assertEquals(ctx.packageName, report["deviceInfo"].asJsonObject["packageName"].asString)
        assertEquals(AppConfig.cpuInfo, report["userInfo"].asJsonObject["cpuInfo"].asString)
        // After a successful report the stored event row is expected to remain.
        assertEquals(1, events().size)
    }

    @Test
    fun failedReportEmptiesStoresAndResetsSession() {
        AppPrefs.putString("base_url", prefs.getString("base_url", null) + "gone/")
        val start = System.currentTimeMillis()
        AppPrefs.putLong("sid", 7L, false)
        AppPrefs.putLong("startTime", start, false)
        AnalyticsManage.tabShow(ctx, 5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        StationManage.getStation(activity, activity)
        // The test waits for the event table to empty and then expects the launches emptied too.
        // It also expects sid and startTime, set to 7 and to a time before the call, to now be at
        // least that time.
        waitFor { events().isEmpty() }
        assertTrue(launches().isEmpty())
        assertTrue(prefs.getLong("sid", 0) >= start)
        assertTrue(prefs.getLong("startTime", 0) >= start)
    }

    @Test
    fun mainErrorListenerStartsNewSession() {
        AnalyticsManage.tabShow(ctx, 5)
        AppPrefs.putLong("sid", 7L, false)
        // The activity is built but not set up, so none of its lifecycle callbacks run.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        MainActivityErrorListener(activity, 0).onError(RuntimeException())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launches().isEmpty())
        val sid = prefs.getLong("sid", 7L)
        assertNotEquals(7L, sid)
        // The tabShow event from the start of this test is expected to be gone, leaving one
        // launch-open event tagged with the new sid.
        assertEquals(listOf("launch_#_#_open" to "$sid"), events().map { it.name to it.sid })
    }

    @Test
    fun widDecodedIntoPrefs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        StationManage.getStation(activity, activity)
        waitFor { prefs.getString("wid", null) != null }
        // The server sends back the first 16 hex characters of the MD5 of the payload it decoded,
        // so equality shows the reply was decoded into "wid".
        assertEquals(AppUtils.md5(server.widRequests.single()).take(16), prefs.getString("wid", null))
        assertEquals(UserAgentUtil.getUserAgent(), JsonParser.parseString(server.widRequests[0]).asJsonObject["userAgent"].asString)
    }

    @Test
    fun adSlotsStored() {
        val got = ArrayList<String>()
        // Type "9" is expected to reach no callback, since only four policy/partner pairs are
        // expected for five types.
        for (type in listOf("1", "2", "3", "4", "9")) {
            val resp = runBlocking { ApiClient.apiService.adConfig(type) }
            AdResponseHandler(AdCallback { policy, partner -> got += "$policy/$partner" }, type).onSuccess(resp)
        }
        assertEquals(listOf("p1/9001", "p2/9001", "p3/9001", "p4/9001"), got)
        val keys = listOf("spash_ad_id", "spash_ad_TIME", "spash_ad_policy_id", "spash_ad_partner_id",
            "reward_video_id", "Interstitial_ad_id", "bottom_banner", "ad_app_id")
        assertEquals(listOf("splash_unit", "3000", "p1", "9001", "reward_unit", "interstitial_unit", "banner_unit", "app_9001"),
            keys.map { prefs.getString(it, null) })
        // Values the catalogue gives for the splash interval and banner time, as the app stored
        // them.
        assertEquals(30_000, AppConfig.splashShowIntervalMs)
        assertEquals(20, prefs.getInt("bottom_banner_time", 0))
    }
}
