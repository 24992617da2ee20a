/*
 * Room DAO for the event_types table, whose annotated SQL EventTypesDao_Impl runs; single-row
 * lookups return null when no row matches.
 */
package com.daldania.businesscalendars.calendar.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.daldania.businesscalendars.calendar.databases.`object`.EventType

@Dao
interface EventTypesDao {
    /**
     * Sorted by title, so callers get the types in alphabetical order.
     */
    @Query("SELECT * FROM event_types ORDER BY title ASC")
    fun getAll(): List<EventType>

    @Query("SELECT * FROM event_types WHERE id = :id")
    fun getEventTypeWithId(id: Long): EventType?

    @Query("SELECT id FROM event_types WHERE title = :title COLLATE NOCASE")
    fun getEventTypeIdWithTitle(title: String): Long?

    @Query("SELECT * FROM event_types WHERE caldav_calendar_id = :calendarId")
    fun getEventTypeWithCalDAVCalendarId(calendarId: Int): EventType?

    @Query("SELECT * FROM event_types WHERE caldav_calendar_id = :calendarId")
    fun getEventTypeByCalendarId(calendarId: Int): EventType?

    /** The type's own colour and the other colours its events carry. */
    @Query("SELECT color FROM event_types WHERE id = :eventTypeId UNION SELECT DISTINCT color FROM events WHERE event_type = :eventTypeId AND color != 0")
    fun getEventTypeColors(eventTypeId: Long): List<Int>

    /**
     * A type whose id already exists replaces that row; the returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(eventType: EventType): Long

    /**
     * Removes rows by each type's id.
     */
    @Delete
    fun deleteEventTypes(eventTypes: List<EventType>)
}
