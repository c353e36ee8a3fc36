/*
 * Launch screen gated on a stored privacy flag. If the flag is set, requestStart runs at once;
 * otherwise the agreement dialog is shown, where agreeing stores the flag and continues and
 * declining finishes this activity. requestStart fetches the launch ad configuration, whose
 * success path saves it and then calls onRequestFailed to open MainActivity. It also stores two
 * further ad configurations separately.
 */
package com.lanlevel.ellatia.module.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ads.AdCallbacks
import ads.AdResponseHandler
import api.ApiClient
import app.main.ui.ErrorDispatchListener
import app.ui.callbacks.CallbackDispatcher
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.MainActivity
import com.lanlevel.ellatia.module.home.MainCommonViewModel
import com.lanlevel.ellatia.network.listener.SuccessListener
import com.lanlevel.ellatia.network.response.AdResp
import com.lanlevel.ellatia.station.AnalyticsManage
import com.lanlevel.ellatia.util.AppPrefs
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import observer.StateObserver
import resource.Resource

/**
 * 启动页：首次启动先征得隐私同意，再请求开屏配置，之后进入首页
 */
class SplashActivity : AppCompatActivity() {

    private val adData = MutableLiveData<Resource<AdResp>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // prefs must be initialised before this activity starts, or the non-null assertion throws.
        if (AppPrefs.prefs!!.getBoolean("privacy_agreed", false)) {
            requestStart()
            return
        }
        AnalyticsManage.launchPrivacyShow(this)
        val dialog = SplashInfoDialog()
        dialog.onAgree = {
            AppPrefs.putBoolean("privacy_agreed", true)
            requestStart()
        }
        dialog.onDisagree = { finish() }
        BaseVBDialogFragment.showDialog(dialog, this)
    }

    // 开屏广告配置：成功保存配置，失败直接进入首页
    private fun requestStart() {
        adData.observe(this, StateObserver(AdCallbacks(7), ErrorDispatchListener(this, 1), CallbackDispatcher(this, 5),
            SuccessListener {
                AdResponseHandler(null, "1").onSuccess(it)
                // Called on success too, so saving the launch configuration always ends in opening
                // the home screen.
                onRequestFailed()
            }))
        ViewModelProvider(this).get(MainCommonViewModel::class.java).request({ ApiClient.apiService.adConfig("1") }, adData)
        // 插屏与底部横幅广告配置：只保存，不影响进入首页
        for (type in listOf("3", "4")) {
            // Each of these requests uses its own view model and passes no LiveData, so their
            // results never reach the observer above.
            MainCommonViewModel().request({ ApiClient.apiService.adConfig(type) }, successCallBack = { AdResponseHandler(null, type).onSuccess(it) })
        }
    }

    // 启动请求结束（含失败）：进入首页
    fun onRequestFailed() {
        // Guards against a second call, which would otherwise start MainActivity twice.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
