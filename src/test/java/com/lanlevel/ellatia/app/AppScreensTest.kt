/*
 * Robolectric tests that drive the app's screens against a local BackendServer: splash consent,
 * the main tabs, the pushed drama, the mine page, settings, about and the web page. Before each
 * test, the event, launch and collection database holders are set to null so fresh databases open,
 * and base_url points at the server. waitFor steps the main looper until a condition holds, and
 * events() reads the recorded events from the event database to check what screens logged.
 */
package com.lanlevel.ellatia.app

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import backend.BackendServer
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.classify.ClassifyFragment
import com.lanlevel.ellatia.module.home.MainActivity
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.video.fragment.RecommendFragment
import com.lanlevel.ellatia.module.mine.AboutActivity
import com.lanlevel.ellatia.module.mine.MineFragment
import com.lanlevel.ellatia.module.mine.SettingActivity
import com.lanlevel.ellatia.module.pursuit.PursuitFragment
import com.lanlevel.ellatia.module.record.RecordFragment
import com.lanlevel.ellatia.module.splash.SplashActivity
import com.lanlevel.ellatia.module.splash.SplashInfoDialog
import com.lanlevel.ellatia.module.web.CommonWebViewActivity
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.ToastDialog
import database.EventDatabaseHolder
import database.LaunchDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.CollectionRepository
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private val server = BackendServer()
    /**
     * A getter, so every use wraps the main looper of the running test.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        EventDatabaseHolder.database = null
        LaunchDatabaseHolder.database = null
        CollectionRepository.database = null
        AppPrefs.putString("base_url", server.start())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Up to 500 tries: it advances the main looper by step ms, checks done, then sleeps 10 ms so
     * background work can finish. With the default step of 0, only tasks already due run, which
     * gives roughly five seconds before the AssertionError.
     */
    private fun waitFor(step: Long = 0, done: () -> Boolean) {
        repeat(500) {
            looper.idleFor(Duration.ofMillis(step))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun events() = EventDatabaseHolder.get(MyApplication.getContext()).eventDao().getAll()

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Idles the looper so the splash's consent dialog is attached, then requires it to be the only
     * fragment.
     */
    private fun consent(splash: SplashActivity): SplashInfoDialog {
        looper.idle()
        return splash.supportFragmentManager.fragments.single() as SplashInfoDialog
    }

    @Test
    fun firstLaunchAsksConsentAndAgreeOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = consent(splash)
        assertEquals(splash.getString(R.string.splash_info_content), dialog.binding.tvContent.text.toString())
        dialog.binding.tvAgree.performClick()
        // Main is started only after agree's work completes, so the test waits for the start
        // request before reading it.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // By the time main starts, the splash unit is stored; the interstitial unit and banner
        // time arrive later, hence the second wait. Note the stored key names as the code spells
        // them.
        assertEquals("splash_unit", AppPrefs.prefs!!.getString("spash_ad_id", null))
        waitFor { AppPrefs.prefs!!.contains("Interstitial_ad_id") && AppPrefs.prefs!!.contains("bottom_banner_time") }
        assertEquals("interstitial_unit", AppPrefs.prefs!!.getString("Interstitial_ad_id", null))
        assertEquals("banner_unit", AppPrefs.prefs!!.getString("bottom_banner", null))
        assertEquals(20, AppPrefs.prefs!!.getInt("bottom_banner_time", 0))
        // Agreeing must also log launch_privacy_agree_click.
        assertTrue(events().any { it.name == "launch_privacy_agree_click" })
    }

    @Test
    fun disagreeClosesWithoutMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        consent(splash).binding.tvDisagree.performClick()
        // Disagree finishes the splash without starting anything, and privacy_agreed must not read
        // true.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(AppPrefs.prefs!!.getBoolean("privacy_agreed", false))
        assertTrue(events().any { it.name == "launch_privacy_disagree_click" })
    }

    @Test
    fun laterLaunchWithServerDownStillOpensMain() {
        // A stored agreement skips the consent dialog, so no fragment is shown; with the server
        // shut down, the splash must still move on to main.
        AppPrefs.putBoolean("privacy_agreed", true)
        server.shutdown()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.supportFragmentManager.fragments.isEmpty())
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachBottomItemShowsItsPage() {
        val main = startMain()
        val tabs = listOf(R.id.tab_recommend, R.id.tab_theater, R.id.tab_pursuit, R.id.tab_record, R.id.tab_mine)
        val pages = listOf(RecommendFragment::class, ClassifyFragment::class, PursuitFragment::class, RecordFragment::class, MineFragment::class)
        // Walks the tabs from last to first. Each page must be the current item, of the expected
        // class, found by tag "f" plus position (e.g. "f4" for mine), and resumed.
        for (i in tabs.indices.reversed()) {
            main.binding.bottomNav.selectedItemId = tabs[i]
            looper.idle()
            assertEquals(i, main.binding.viewPager.currentItem)
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!
            assertTrue(pages[i].isInstance(page) && page.isResumed)
        }
        // The following page's right button moves the pager to page 1, and the bottom bar follows
        // to the theater item.
        main.binding.bottomNav.selectedItemId = R.id.tab_pursuit
        looper.idle()
        (main.supportFragmentManager.findFragmentByTag("f2") as PursuitFragment).binding.rightBtn.performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(R.id.tab_theater, main.binding.bottomNav.selectedItemId)
    }

    @Test
    fun pushedDramaOpensPlayer() {
        val main = startMain()
        // On start, main fetches a pushed drama and opens the player; each try advances the looper
        // 100 ms so delayed posts run. Afterwards the server counts drama 103 as followed.
        waitFor(100) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlaylatVideoDecActivity::class.java.name, intent.component!!.className)
        assertEquals(1, server.follows[103])
    }

    @Test
    fun emptyPushRecordsFailure() {
        // With follows[103] already 1, the server has nothing to push, so main logs a
        // present_interface_#_fail event whose data carries the empty-push text, and it starts no
        // activity.
        server.follows[103] = 1
        val main = startMain()
        waitFor(100) { events().any { it.name == "present_interface_#_fail" && "无送剧数据" in it.data } }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun mineShowsVisitorAndOpensSettingsAndAbout() {
        // The visitor line shows the stored account_id after its fixed prefix.
        AppPrefs.putString("account_id", "u42")
        val main = startMain()
        main.binding.bottomNav.selectedItemId = R.id.tab_mine
        looper.idle()
        val mine = main.supportFragmentManager.findFragmentByTag("f4") as MineFragment
        assertEquals("游客ID：u42", mine.binding.mineVisitorId.text.toString())
        mine.binding.mineSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        mine.binding.mineAbout.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // No assertion follows the avatar click; it only has to complete.
        mine.binding.mineAvatar.performClick()
    }

    @Test
    fun settingsSwitchIsPersisted() {
        // The switch starts checked with nothing stored. One click is persisted, so a second
        // SettingActivity reads it unchecked and the preference holds false.
        var setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("设置", setting.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(BuildConfig.VERSION_NAME, setting.binding.settingVersion.text.toString())
        assertTrue(setting.binding.settingIndividuation.isChecked)
        setting.binding.settingIndividuation.performClick()
        setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertFalse(setting.binding.settingIndividuation.isChecked)
        assertFalse(AppPrefs.prefs!!.getBoolean("individuationSwitch", true))
    }

    @Test
    fun cacheRowClearsTheCache() {
        val ctx = MyApplication.getContext()
        // 512 KiB under cacheDir shows as 0.5MB (524288 / 1048576); clearing must empty cacheDir
        // and show 0.0MB.
        File(ctx.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(512 * 1024))
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("0.5MB", setting.binding.settingCacheSize.text.toString())
        setting.binding.settingClearCache.performClick()
        assertEquals("0.0MB", setting.binding.settingCacheSize.text.toString())
        assertTrue(ctx.cacheDir.listFiles()!!.isEmpty())
    }

    @Test
    fun aboutLinksOpenWebWithSettingOrDefault() {
        // Only the cancellation link has a stored URL; the user agreement opens its built-in
        // default address.
        AppPrefs.putString("cancellationProtocol", "http://localhost/cancel.html")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.aboutUserAgreement.performClick()
        assertEquals("https://a.app-host.example/user-protocol.html", shadowOf(about).nextStartedActivity.getStringExtra("url"))
        about.binding.aboutCancellation.performClick()
        val intent = shadowOf(about).nextStartedActivity
        // The intent from about is replayed into CommonWebViewActivity to check its title and the
        // URL its WebView loaded.
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        assertEquals("注销协议", web.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("http://localhost/cancel.html", shadowOf(web.binding.webView).lastLoadedUrl)
        // The system permission row opens the platform's app details settings.
        about.binding.aboutSystemPermission.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(about).nextStartedActivity.action)
    }

    @Test
    fun aboutQuickTapsShowVersionThenDialog() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(5))
        // Three quick taps show a toast with the version text; three more open a ToastDialog.
        repeat(3) { about.binding.aboutLogo.performClick() }
        looper.idle()
        assertEquals("当前版本：sl_yingyonghui_mubao", ShadowToast.getTextOfLatestToast())
        repeat(3) { about.binding.aboutLogo.performClick() }
        looper.idle()
        assertTrue(about.supportFragmentManager.fragments.any { it is ToastDialog })
    }

    @Test
    fun slowTapsRestartTheCount() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        repeat(3) {
            // More than a second between taps resets the count, so after three slow taps it is 1
            // and no toast appears.
            Thread.sleep(1100)
            about.binding.aboutLogo.performClick()
        }
        assertEquals(1, about.count)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
