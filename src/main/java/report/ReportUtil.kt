/*
 * Sends play start and progress to AnalyticsManage and keeps local counters for unlock clicks and
 * ad requests. count turns AdParams into JSON and looks for a row with that name and JSON. If one
 * exists, it raises the row's count; if not, it inserts a new row tagged with the session id.
 */
package report

import android.content.Context
import com.google.gson.GsonBuilder
import com.lanlevel.ellatia.station.AnalyticsManage
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.EventCacheStore
import event.AdParams
import com.playlat.statistics.room.EventRecord

/**
 * The player's events. Play start and end are AnalyticsManage's episode events; the unlock click
 * and the ad request are counted per (name, AdParams JSON) like the player's other ad events.
 */
object ReportUtil {
    fun reportPlayStart(ctx: Context, id: Int?, episodeIndex: String, index: Int, isFirst: Int?, offSer: Int?) =
        AnalyticsManage.playerEpisodePlay(ctx, id, episodeIndex, index, null, isFirst, offSer)

    /**
     * percent is widened to Long for playerEpisodeEnd; the ninth-slot argument stays null.
     */
    fun reportPlayProgress(ctx: Context, id: Int?, episodeIndex: String, index: Int, percent: Int, type: Int, isFirst: Int?, offSer: Int?) =
        AnalyticsManage.playerEpisodeEnd(ctx, id, episodeIndex, index, percent.toLong(), type, null, isFirst, offSer)

    fun reportUnlockClick(ctx: Context, ellatiaId: String?, episodeIndex: String) =
        count(ctx, "player_unlock_single_click", AdParams(ellatiaId, episodeIndex, null, null, null, null, null, null, null, null))

    /**
     * adType and os are fixed at "2" and failReason is empty, so ad requests that differ only in
     * ids fall into separate rows.
     */
    fun reportAdRequest(ctx: Context, ellatiaId: String?, adId: String?, policyId: String?, slotId: String?, partnerId: String?) =
        count(ctx, "ad_#_#_request", AdParams(ellatiaId, null, adId, policyId, slotId, partnerId, "2", "2", "", null))

    private fun count(ctx: Context, name: String, params: AdParams) {
        // Any failure, including prefs not yet set, is swallowed, so reporting never throws back
        // into the caller.
        try {
            // Gson leaves out null fields by default; disableHtmlEscaping keeps characters such as
            // < and = unescaped in the stored text.
            val data = GsonBuilder().disableHtmlEscaping().create().toJson(params)
            // Example: two unlock clicks on ellatiaId "5", episode "3" give the same JSON, so one
            // row ends with count 2.
            val event = EventCacheStore.find(ctx, name, data)
            if (event != null) {
                event.count = event.count!! + 1
                EventCacheStore.update(ctx, event)
            } else {
                // A new row starts at count 1 with id 0, which Room replaces with a generated id.
                // Its sid comes from prefs, or the current time if none is stored, and its version
                // is 1000000.
                EventCacheStore.insert(ctx, EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(), 1, name, data, 1000000))
            }
        } catch (t: Throwable) {
        }
    }
}
