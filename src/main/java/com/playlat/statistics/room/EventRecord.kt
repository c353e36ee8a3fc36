package com.playlat.statistics.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics event; a repeat of the same name and data raises count instead of adding a row.
 */
@Entity
data class EventRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var sid: String,
    var count: Int?,
    var name: String,
    var data: String,
    var version: Int
)
