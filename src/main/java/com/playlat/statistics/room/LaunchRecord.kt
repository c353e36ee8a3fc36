package com.playlat.statistics.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One app launch of a session, sent with the station report.
 */
@Entity
data class LaunchRecord(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var sid: String?,
    var startTime: Long?
)
