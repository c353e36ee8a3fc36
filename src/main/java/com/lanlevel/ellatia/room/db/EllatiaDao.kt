package com.lanlevel.ellatia.room.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanlevel.ellatia.network.response.Ellatia

/**
 * Local dramas: every row is a watched drama; isFollowing = 1 marks the followed ones.
 * Lists come in insertion order; the screens reverse them to show the newest first.
 */
@Dao
interface EllatiaDao {
    @Query("SELECT * FROM Ellatia WHERE id = :id LIMIT 1")
    fun getEllatia(id: String): Ellatia?

    @Query("SELECT * FROM Ellatia WHERE id = :id LIMIT 1")
    fun findById(id: String): Ellatia?

    @Query("SELECT * FROM Ellatia WHERE isFollowing = 1 ORDER BY rowid")
    fun queryPursuit(): MutableList<Ellatia>?

    @Query("SELECT * FROM Ellatia ORDER BY rowid")
    fun queryRecords(): MutableList<Ellatia>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ellatia: Ellatia)

    @Update
    fun update(ellatia: Ellatia)
}
