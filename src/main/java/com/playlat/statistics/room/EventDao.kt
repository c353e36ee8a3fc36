/*
 * Room queries for event rows: the name-and-data lookup that counting uses, plus listing and
 * deleting all rows.
 */
package com.playlat.statistics.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface EventDao {
    /**
     * Matches both columns exactly; LIMIT 1 returns only one row if duplicates exist.
     */
    @Query("SELECT * FROM EventRecord WHERE name = :name AND data = :data LIMIT 1")
    fun findEvent(name: String, data: String): EventRecord?

    @Query("SELECT * FROM EventRecord")
    fun getAll(): List<EventRecord>

    @Query("DELETE FROM EventRecord")
    fun delete()

    @Insert
    fun insert(record: EventRecord)

    @Update
    fun update(record: EventRecord)
}
