/*
 * Room database at schema version 1 that holds only LaunchRecord rows, reached through launchDao.
 */
package com.playlat.statistics.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LaunchRecord::class], version = 1, exportSchema = false)
abstract class LaunchEllatiaDatabase : RoomDatabase() {
    abstract fun launchDao(): LaunchDao
}
