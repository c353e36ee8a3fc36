/*
 * Settings screen with a switch persisted in AppPrefs under individuationSwitch, which defaults to
 * true. It also has a permission row shown only for newer config version codes, the build version
 * name, and a cache size label that the clear-cache row refreshes through ClearCacheListener.
 * onCreate does all the wiring, and onPause tears down any dialog held by dialogController.
 */
package com.lanlevel.ellatia.module.mine

import account.JurisdictionHolder
import account.JurisdictionState
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import callback.ActionCallback
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.base.activity.BaseTitleVBActivity
import com.lanlevel.ellatia.databinding.ActivitySettingBinding
import com.lanlevel.ellatia.util.AppConfig
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.CacheUtils
import dialog.DialogController

class SettingActivity : BaseTitleVBActivity<ActivitySettingBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SettingActivity::class.java
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    override fun getTitleText() = getString(R.string.zy_manage_setting)

    /**
     * dialogController is only read in onPause, where null means nothing is dismissed.
     */
    var dialogController: DialogController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write back to AppPrefs.
        binding.settingIndividuation.isChecked = AppPrefs.prefs!!.getBoolean("individuationSwitch", true)
        binding.settingIndividuation.setOnCheckedChangeListener { _, isChecked ->
            AppPrefs.putBoolean("individuationSwitch", isChecked)


        }
        // versionCode must be numeric, or toInt() throws NumberFormatException. For example,
        // "1000108" shows the row, while "1000107" leaves the layout's visibility unchanged.
        if (!TextUtils.isEmpty(AppConfig.versionCode)) {
            if (AppConfig.versionCode?.toInt()!! > 1000107) {
                binding.settingPermission.visibility = View.VISIBLE
            }
        }

        binding.settingVersion.text = BuildConfig.VERSION_NAME

        binding.settingDivider.setOnClickListener {
        }



        when (JurisdictionHolder.state) {
            JurisdictionState.SAFE_AUDIT_SUCCESSED -> {
            }
            else -> {
            }
        }

        // The size label is filled only on API 26 and above. Below that it keeps the layout text
        // until a clear-cache action sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.settingCacheSize.text = CacheUtils.getCacheSize(this)
                }

        binding.settingClearCache.setOnClickListener {
            ClearCacheListener().onAction()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception during dismissal is swallowed, so onPause always completes.
        try {
            if (dialogController != null) {
                dialogController?.dialogHolder?.let {
                    if (it.dialogFragment != null)
                        // dismissAllowingStateLoss avoids the IllegalStateException a plain
                        // dismiss can throw once state is saved. Clearing the listener and
                        // fragment afterwards leaves the holder with no reference to either.
                        it.dialogFragment?.dismissAllowingStateLoss()
                    it.listener = null
                    it.dialogFragment = null
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This is an inner class so that the callback can reach this activity's binding and pass the
     * activity as the Context.
     */
    inner class ClearCacheListener : ActionCallback {

        override fun onAction() {
            // The cache is cleared first, then the size is re-read, so the label shows the size
            // left after clearing, regardless of API level.
            CacheUtils.clearCache(this@SettingActivity)
            binding.settingCacheSize.text = CacheUtils.getCacheSize(this@SettingActivity)
        }
    }
}
