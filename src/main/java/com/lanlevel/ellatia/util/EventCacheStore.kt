/*
 * Finds, inserts and updates event rows by name and data, which is how ReportUtil's counters store
 * repeats. Each call goes through EventDatabaseHolder.get, so the first call builds the database.
 * It also offers a click-listener shortcut and a status bar height lookup.
 */
package com.lanlevel.ellatia.util

import android.content.Context
import android.view.View
import database.EventDatabaseHolder
import com.playlat.statistics.room.EventRecord

/**
 * Event rows in the "events" database, plus two view helpers the screens share.
 */
object EventCacheStore {
    fun find(context: Context, name: String, data: String): EventRecord? =
        EventDatabaseHolder.get(context).eventDao().findEvent(name, data)

    fun insert(context: Context, record: EventRecord) = EventDatabaseHolder.insert(context, record)

    fun update(context: Context, record: EventRecord) = EventDatabaseHolder.get(context).eventDao().update(record)

    fun clickListener(view: View, block: () -> Unit) = view.setOnClickListener { block() }

    fun getStatusBarHeight(context: Context?): Int {
        // A null context gives 0.
        val res = context?.resources ?: return 0
        // Looks up the platform's own status_bar_height dimension by name.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, so this also yields 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
