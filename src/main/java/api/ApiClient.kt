/*
 * Declares the Retrofit service for the app's backend and caches one built instance together with
 * the URL it was built for. Each read of apiService reads the base_url pref, falling back to
 * BuildConfig.BASE_URL when prefs are null or the key is absent. It reuses the cache only when the
 * URLs match; otherwise it builds a Retrofit with a Gson converter and replaces the cache. Every
 * endpoint is a suspend function, so calls must run inside a coroutine.
 */
package api

import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.network.request.EpisodeUnlockReq
import com.lanlevel.ellatia.network.request.StationDataReq
import com.lanlevel.ellatia.network.response.AdResp
import com.lanlevel.ellatia.network.response.EpisodeListResp
import com.lanlevel.ellatia.network.response.EpisodeUnlockResp
import com.lanlevel.ellatia.network.response.RecordListResp
import com.lanlevel.ellatia.network.response.SendPlayResp
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import com.lanlevel.ellatia.station.WidData
import com.lanlevel.ellatia.util.AppPrefs
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's one backend service. Its base URL is the "base_url" pref (default
 * BuildConfig.BASE_URL); the service is built again when that pref changes.
 */
object ApiClient {
    /**
     * The URL the service was built with, paired with that service; null until the first read.
     */
    private var built: Pair<String, ApiService>? = null

    val apiService: ApiService
        get() {
            val baseUrl = AppPrefs.prefs?.getString("base_url", null) ?: BuildConfig.BASE_URL
            // Example: with cache (A, s), a read while the pref is A returns s; after the pref
            // changes to B, a new service s2 is built and the cache becomes (B, s2). Retrofit's
            // baseUrl throws IllegalArgumentException for a URL it cannot parse or whose path does
            // not end in a slash.
            return built?.takeIf { it.first == baseUrl }?.second
                ?: Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiService::class.java).also { built = baseUrl to it }
        }
}

interface ApiService {
    /**
     * Retrofit leaves a null Query value out of the URL, so a null ellatiaId sends no ellatia_id
     * parameter.
     */
    @GET("ellatia/detail")
    suspend fun ellatiaDetail(@Query("ellatia_id") ellatiaId: String?): EpisodeListResp

    @POST("episode/unlock")
    suspend fun episodeUnlock(@Body req: EpisodeUnlockReq): EpisodeUnlockResp

    @GET("ad/config")
    suspend fun adConfig(@Query("type") type: String?): AdResp

    /**
     * FormUrlEncoded endpoints send their Field values as a form body, and Retrofit omits any
     * Field whose value is null.
     */
    @FormUrlEncoded
    @POST("watch/record")
    suspend fun getWatchEllatiaData(@Field("data") data: String?, @Field("sign") sign: String?): WatchEllatiaResp

    @GET("recommend")
    suspend fun recommend(@Query("scene") scene: Int, @Query("page") page: Int): RecordListResp

    @GET("classify/list")
    suspend fun classifyList(@Query("classify_id") classifyId: String?, @Query("page") page: Int): RecordListResp

    @FormUrlEncoded
    @POST("collect")
    suspend fun collect(@Field("ellatia_id") ellatiaId: Int, @Field("state") state: Int): WatchEllatiaResp

    @GET("send/play")
    suspend fun sendPlay(): SendPlayResp

    /**
     * fetchStationData and fetchWidData send the same five fields but parse the reply into
     * different types.
     */
    @FormUrlEncoded
    @POST("station/data")
    suspend fun fetchStationData(
        @Field("project") project: Int, @Field("w_data") w_data: String?, @Field("os") os: Int,
        @Field("secret") secret: String?, @Field("channel") channel: String?
    ): StationDataReq

    @FormUrlEncoded
    @POST("station/wid")
    suspend fun fetchWidData(
        @Field("project") project: Int, @Field("w_data") w_data: String?, @Field("os") os: Int,
        @Field("secret") secret: String?, @Field("channel") channel: String?
    ): WidData
}
