/*
 * Room database at schema version 1 that holds only EventRecord rows, reached through eventDao.
 */
package com.playlat.statistics.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [EventRecord::class], version = 1, exportSchema = false)
abstract class EventEllatiaDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
