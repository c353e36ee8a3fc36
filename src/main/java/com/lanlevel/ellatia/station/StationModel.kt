package com.lanlevel.ellatia.station

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.lanlevel.ellatia.network.base.BaseViewModel
import com.lanlevel.ellatia.network.request.StationDataReq
import com.lanlevel.ellatia.network.request.StationReq
import com.lanlevel.ellatia.network.request.WidReq
import com.lanlevel.ellatia.util.AppConfig
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.DelayUtils
import com.lanlevel.ellatia.util.UserAgentUtil
import com.google.gson.GsonBuilder
import com.playlat.statistics.room.EventEllatiaDatabase
import com.playlat.statistics.room.LaunchEllatiaDatabase
import resource.Resource
import api.ApiClient
import database.EventDatabaseHolder
import database.LaunchDatabaseHolder
import com.lanlevel.ellatia.util.VersionUtils

class StationModel : BaseViewModel() {

    private val _stationEllatiaData = MutableLiveData<Resource<StationDataReq>>()
    val stationEllatiaData: LiveData<Resource<StationDataReq>> = _stationEllatiaData

    private val _widData = MutableLiveData<Resource<WidData>>()
    val widData: LiveData<Resource<WidData>> = _widData



    //实时
    fun getRealTimeStationData(): String {
        // One key per call: it is sent as secret and also encrypts w_data, so both must come from
        // this single call.
        val key = DelayUtils.secretKey()
        var stationReq = WidReq().apply {
            //项目
            project = 1
            // 手机端 1 android
            os = 1
            //平台秘钥
            secret = key
            //营销渠道
            channel = "sl_yingyonghui_mubao"

            // disableHtmlEscaping keeps characters such as < and = literal in the JSON before it
            // is encrypted.
            w_data = AppConfig.encrypt(
                GsonBuilder().disableHtmlEscaping().create()!!.toJson(
                    UserInfoReq(
                        AppConfig.imei(),
                        AppConfig.androidId(),
                        AppConfig.cpuInfo,
                        AppConfig.memoryInfo,
                        AppConfig.storageInfo,
                        UserAgentUtil.getUserAgent(),
                        AppConfig.batteryInfo
                    ),
                    UserInfoReq::class.java
                ).toString(), key
            )
        }
        // The request is asynchronous; its reply arrives on widData, not in this method's return
        // value.
        request(
            block = {
                ApiClient.apiService.fetchWidData(
                    stationReq.project,
                    stationReq.w_data,
                    stationReq.os,
                    stationReq.secret,
                    stationReq.channel)
            }, result = _widData
        )
        // Returned so the caller has the key that encrypted this request's w_data.
        return key
    }

    //详细
    fun getStationData(context: Context) {
        // A fresh key per call; secret and the encryption below must share it.
        val key = DelayUtils.secretKey()
        var stationReq = StationReq().apply {
            //项目
            project = 1
            // 手机端 1 android
            os = 1
            //平台秘钥
            secret = key
            //营销渠道
            channel = "sl_yingyonghui_mubao"
        }
        val mUserAgent = UserAgentUtil.getUserAgent()
        stationReq.apply {
            //用设备信息参数加密生成
            w_data =AppConfig.encrypt(
                GsonBuilder().disableHtmlEscaping().create()!!.toJson(
                        StatisticsReport(
                            //设备信息
                            DeviceInfoReq(
                                Build.MODEL, 1, Build.VERSION.SDK_INT.toString(), Build.BRAND,
                                VersionUtils.getVersionCode(context), context.packageName,
                                //设置分辨率
                                try {
                                    // Only an Activity context exposes windowManager; any other
                                    // context throws ClassCastException, caught here, and the size
                                    // becomes "1920*1080".
                                    val dm = DisplayMetrics()
                                    (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
                                    "${dm.widthPixels}*${dm.heightPixels}"
                                } catch (ex: Throwable) {
                                    "1920*1080"
                                },
                                AppPrefs.prefs!!.getLong(
                                    "first_activate_time",
                                    System.currentTimeMillis()
                                ), 1000107
                            ),

                            //事件
                            EventDatabaseHolder.run {
                                // Lazily creates the "events" database; allowMainThreadQueries
                                // lets getAll run synchronously even when called on the main
                                // thread.
                                if (database == null) {
                                    database = Room.databaseBuilder(
                                        context,
                                        EventEllatiaDatabase::class.java, "events"
                                    ).allowMainThreadQueries().build()
                                }
                                // Every stored event goes into the report; StationManage deletes
                                // these rows in onStationError.
                                database!!.eventDao().getAll()
                            },

                            //用户信息
                            UserInfoReq(
                                AppConfig.imei(),
                                AppConfig.androidId(),
                                AppConfig.cpuInfo,
                                AppConfig.memoryInfo,
                                AppConfig.storageInfo,
                                mUserAgent,
                                AppConfig.batteryInfo
                            ),

                            //启动记录
                            LaunchDatabaseHolder.run {
                                // The file name "launchs" must match the one in StationManage so
                                // both touch the same database.
                                if (database == null) {
                                    database = Room.databaseBuilder(
                                        context,
                                        LaunchEllatiaDatabase::class.java, "launchs"
                                    ).allowMainThreadQueries().build()
                                }
                                database!!.launchDao().getAll()
                            },
                            System.currentTimeMillis(),

                            ), StatisticsReport::class.java
                        ).toString(), key
            )
        }

        // The reply is posted to stationEllatiaData, which StationManage observes.
        request(
            block = {
                ApiClient.apiService.fetchStationData(
                    stationReq.project,
                    stationReq.w_data,
                    stationReq.os,
                    stationReq.secret,
                    stationReq.channel
                )
            }, result = _stationEllatiaData
        )
    }




}
