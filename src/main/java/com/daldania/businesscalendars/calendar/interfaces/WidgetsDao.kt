/*
 * Room DAO that finds or deletes the stored row for a widget id; findByWidgetId gives null when
 * there is no row.
 */
package com.daldania.businesscalendars.calendar.interfaces

import androidx.room.Dao
import androidx.room.Query
import com.daldania.businesscalendars.calendar.databases.`object`.Widget

@Dao
interface WidgetsDao {
    @Query("DELETE FROM widgets WHERE widget_id = :widgetId")
    fun deleteByWidgetId(widgetId: Int)

    @Query("SELECT * FROM widgets WHERE widget_id = :widgetId")
    fun findByWidgetId(widgetId: Int): Widget?
}
