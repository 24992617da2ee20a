/*
 * Room DAO for the moods table: it reads all rows or a time window, inserts or overwrites by id,
 * and deletes by id.
 */
package com.daldania.businesscalendars.calendar.databases.mooddatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MoodDao {

    @Query("SELECT * FROM moods")
    fun getAll(): List<MoodData>

    /**
     * Returns the new row id, and an insert with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: MoodData): Long

    @Query("DELETE FROM moods WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Both bounds are inclusive, and fromTS greater than toTS yields an empty list.
     */
    @Query("SELECT * FROM moods WHERE mood_time <= :toTS AND mood_time >= :fromTS")
    fun getByTimeRange(fromTS: Long, toTS: Long): List<MoodData>

}
