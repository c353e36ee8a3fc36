/*
 * Builds the events Room database on the application context the first time it is needed and
 * caches it in database, so later calls reuse that instance. Using the application context keeps
 * the database from holding a screen's context.
 */
package database

import android.content.Context
import androidx.room.Room
import com.playlat.statistics.room.EventEllatiaDatabase
import com.playlat.statistics.room.EventRecord

/**
 * Holds the analytics events database ("events"), built on first use.
 */
object EventDatabaseHolder {
    @JvmField
    var database: EventEllatiaDatabase? = null

    /**
     * allowMainThreadQueries lets the DAO calls from EventCacheStore and ReportUtil run on any
     * thread, including the UI thread.
     */
    @JvmStatic
    fun get(context: Context): EventEllatiaDatabase = database
        ?: Room.databaseBuilder(context.applicationContext, EventEllatiaDatabase::class.java, "events")
            .allowMainThreadQueries().build().also { database = it }

    @JvmStatic
    fun insert(context: Context, record: EventRecord) = get(context).eventDao().insert(record)
}
