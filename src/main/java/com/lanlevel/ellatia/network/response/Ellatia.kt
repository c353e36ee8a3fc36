package com.lanlevel.ellatia.network.response

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/**
 * One drama, as the server sends it and as the history and follow lists store it.
 * isFollowing is 1 when followed; lockedEpisodeIndex is the local count of playable episodes.
 * id is stored as text, so it is not SQLite's rowid and the rowid keeps the order rows were stored in.
 */
@Entity
data class Ellatia(
    @PrimaryKey
    @ColumnInfo(typeAffinity = ColumnInfo.TEXT)
    @field:TypeConverters(Ellatia.IdText::class)
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("cover_url")
    var coverUrl: String? = null,
    @SerializedName("episode_total")
    var episodeTotal: Int? = null,
    @SerializedName("is_end")
    var isEnd: String? = null,
    @SerializedName("is_following")
    var isFollowing: Int = 0,
    @SerializedName("watching_episode_index")
    var watchingEpisodeIndex: String? = null,
    @SerializedName("watching_episode_video_url")
    var watchingEpisodeVideoUrl: String? = null,
    @SerializedName("locked_episode_index")
    var lockedEpisodeIndex: Int = 0,
    @SerializedName("asset_id")
    var assetId: String? = null
) {
    class IdText {
        @TypeConverter
        fun toText(id: Int) = id.toString()

        @TypeConverter
        fun toId(text: String) = text.toInt()
    }
}
