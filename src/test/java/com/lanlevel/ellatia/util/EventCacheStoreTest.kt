/*
 * Stores three launchOpen events and expects two rows: the repeated argument 1 raises its row's
 * count to 2, and argument 0 adds a row with count 1. After each test the held database is closed
 * and the holder cleared, so no open database carries into the next test.
 */
package com.lanlevel.ellatia.util

import com.lanlevel.ellatia.station.AnalyticsManage
import database.EventDatabaseHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventCacheStoreTest {
    @After
    fun close() {
        EventDatabaseHolder.database?.close()
        EventDatabaseHolder.database = null
    }

    @Test
    fun aRepeatedEventRaisesItsCountAndANewOneAddsARow() {
        val context = RuntimeEnvironment.getApplication()
        AnalyticsManage.launchOpen(context, 1)
        AnalyticsManage.launchOpen(context, 1)
        AnalyticsManage.launchOpen(context, 0)
        val rows = EventDatabaseHolder.database!!.eventDao().getAll()
        assertEquals(listOf(2, 1), rows.map { it.count })
    }
}
