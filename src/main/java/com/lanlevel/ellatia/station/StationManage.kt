package com.lanlevel.ellatia.station

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.room.Room
import com.lanlevel.ellatia.network.listener.ApiException
import com.lanlevel.ellatia.network.request.StationDataReq
import com.lanlevel.ellatia.util.AppConfig
import com.lanlevel.ellatia.util.AppPrefs
import com.playlat.statistics.room.EventEllatiaDatabase
import com.playlat.statistics.room.LaunchEllatiaDatabase
import observer.StateObserver
import database.EventDatabaseHolder
import database.LaunchDatabaseHolder
import kotlin.jvm.internal.Ref
import app.ui.callbacks.CallbackDispatcher

/**
 * Fills AppConfig with device info, then requests station data and watches the reply.
 */
object StationManage {


    //塔台数据
    fun getStation(context: Context, owner: LifecycleOwner) {
        try{
            // 1000 * 60 * 10 = 600000 ms, ten minutes.
            AppConfig.sessionTimeout = 1000L * 60 * 10
            AppConfig.init()
            // These AppConfig fields must be set before getStationData, which copies them into
            // UserInfoReq.
            AppConfig.cpuInfo = AppConfig.readCpuInfo().toString()

            AppConfig.readStorageInfo()

            AppConfig.memoryInfo = AppConfig.readMemoryInfo().toString()

            AppConfig.storageInfo = AppConfig.readStorageInfo().toString()
            AppConfig.batteryInfo = AppConfig.readBatteryInfo().toString()

            //获取塔台数据
            StationModel().apply {
                // The request starts before observing; LiveData hands its latest value to a late
                // observer, so a fast reply is not lost.
                getStationData(context)

                //监听塔台数据
                stationEllatiaData.observe(owner, StateObserver(
                    {},
                    { apiException -> logApiError(apiException) },
                    { e -> onStationError(context, e) },
                    {}
                ))

                // The wid request; CallbackDispatcher kind 1 decodes its reply with the request's key.
                val key = Ref.ObjectRef<String>()
                key.element = getRealTimeStationData()
                widData.observe(owner, StateObserver({}, {}, {}, CallbackDispatcher(key, 1)))
            }
        }catch (e:Throwable){
        }
    }

    @JvmStatic fun logApiError(apiException: ApiException) {
    }

    /**
     * Empties the stored launch and event rows and resets sid and startTime to the current time.
     */
    @JvmStatic fun onStationError(context: Context,e: Throwable?) {
        try {
            // Builds the database only if no instance exists yet, so StationModel and this method
            // share one instance per file.
            LaunchDatabaseHolder.database ?: run {
                LaunchDatabaseHolder.database = Room.databaseBuilder(
                    context,
                    LaunchEllatiaDatabase::class.java, "launchs"
                ).allowMainThreadQueries().build()
            }
            LaunchDatabaseHolder.database!!.launchDao().delete()

            EventDatabaseHolder.database ?: run {
                EventDatabaseHolder.database = Room.databaseBuilder(
                    context,
                    EventEllatiaDatabase::class.java, "events"
                ).allowMainThreadQueries().build()
            }
            EventDatabaseHolder.database!!.eventDao().delete()

            AppPrefs.putLong("sid", System.currentTimeMillis(), false)
            AppPrefs.putLong("startTime", System.currentTimeMillis(), false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // The loading and success slots of the station observer, as the lambdas in getStation.
    @JvmStatic fun notifyLoading() {}

    @JvmStatic fun handleStationData(data: StationDataReq?) {}


}
