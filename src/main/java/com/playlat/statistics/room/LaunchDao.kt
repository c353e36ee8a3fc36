/*
 * Room queries that list every LaunchRecord row or delete them all.
 */
package com.playlat.statistics.room

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LaunchDao {
    @Query("SELECT * FROM LaunchRecord")
    fun getAll(): List<LaunchRecord>

    @Query("DELETE FROM LaunchRecord")
    fun delete()
}
