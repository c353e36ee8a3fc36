/*
 * Shows an about screen with the app version and a set of rows that each open a web page in
 * CommonWebViewActivity. Each page address is read from AppPrefs under its own key, with a
 * built-in fallback address when that key is absent. One row opens the system app-details settings
 * for this package instead. Other screens launch it through the companion start, and setupViews
 * wires every row after the base setup has run.
 */
package com.lanlevel.ellatia.module.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.base.activity.BaseTitleVBActivity
import com.lanlevel.ellatia.databinding.AboutMainLayoutBinding
import com.lanlevel.ellatia.module.web.CommonWebViewActivity
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.EventCacheStore
import ellatia.ui.DialogClickHandler

class AboutActivity : BaseTitleVBActivity<AboutMainLayoutBinding>() {


    companion object {
        /**
         * The NEW_TASK flag lets callers pass any Context, such as the application context, and
         * not only an Activity.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }



    @JvmField
    var count = 1
    @JvmField
    var delayMillis = 0L
    private val EVENT_DELAY = 1000L

    /**
     * The base title activity uses this as the screen title.
     */
    override fun getTitleText() = getString(R.string.zy_about_title)

    override fun setupViews() {
        // Base setup runs first, and this screen's own wiring follows.
        super.setupViews()
        // The version_name format string receives BuildConfig.VERSION_NAME as its argument, so the
        // label follows the build without code changes.
        binding.aboutVersion.text = getString(R.string.version_name, BuildConfig.VERSION_NAME)
        // Every web row follows the same pattern: a title from a string resource, and a URL from
        // AppPrefs by key, or the fallback if that key is unset. AppPrefs.prefs!! is read at click
        // time and throws NullPointerException if prefs has not been set by then.
        EventCacheStore.clickListener(binding.aboutUserAgreement) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.zy_user_agreement),
                AppPrefs.prefs!!.getString("userProtocol", "https://a.app-host.example/user-protocol.html")
            )
        }
        EventCacheStore.clickListener(binding.aboutPrivacyStatement) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.zy_privacy_statement),
                AppPrefs.prefs!!.getString("privacyPolicy", "https://a.app-host.example/privacy-policy.html")
            )
        }
        EventCacheStore.clickListener(binding.aboutCancellation) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.cancellation_protocol),
                AppPrefs.prefs!!.getString(
                    "cancellationProtocol",
                    "http://203.0.113.10:8080/cancellation-protocol.html"
                )
            )
        }
        EventCacheStore.clickListener(binding.aboutPrivacyProtect) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.privacy_protect),
                AppPrefs.prefs!!.getString("privacyProtect", "https://a.app-host.example/privacy-protect.html")
            )
        }
        EventCacheStore.clickListener(binding.aboutCollectPrivacy) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.collect_privacy),
                AppPrefs.prefs!!.getString("collectPrivacy", "https://a.app-host.example/collect-privacy.html")
            )
        }
        EventCacheStore.clickListener(binding.aboutPersonPrivacy) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.person_privacy),
                AppPrefs.prefs!!.getString("personPrivacy", "https://a.app-host.example/person-privacy.html")
            )
        }
        // This row and the next read their addresses under the keys teenProtocol and
        // childrenProtocol, so changing those prefs changes the pages these two rows show.
        EventCacheStore.clickListener(binding.aboutAppPermission) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.zy_app_permission),
                AppPrefs.prefs!!.getString("teenProtocol", "https://a.app-host.example/teen-protocol.html")
            )
        }
        EventCacheStore.clickListener(binding.aboutPersonalInfo) {
            CommonWebViewActivity.start(
                this,
                getString(R.string.zy_app_personal_info_list),
                AppPrefs.prefs!!.getString("childrenProtocol", "https://a.app-host.example/children-protocol.html")
            )
        }

        // Opens the system app details page so the user can manage permissions
        EventCacheStore.clickListener(binding.aboutSystemPermission) {
            // The package: URI scheme points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
            // entry in system Settings.
            val packageName = packageName
            val uri = Uri.parse("package:$packageName")
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        EventCacheStore.clickListener(binding.aboutFooter) {
        }
        // Logo taps are handled by DialogClickHandler, built with this activity and 1.
        binding.aboutLogo.setOnClickListener(DialogClickHandler(this, 1))
        binding.aboutName.setOnClickListener {
        }
    }



}
