package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlevel.ellatia.BuildConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend: every reply is computed from the request and catalogue.json.
 * start() returns the base URL to put into the "base_url" pref.
 */
class BackendServer : Dispatcher() {
    private val server = MockWebServer()
    private val catalogue = JsonParser.parseReader(javaClass.getResourceAsStream("/catalogue.json")!!.reader()).asJsonObject
    private val dramas = catalogue.getAsJsonArray("dramas").map { it.asJsonObject }

    /** What the app sent: watch records (data to sign), follow states by drama id, decoded station and wid payloads. */
    val watchRecords = CopyOnWriteArrayList<Pair<String?, String?>>()
    val follows = ConcurrentHashMap<Int, Int>()
    /** The last episode of each drama that a valid signed unlock opened. */
    val unlocked = ConcurrentHashMap<Int, Int>()
    val stationReports = CopyOnWriteArrayList<String>()
    val widRequests = CopyOnWriteArrayList<String>()

    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/").toString()
    }

    private var stopped = false

    /** Stops the server (MockWebServer calls this back while it shuts down). */
    override fun shutdown() {
        if (!stopped) {
            stopped = true
            server.shutdown()
        }
    }

    fun stop() = shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val text = request.body.readUtf8()
        val form = text.split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        val reply = when (url.encodedPath) {
            "/ellatia/detail" -> detail(url.queryParameter("ellatia_id"))
            "/episode/unlock" -> unlock(JsonParser.parseString(text).asJsonObject)
            "/ad/config" -> adConfig(url.queryParameter("type"))
            "/watch/record" -> ok(null).also { watchRecords += form["data"] to form["sign"] }
            "/recommend" -> page(dramas, page)
            "/classify/list" -> page(dramas.filter { d -> url.queryParameter("classify_id").let { it == null || it == d["classify_id"].asString } }, page)
            "/collect" -> collect(form["ellatia_id"], form["state"]?.toIntOrNull() ?: 0)
            "/send/play" -> sendPlay()
            "/station/data" -> decode(form["w_data"], form["secret"])?.let { stationReports += it; ok(null) } ?: fail(400, "数据错误")
            "/station/wid" -> decode(form["w_data"], form["secret"])?.let {
                widRequests += it
                ok(mapOf("wid" to encode(md5(it).take(16), form["secret"])))
            } ?: fail(400, "数据错误")
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(reply))
    }

    private fun ok(data: Any?) = mapOf("code" to 0, "result" to true, "message" to "ok", "data" to data)

    private fun fail(code: Int, message: String) = mapOf("code" to code, "result" to false, "message" to message)

    private fun drama(id: String?) = dramas.firstOrNull { it["id"].asString == id }

    // Episodes this user may play: the catalogue's free ones plus those unlocked.
    private fun playable(d: JsonObject) =
        maxOf(catalogue["free"].asInt, unlocked[d["id"].asInt] ?: 0).coerceAtMost(d["episode_total"].asInt)

    private fun ellatia(d: JsonObject): Map<String, Any?> {
        val id = d["id"].asInt
        return mapOf(
            "id" to id, "name" to d["name"].asString, "cover_url" to server.url("/cover/$id.png").toString(),
            "episode_total" to d["episode_total"].asInt, "is_end" to d["is_end"].asString,
            "is_following" to (follows[id] ?: 0), "asset_id" to d["asset_id"].asString, "locked_episode_index" to playable(d),
            "watching_episode_index" to "1", "watching_episode_video_url" to server.url("/video/$id/1.mp4").toString()
        )
    }

    private fun episode(d: JsonObject, n: Int) = mapOf(
        "episode_index" to "$n", "is_free" to if (n <= playable(d)) "1" else "0",
        "video_url" to if (n <= playable(d)) server.url("/video/${d["id"].asInt}/$n.mp4").toString() else null
    )

    private fun detail(id: String?): Map<String, Any?> {
        val d = drama(id) ?: return fail(404, "剧集不存在")
        return ok(mapOf("ellatia_data" to ellatia(d), "episode_list" to (1..d["episode_total"].asInt).map { episode(d, it) }))
    }

    private fun unlock(req: JsonObject): Map<String, Any?> {
        fun field(name: String) = req[name]?.takeUnless { it.isJsonNull }?.asString
        val end = field("episode_index_end")
        val id = field("ellatia_id")
        if (field("sign") != md5("episode_index_end=$end&ellatia_id=$id&signSecret=${BuildConfig.SIGN_SECRET}")) return fail(1001, "签名错误")
        val d = drama(id) ?: return fail(404, "剧集不存在")
        val n = end?.toIntOrNull()?.coerceAtMost(d["episode_total"].asInt) ?: return fail(400, "参数错误")
        unlocked.merge(d["id"].asInt, n, ::maxOf)
        return ok(mapOf("episode_list" to (1..n).map { episode(d, it) }))
    }

    private fun adConfig(type: String?): Map<String, Any?> {
        val a = catalogue.getAsJsonObject("ads")[type]?.asJsonObject ?: return fail(404, "无此广告位")
        fun s(name: String) = a[name]?.asString
        val setting = mapOf(
            "timeout" to s("timeout"), "show_interval" to s("show_interval"),
            "show_time_setting" to s("show_time")?.let { listOf(mapOf("item_list" to listOf(mapOf("show_time" to it)))) }
        )
        return ok(mapOf("ad_data" to mapOf(
            "id" to s("id"), "partner_unit_id" to s("partner_unit_id"), "setting" to setting,
            "partner_appid_list" to listOf(mapOf("android_appid" to s("android_appid"), "partner_id" to s("partner_id")))
        )))
    }

    private fun page(list: List<JsonObject>, page: Int): Map<String, Any?> {
        val size = catalogue["page_size"].asInt
        return ok(mapOf("ellatia_list" to list.drop(((page - 1) * size).coerceAtLeast(0)).take(size).map { ellatia(it) }))
    }

    private fun collect(id: String?, state: Int): Map<String, Any?> {
        val d = drama(id) ?: return fail(404, "剧集不存在")
        follows[d["id"].asInt] = state
        return ok(null)
    }

    private fun sendPlay(): Map<String, Any?> {
        val d = drama(catalogue["push_id"].asString)!!
        return ok(mapOf("ellatia_data" to if (follows[d["id"].asInt] == 1) null else ellatia(d)))
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun xor(bytes: ByteArray, key: String?): ByteArray {
        val k = md5(key ?: "").toByteArray()
        return ByteArray(bytes.size) { (bytes[it].toInt() xor k[it % k.size].toInt()).toByte() }
    }

    private fun decode(data: String?, key: String?) =
        runCatching { String(xor(Base64.getMimeDecoder().decode(data!!), key)) }.getOrNull()

    private fun encode(text: String, key: String?) = Base64.getEncoder().encodeToString(xor(text.toByteArray(), key))
}
