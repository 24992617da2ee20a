/*
 * Room DAO for the events table, plus one event_types lookup; EventsDao_Impl carries out each
 * query. Single-event lookups return null when no row matches.
 */
package com.daldania.businesscalendars.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType

@Dao
interface EventsDao {
    /**
     * Replaces any row with the same id and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(event: Event): Long

    @Query("SELECT * FROM events")
    fun getAllEvents(): List<Event>

    /** Events that don't repeat and overlap the range [fromTS, toTS]. */
    @Query("SELECT * FROM events WHERE repeat_interval = 0 AND start_ts <= :toTS AND end_ts >= :fromTS")
    fun getOneTimeEventsFromTo(fromTS: Long, toTS: Long): List<Event>

    /** Repeating events that start before toTS and whose date limit isn't before fromTS. */
    @Query("SELECT * FROM events WHERE repeat_interval != 0 AND start_ts <= :toTS AND (repeat_limit <= 0 OR repeat_limit >= :fromTS)")
    fun getRepeatableEventsFromTo(fromTS: Long, toTS: Long): List<Event>

    /**
     * The one argument is matched against title, location and description; wildcards such as
     * %meet% must already be part of it.
     */
    @Query("SELECT * FROM events WHERE title LIKE :searchQuery OR location LIKE :searchQuery OR description LIKE :searchQuery")
    fun getEventsForSearch(searchQuery: String): List<Event>

    /**
     * One row per id found; ids with no row are simply absent from the result.
     */
    @Query("SELECT * FROM events WHERE id IN (:ids)")
    fun getEventsByIds(ids: List<Long>): List<Event>

    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventWithId(id: Long): Event?

    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventOrTaskWithId(id: Long): Event?

    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventById(id: Long): Event?

    @Query("SELECT id FROM events WHERE import_id LIKE :importId")
    fun getEventIdWithImportId(importId: String): Long?

    @Query("SELECT id FROM events WHERE event_type IN (:eventTypeIds)")
    fun getEventIdsByEventType(eventTypeIds: List<Long>): List<Long>

    /**
     * Reads event_types, not events, by its calendar id column.
     */
    @Query("SELECT * FROM event_types WHERE caldav_calendar_id = :calendarId")
    fun getEventTypeWithCalDAVCalendarId(calendarId: Int): EventType?

    @Query("UPDATE events SET flags = :flags WHERE id = :id")
    fun updateCompletedStatus(id: Long, flags: Int)

    /**
     * Overwrites the whole flags value rather than combining it with the stored one.
     */
    @Query("UPDATE events SET flags = :flags WHERE id = :id")
    fun updateEventFlags(id: Long, flags: Int)

    @Query("DELETE FROM events WHERE id IN (:ids)")
    fun deleteEvents(ids: List<Long>)

    /**
     * Deletes the events of every type linked to any of the given calendar ids, but leaves the
     * types themselves.
     */
    @Query("DELETE FROM events WHERE event_type IN (SELECT id FROM event_types WHERE caldav_calendar_id IN (:calendarIds))")
    fun deleteEventsWithCalendarIds(calendarIds: List<Int>)
}
