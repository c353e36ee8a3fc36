/*
 * Records app and ad events into a local store as counted rows, matched on event name plus a JSON
 * payload. Most methods build a params object from their arguments, serialize it with Gson with
 * HTML escaping turned off, and ask EventCacheStore.find for a row with that event name and that
 * exact text. A hit has its count raised by one and is written back through
 * EventCacheStore.update. A miss becomes a new EventRecord at count 1, tagged with the "sid" value
 * from AppPrefs.prefs. theaterBlockShow and playerPlayEnd instead use EventDatabaseHolder, opening
 * a Room database on first need, and only ever insert. Each method catches Throwable, so a failure
 * drops the event without reaching the caller.
 */
package com.lanlevel.ellatia.station

import android.content.Context
import androidx.room.Room
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.EventCacheStore
import com.google.gson.GsonBuilder
import com.playlat.statistics.room.EventEllatiaDatabase
import com.playlat.statistics.room.EventRecord
import database.EventDatabaseHolder

/**
 * Holds only the event-name constants below and keeps no state of its own. The shared storage
 * lives in EventCacheStore and in EventDatabaseHolder.database, which two methods here may create
 * on first use.
 */
object AnalyticsManage {

    /**
     * Event names. Each value serves both as the lookup key passed to find and as the event name
     * of a newly inserted EventRecord. Changing a value therefore splits counts between rows
     * already stored under the old name and new rows under the new one.
     */
    private const val search_show = "search_#_#_show"
    private const val search_search_succeed = "search_search_#_succeed"
    private const val search_search_fail = "search_search_#_fail"
    private const val player_open = "player_#_#_open"
    private const val player_play = "player_#_#_play"
    private const val ellatia_show = "ellatia_#_#_show"
    private const val ellatia_click = "ellatia_#_#_click"
    private const val ellatia_present_interface_fail = "present_interface_#_fail"
    private const val ellatia_present_interface_succeed = "present_interface_#_succeed"
    /**
     * ad_adexpose is written by adVideoPlay and ad_reqfail by adRequestFill, so search for those
     * methods when tracing these events.
     */
    private const val ad_adexpose = "ad_#_#_adexpose"
    private const val ad_adskip = "ad_#_#_adskip"
    private const val ad_adaward = "ad_#_#_adaward"
    private const val ad_adfinish = "ad_#_#_adfinish"
    private const val ad_adclick = "ad_#_#_adclick"
    private const val ad_request = "ad_#_#_request"
    private const val ad_reqfail = "ad_#_#_reqfail"
    private const val ad_reqsucc = "ad_#_#_reqsucc"
    /**
     * Some method names differ from the event they log. unlockAdNoFill writes
     * player_unlock_nofill_trigger, unlockPageShow writes player_unlock_single_show and
     * unlockClickVideo writes player_unlock_single_click.
     */
    private const val player_unlock_nofill_trigger = "player_unlock_nofill_trigger"
    private const val player_unlock_single_show = "player_unlock_single_show"
    private const val player_unlock_single_close = "player_unlock_single_close"
    private const val player_unlock_single_click = "player_unlock_single_click"
    private const val player_episode_end = "player_episode_#_end"
    private const val player_episode_play = "player_episode_#_play"
    private const val tab_show = "tab_#_#_show"
    /**
     * discovery_select_play is written by playerPlaySucceed and discovery_select_end by
     * playerPlayEnd. The end event is insert-only, so its rows never go above count 1.
     */
    private const val discovery_select_play = "discovery_select_#_play"
    private const val discovery_select_end = "discovery_select_#_end"
    private const val launch_open = "launch_#_#_open"
    /**
     * The three privacy events are logged with a fixed constant payload and no params object.
     * Repeated calls keep matching the row that find returns for that name and payload.
     */
    private const val launch_privacy_show= "launch_privacy_#_show"
    private const val launch_privacy_agree_click= "launch_privacy_agree_click"
    private const val launch_privacy_disagree_click= "launch_privacy_disagree_click"
    private const val discovery_select_collect_click = "discovery_select_collect_click"
    private const val theater_tab_show = "theater_tab_#_show"
    private const val theater_block_show = "theater_block_#_show"
    private const val theater_block_click = "theater_block_#_click"
    /**
     * Logged by adRenderSucceed. The value uses the ad_ prefix like the other ad events, even
     * though the constant's name does not.
     */
    private const val ellatia_ad_render = "ad_#_#_adrender"
    /**
     * Logged by ellatiaNoticeClick.
     */
    private const val ellatia_notice_click= "notice_#_#_click"

    /**
     * 搜索页面展示
     */
    fun searchShow(
        mCont: Context,
        ids: Int?,
    ){
        // This is the pattern nearly every method repeats: serialize, look up by event name and
        // exact JSON, then either bump the count or insert a fresh row. Any throw inside, such as
        // a null AppPrefs.prefs or a null stored count, ends the call with nothing written.
        try {
            // Only the first of the three slots is set. Gson leaves null fields out of its output
            // by default, so ids of 5 gives a one-field object. A null ids gives an empty JSON
            // object that all such calls share.
            var searchClickEventCilck = SearchFieldParams(ids, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // The payload is part of the match. Two calls with ids 5 share one row, which reaches
            // count 2, while a call with ids 6 keeps its own counter.
            var searchClickEvent = EventCacheStore.find(mCont,search_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            // Built from the same object with the same settings as data1, so the stored text
            // equals the lookup key and a later identical call finds this row.
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                // Worked case: a row at count 2 becomes 3 and is written back. A null count throws
                // here, and the catch drops the event.
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                // New rows start with id 0L and count 1. The second argument is the "sid" long
                // from AppPrefs.prefs turned to text, or the current time in milliseconds when no
                // sid is stored. In that case each such row carries its own timestamp.
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    search_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 搜索请求成功
     */
    fun searchSucceed(
        mCont: Context,
        searchKey: String?,
        resultNum: Int?,
    ){
        // Uses the same find-then-count flow as searchShow, with the search term and result count
        // forming the key.
        try {
            // searchKey and resultNum fill slots two and three, and slot one stays null. The same
            // term with a different result count serializes differently and so starts its own row.
            var searchClickEventCilck = SearchFieldParams(null, searchKey, resultNum)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,search_search_succeed,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                // Only count is changed before update, so the row keeps the sid it was created
                // with, even when the stored sid has since changed.
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    search_search_succeed,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 搜索页面搜索请求失败
     */
    fun searchFail(
        mCont: Context,
        failReason: String?,
    ){
        try {
            // failReason goes into the second slot, the one searchSucceed uses for the search
            // term. The two kinds of row stay apart only through their event names.
            var searchClickEventCilck = SearchFieldParams(null, failReason, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // Each distinct failReason text is its own row. A reason that embeds changing detail
            // therefore produces one row per variant rather than one growing count.
            var searchClickEvent = EventCacheStore.find(mCont,search_search_fail,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    search_search_fail,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 进入播放页面
     */
    fun playerOpen(
        mCont: Context,
        whichPlayer: Int,
        strId: String?,
        serId: Int?,
        soucre: String?,
        channel: String?,
        placement: String?,
        isFist: Int?,
         offSer: Int?
    ){
        // Records entry to the player with the count-or-insert flow.
        try {
            // Slots one to six take whichPlayer, strId, serId, soucre, channel and placement.
            // Slots seven to twelve are null, and isFist and offSer take thirteen and fourteen.
            // whichPlayer is a non-null Int, so slot one always appears in the JSON.
            var searchClickEventCilck = VideoPlayParams(whichPlayer, strId, serId, soucre, channel, placement, null, null, null, null, null, null, isFist, offSer)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // Every argument is in the key, so opening the same series from a different channel or
            // placement is counted in a separate row.
            var searchClickEvent = EventCacheStore.find(mCont,player_open,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_open,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 短剧播放请求时触发
     */
    fun playerEpisodePlay(
        mCont: Context,
        ids: Int?,
        strId: String?,
        episodeNum: Int?,
        serCount: Int?,
        isFist: Int?,
        offSer: Int?,
    ){
        try {
            // ids, strId and episodeNum fill slots one to three. offSer goes to slot nine,
            // serCount to eleven and isFist to twelve, and every other slot is null.
            var searchClickEventCilck = VideoPlayParams(ids, strId, episodeNum, null, null, null, null, null, offSer, null, serCount, isFist, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // A row is shared only when every non-null argument matches. Replaying one episode
            // raises that episode's count, while each new episodeNum inserts another row.
            var searchClickEvent = EventCacheStore.find(mCont,player_episode_play,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_episode_play,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 短剧结束播放
     */
    fun playerEpisodeEnd(
        mCont: Context,
        ids: Int?,
        strId: String?,
        episodeNum: Int?,
        plathTime: Long?,
        styl: Int?,
        proId: Int?,
        isFist: Int?,
        offSer: Int?,
    ){
        // Uses the count-or-insert flow of the other methods.
        try {
            // A missing play time is left out of the JSON. The arguments are positional. styl,
            // proId, isFist and offSer fill slots nine to twelve.
            var searchClickEventCilck = VideoPlayParams(ids, strId, episodeNum, null, null, null, plathTime?.toString(), null, styl, proId, isFist, offSer, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // The play time is part of the key. Two endings of the same episode with play times of
            // 30000 and 31000 give two rows at count 1, not one row at count 2.
            var searchClickEvent = EventCacheStore.find(mCont,player_episode_end,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_episode_end,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }



    /**
     * 点击展示出全屏模式的打开解锁弹框之后的关闭按钮时触发
     */
    fun playerUnlockSingleClose(
        mCont: Context,
        ids: Int?,
        seriesId: String?,
        episodeNum: Int?,
    ){
        // Builds the same payload shape as unlockPageShow. Only the event name keeps the close
        // count apart from the show count.
        try {
            // ids goes to slot two and seriesId to slot three, and slots four to thirteen are
            // null. Slots fourteen to sixteen hold fixed string constants, and episodeNum takes
            // slot seventeen. Fixed strings are written into the JSON, unlike nulls.
            var searchClickEventCilck = AdEventParams(null, ids, seriesId, null, null, null, null, null, null, null, null, null, null, "2", "0", "", episodeNum, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,player_unlock_single_close,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_unlock_single_close,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 点击未解锁视频后跳转解锁弹框时触发
     */
    fun unlockPageShow(
        mCont: Context,
        ids: Int?,
        seriesId: String?,
        episodeNum: Int?,
    ){
        // Logs player_unlock_single_show, not an event named after the method.
        try {
            // The argument layout is identical to playerUnlockSingleClose, with the eighteenth
            // slot null.
            var searchClickEventCilck = AdEventParams(null, ids, seriesId, null, null, null, null, null, null, null, null, null, null, "2", "0", "", episodeNum, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // Showing the dialog again for the same series and episode raises one row's count
            // instead of adding rows.
            var searchClickEvent = EventCacheStore.find(mCont,player_unlock_single_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_unlock_single_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 点击未解锁视频（非锁图片）时触发
     */
    fun unlockClickVideo(
        mCont: Context,
        ids: Int?,
        seriesId: String?,
        episodeNum: Int?,
        offSer: Int?,
    ){
        try {
            // Same layout as unlockPageShow plus offSer in the eighteenth and last slot, so clicks
            // that differ only in offSer are counted separately.
            var searchClickEventCilck = AdEventParams(null, ids, seriesId, null, null, null, null, null, null, null, null, null, null, "2", "0", "", episodeNum, offSer)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            // Logs player_unlock_single_click.
            var searchClickEvent = EventCacheStore.find(mCont,player_unlock_single_click,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_unlock_single_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 进入页面
     */

    fun launchOpen(
        mCont: Context,
        isFist: Int,
    ){
        try {
            // isFist fills the first of three slots. The other two are the ones tabShow fills, and
            // they stay null here. isFist is a non-null Int, so each distinct value gives its own
            // payload and its own row.
            var searchClickEventCilck = OpenShowParams(isFist,null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,launch_open,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    launch_open,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 隐私弹框展示
     */

    fun launchPrivacyShow(
        mCont: Context,
    ){
        // There is no params object and no Gson here. The lookup key and the stored payload are
        // the same constant, so calls to this method keep matching one row and only raise its
        // count.
        try {
            var searchClickEventCilck = ""

            var data1 = searchClickEventCilck
            var searchClickEvent = EventCacheStore.find(mCont,launch_privacy_show,data1)
            var data = searchClickEventCilck
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                // On the first call the insert stores that constant as data, and later calls' find
                // matches against it.
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    launch_privacy_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 隐私弹框同意点击
     */

    fun launchPrivacyAgreeClick(
        mCont: Context,
    ){
        // Uses the same constant-payload flow as launchPrivacyShow, keyed by
        // launch_privacy_agree_click.
        try {
            var searchClickEventCilck = ""

            var data1 = searchClickEventCilck
            var searchClickEvent = EventCacheStore.find(mCont,launch_privacy_agree_click,data1)
            var data = searchClickEventCilck
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    launch_privacy_agree_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 隐私弹框拒绝点击
     */

    fun launchPrivacyDisagreeClick(
        mCont: Context,
    ){
        // Uses the same constant-payload flow as launchPrivacyShow. The agree and disagree rows
        // stay separate only through their event names.
        try {
            var searchClickEventCilck = ""

            var data1 = searchClickEventCilck
            var searchClickEvent = EventCacheStore.find(mCont,launch_privacy_disagree_click,data1)
            var data = searchClickEventCilck
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    launch_privacy_disagree_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 底部栏的展示
     */
    fun tabShow(
        mCont: Context,
        id:Int,
        showPosition:Int? = null
    ){
        // showPosition defaults to null, so callers that omit it share one row per tab id.
        try {
            // id and showPosition fill slots two and three of the type launchOpen uses, and slot
            // one stays null. With id 3 and no position, the JSON holds only the id. A call with
            // id 3 and showPosition 1 starts another row.
            var searchClickEventCilck = OpenShowParams(null,id,showPosition)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,tab_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    tab_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }




    /**
     * 当用户在搜索框确定搜索后相关数据展示出来的时候触发
     */
    fun presentInterfaceSucceed(
        mCont: Context,
        searchKey: Int?,
    ){
        // Count-or-insert flow keyed by ellatia_present_interface_succeed.
        try {
            // searchKey is an Int here and goes into slot two. Slot three is fixed, and slots
            // fourteen to sixteen carry the same constants as the unlock events, so only searchKey
            // varies between rows.
            var searchClickEventCilck = AdEventParams(null, searchKey, "", null, null, null, null, null, null, null, null, null, null, "2", "0", "", null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,ellatia_present_interface_succeed,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_present_interface_succeed,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 当用户在搜索框确定搜索请求数据失败时触发
     */
    fun presentInterfaceFail(
        mCont: Context,
        failReason: String?,
    ){
        try {
            // Slot two is fixed at 0 and failReason goes into slot sixteen, where the other calls
            // put a constant. Each distinct failReason therefore gets its own row.
            var searchClickEventCilck = AdEventParams(null, 0, "", null, null, null, null, null, null, null, null, null, null, "2", "0", failReason, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(searchClickEventCilck)
            var searchClickEvent = EventCacheStore.find(mCont,ellatia_present_interface_fail,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(searchClickEventCilck)
            if (searchClickEvent!=null){
                searchClickEvent.count = searchClickEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,searchClickEvent)
            }else{
                searchClickEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_present_interface_fail,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,searchClickEvent)
            }
        }catch (t: Throwable){
        }
    }




    /**
     * 剧场标签展示
     */
    fun theaterTabShow(
         mCont: Context,
         sap:String?,
         location:Int,
         position:Int
    ){
        // Count-or-insert flow keyed by theater_tab_show.
        try {
            // location and position go to slots four and five, the slots theaterBlockShow fills
            // with vSource and vLocation. Slots two and three stay null. Both values are non-null
            // Ints, so the payload always holds them.
            var playEventClick = TheaterFieldParams(sap, null, null, location, position)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,theater_tab_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    theater_tab_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
            }
        }

    /**
     * 短剧区块展示
     */
    fun theaterBlockShow(
        mCont: Context,
        sap:String?,
        location:Int?,
        position:Int?,
        vSource:Int,
        vLocation:Int
    ){
        // Unlike most methods here, this one keeps at most one row per payload. It queries the
        // Room database directly and inserts only when nothing matches, so a count is never
        // raised.
        try {
            // All five slots are filled, in argument order.
            var playEventClick = TheaterFieldParams(sap, location, position, vSource, vLocation)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // On first use, opens the Room database named "events" and stores it in
            // EventDatabaseHolder so later calls reuse it. allowMainThreadQueries lets findEvent
            // below run on whatever thread the caller is on, the main thread included.
            if (EventDatabaseHolder.database == null) {
                EventDatabaseHolder.database = Room.databaseBuilder(mCont, EventEllatiaDatabase::class.java, "events")
                    .allowMainThreadQueries().build()
            }
            // findEvent takes the same event-name and JSON pair as EventCacheStore.find. A
            // non-null result means this block at this place was already recorded.
            var playEvent = EventDatabaseHolder.database!!.eventDao().findEvent(theater_block_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            // A match leaves the stored row untouched. Showing the same block at the same place
            // ten times yields one row at count 1, not count 10.
            if (playEvent!=null){
                // 已记录过的同一事件不重复记录
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    theater_block_show,
                    data,
                    1000107);
                // The insert goes through EventDatabaseHolder, not EventCacheStore, matching the
                // store queried above.
                EventDatabaseHolder.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
            }
        }

    /**
     * 短剧区块点击
     */
    fun theaterBlockClick(
        mCont: Context,
        sap:String?,
        location:Int?,
        position:Int?,
        vSource:Int,
        vLocation:Int
    ){
        // Uses the same payload as theaterBlockShow, but clicks go through EventCacheStore and
        // raise the count. Ten clicks on one block give one row at count 10.
        try {
            var playEventClick = TheaterFieldParams(sap, location, position, vSource, vLocation)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,theater_block_click,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    theater_block_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
            }
        }




    /**
     * 播放开始
     */
    fun playerPlay(
        mCont: Context,
        sap:Int?,
        location:Int?,
        platId:String?,
        episodes:Int?
    ){
        // Count-or-insert flow keyed by player_play.
        try {
            // sap fills slot one, location slot three, platId slot seven and episodes slot eight,
            // and all other slots are null. A change in platId alone is enough to start a new row.
            var playEventClick = VideoPlayParams(sap, null, location, null, null, null, platId, episodes, null, null, null, null, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,player_play,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_play,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 解锁广告无填充时触发
     */
    fun unlockAdNoFill(
        mCont: Context,
        advertId:Int?,
        advertName:String?
    ){
        // Logs player_unlock_nofill_trigger.
        try {
            // advertId and advertName take slots two and three, followed by the fixed constants
            // shared with the unlock and notice events. One row is kept per pair of advert id and
            // name.
            var playEventClick = AdEventParams(null, advertId, advertName, null, null, null, null, null, null, null, null, null, null, "2", "0", "", null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,player_unlock_nofill_trigger,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    player_unlock_nofill_trigger,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }





    /**
     * 点击精选列表头部的收藏图标
     */
    fun discoverySelectCollectClick(
        mCont: Context,
        sap:Int?,
    ){
        // Count-or-insert flow keyed by discovery_select_collect_click.
        try {
            // Only sap is set, so all clicks with one sap value raise one shared count. A null sap
            // serializes to an empty JSON object, and all such clicks are grouped in one row.
            var playEventClick = VideoPlayParams(sap, null, null, null, null, null, null,null, null, null, null, null,null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont, discovery_select_collect_click, data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    discovery_select_collect_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 精选列表播放结束
     */
    fun playerPlayEnd(
        mCont: Context,
        sap:Int?,
        platId:String?,
        episodes:Int?,
        styl:Int?,
        proId:Int?
    ){
        // Logs discovery_select_end. Like theaterBlockShow, it records each distinct payload once
        // and does not count repeats.
        try {
            // sap, platId and episodes fill slots one to three, and styl and proId take slots nine
            // and ten, the same slots playerEpisodeEnd uses for those two values.
            var playEventClick = VideoPlayParams(sap, platId, episodes, null, null, null, null, null, styl, proId, null, null, null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // Uses the same first-use creation of the shared Room database as theaterBlockShow.
            // Whichever of the two methods runs first builds it.
            if (EventDatabaseHolder.database == null) {
                EventDatabaseHolder.database = Room.databaseBuilder(mCont, EventEllatiaDatabase::class.java, "events")
                    .allowMainThreadQueries().build()
            }
            var playEvent = EventDatabaseHolder.database!!.eventDao().findEvent(discovery_select_end,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            // Ending the same episode twice with equal styl and proId leaves a single row at count
            // 1.
            if (playEvent!=null){
                // 已记录过的同一事件不重复记录
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    discovery_select_end,
                    data,
                    1000107);
                EventDatabaseHolder.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }



    /**
     *进入视频播放全屏并且视频加载成功
     */
    fun playerPlaySucceed(
        mCont: Context,
        sap:Int?,
        platId:String?,
        episodes:Int?
    ){
        // Logs discovery_select_play with the count-or-insert flow, so repeats raise the count,
        // unlike playerPlayEnd.
        try {
            // sap, platId and episodes take the same first three slots as in playerPlayEnd, so a
            // play row and its end row carry those fields in matching places.
            var playEventClick = VideoPlayParams(sap, platId, episodes, null, null, null, null, null,null, null, null, null,null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,discovery_select_play,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    discovery_select_play,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 短剧展示
     */
    fun  resourceEllatiaShow(
        mCont: Context,
        platId:Int?,
        episodes:Int?,
        seriesId:String?,
        episodeId:String?,
        advertId:Int?,
        advertName:String?,
        disTime:Int?
    ){
        // Count-or-insert flow keyed by ellatia_show.
        try {
            // The last slot is fixed at 0 and the seventh (the click's page number) is left null.
            // disTime goes into the eighth slot, as in the click event.
            var playEventClick = ResourceCorrelationParams(platId, episodes, seriesId, episodeId, advertId, advertName,null, disTime,0)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // disTime is part of the key, so the same episode shown with a different disTime value
            // starts a new row.
            var playEvent = EventCacheStore.find(mCont,ellatia_show,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_show,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 短剧点击
     */
    fun  resourceEllatiaClick(
        mCont: Context,
        platId:Int?,
        episodes:Int?,
        seriesId:String?,
        episodeId:String?,
        advertId:Int?,
        advertName:String?,
        disTime:Int?,
        disNum:Int?,
        pageNum:Int?
    ){
        // Count-or-insert flow keyed by ellatia_click.
        try {
            // The first six slots match resourceEllatiaShow, followed by pageNum, disTime and
            // disNum. A click on the same item from page 1 and from page 2 gives two rows.
            var playEventClick = ResourceCorrelationParams(platId, episodes, seriesId, episodeId, advertId, advertName,pageNum,disTime, disNum)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ellatia_click,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 发起广告的第三方sdk同意合格时触发
     */
    fun adRequestSucceed(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        duration: String,
        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_reqsucc.
        try {
            // Slot one is null and ids goes to slot two. seriesId takes slot four, leaving slot
            // three null, and acrossTime through status fill five to ten. Slot eleven is null,
            // ecpm and adResult take twelve and thirteen, and duration takes slot fifteen in place
            // of the constant most ad events put there. feedback goes to seventeen.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, "2", duration, "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // acrossTime, ecpm and duration all belong to the key. Requests that differ in any of
            // them are stored as separate rows.
            var playEvent = EventCacheStore.find(mCont,ad_reqsucc,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_reqsucc,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }
    /**
     * 向三方发起请求时
     */
    fun adRequest(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,

        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_request.
        try {
            // The layout matches adRequestSucceed up to slot ten. Slots eleven to thirteen are
            // null, and slot fifteen holds the fixed constant.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, null, null, "2", "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ad_request,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_request,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 发起广告的第三方sdk失败回调时触发
     */
    fun adRequestFill(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        adEcode: String,
        duration: String,
        feedback: Int?,
    ){
        // Logs ad_reqfail, paired with adRequestSucceed for the same request fields.
        try {
            // adEcode takes slot eleven, which the other ad events leave null, and duration takes
            // slot fifteen. ecpm and adResult stay null.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, adEcode, null, null, "2", duration, "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // Each error code forms its own row. Two failures with the same code, slot, duration
            // and other fields raise one count.
            var playEvent = EventCacheStore.find(mCont,ad_reqfail,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
               EventCacheStore. update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_reqfail,
                    data,
                    1000107);
               EventCacheStore. insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 广告被用户领取奖励
     */
    fun adVideoReceiveAward(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_adaward.
        try {
            // Uses the same layout as adVideoPlayFinish and adVideoClick. Only the event name
            // separates an award from a finish or a click with equal arguments.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, "2", "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ad_adaward,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_adaward,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 广告_开始播放
     */
    fun adVideoPlay(
        mCont: Context,
        ids:String?,
        seriesId: Int?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        adType: String?,
        ecpm: String,
        adResult: String?,
        feedback: Int?,
    ){
        // Logs ad_adexpose with the count-or-insert flow.
        try {
            // Here ids fills the first slot and seriesId the second. acrossTime through status sit
            // in the same slots as in adVideoPlayFinish, and adType takes slot fourteen as in
            // adRenderSucceed.
            var playEventClick = AdEventParams(ids, seriesId, null, null, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, adType, "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // When ids is non-null, slot one is set here, which the other ad events leave null.
            // Rows from this method therefore never share a payload with theirs.
            var playEvent = EventCacheStore.find(mCont,ad_adexpose,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_adexpose,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 广告_结束播放
     */
    fun adVideoPlayFinish(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_adfinish.
        try {
            // Common ad layout: slot one is null, ids goes in two and seriesId in four, and
            // acrossTime through status fill five to ten. ecpm and adResult take twelve and
            // thirteen, slots fourteen to sixteen hold fixed constants and feedback takes
            // seventeen.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, "2", "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ad_adfinish,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_adfinish,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    // 广告_点击
    fun adVideoClick(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_adclick, with the same payload layout as
        // adVideoPlayFinish.
        try {
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, "2", "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // A click whose fields equal an earlier click's raises that row's count. Changing ecpm
            // or acrossTime, for example, inserts a new row.
            var playEvent = EventCacheStore.find(mCont,ad_adclick,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_adclick,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 广告_渲染成功
     */
    fun adRenderSucceed(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        adType: String?,
        feedback: Int?,
    ){
        // Logs the value of ellatia_ad_render with the count-or-insert flow.
        try {
            // Common ad layout, except that adType takes slot fourteen in place of the fixed
            // constant. A null adType is left out of the JSON, so that payload differs from one
            // holding the constant.
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, adType, "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ellatia_ad_render,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_ad_render,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }


    /**
     * 广告_跳过
     */
    fun adVideoNoRewardSkip(
        mCont: Context,
        ids:Int?,
        seriesId: String?,
        acrossTime: String?,
        adCount: String?,
        slotId: String?,
        adPositionn: String?,
        media: String?,
        status: String?,
        ecpm: String,
        adResult: String?,
        feedback: Int?,
    ){
        // Count-or-insert flow keyed by ad_adskip, using the common ad layout.
        try {
            var playEventClick = AdEventParams(null, ids, null, seriesId, acrossTime, adCount, slotId, adPositionn, media, status, null, ecpm, adResult, "2", "0", "", feedback, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            // A skip and a finish with equal arguments build identical JSON, so only the event
            // name keeps their counts apart.
            var playEvent = EventCacheStore.find(mCont,ad_adskip,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ad_adskip,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }

    /**
     * 播放页公告栏点击
     */
    fun ellatiaNoticeClick(
        mCont: Context,
        ids:Int?,
    ){
        // Count-or-insert flow keyed by ellatia_notice_click.
        try {
            // Only ids varies, since slot three and slots fourteen to sixteen are fixed. One row
            // per ids value carries the click count, with the same layout presentInterfaceSucceed
            // builds.
            var playEventClick = AdEventParams(null, ids, "", null, null, null, null, null, null, null, null, null, null, "2", "0", "", null, null)

            var gson1 =GsonBuilder().disableHtmlEscaping().create()
            var data1 = gson1.toJson(playEventClick)
            var playEvent = EventCacheStore.find(mCont,ellatia_notice_click,data1)
           var gson =GsonBuilder().disableHtmlEscaping().create()
            var data = gson.toJson(playEventClick)
            if (playEvent!=null){
                playEvent.count = playEvent.count!!.toInt()+1
                EventCacheStore.update(mCont,playEvent)
            }else{
                playEvent =  EventRecord(0L,
                    AppPrefs.prefs!!.getLong("sid", System.currentTimeMillis()).toString(),
                    1,
                    ellatia_notice_click,
                    data,
                    1000107);
                EventCacheStore.insert(mCont,playEvent)
            }
        }catch (t: Throwable){
        }
    }

}
