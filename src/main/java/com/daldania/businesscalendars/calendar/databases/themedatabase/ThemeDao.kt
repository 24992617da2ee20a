/*
 * Insert replaces any themes row with the same key and returns its row id; getById returns null
 * when no row matches.
 */
package com.daldania.businesscalendars.calendar.databases.themedatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThemeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: ThemeData): Long


    @Query("SELECT * FROM themes WHERE id = :id")
    fun getById(id: Long): ThemeData?

}
