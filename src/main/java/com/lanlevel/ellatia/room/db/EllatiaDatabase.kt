package com.lanlevel.ellatia.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanlevel.ellatia.network.response.Ellatia

/**
 * Schema is version 1 with export off; changing Ellatia's columns needs a version bump and a
 * migration.
 */
@Database(entities = [Ellatia::class], version = 1, exportSchema = false)
abstract class EllatiaDatabase : RoomDatabase() {
    abstract fun ellatiaDao(): EllatiaDao
}
