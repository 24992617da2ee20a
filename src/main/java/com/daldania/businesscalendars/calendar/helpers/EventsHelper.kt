/*
 * Keeps events and event types in the local databases, mirrors event changes to CalDAV when asked,
 * and expands repeating events into dated occurrences. Each public method does its database work
 * synchronously on the calling thread and only then hands the result to onUiThread. Saving through
 * insertEvent also schedules the event's next reminder. getEvents joins one-time events with
 * occurrences that getOccurrences builds period by period from getCandidates. It then drops events
 * whose type belongs to a hidden CalDAV calendar. Many public methods are alternate names that
 * forward to one of these.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.isMonthlyRepeat
import com.daldania.businesscalendars.calendar.extensions.isWeeklyRepeat
import com.daldania.businesscalendars.calendar.extensions.isYearlyRepeat
import com.daldania.businesscalendars.calendar.extensions.scheduleNextEventReminder
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Reads and writes events and event types, and spreads a repeating event into its occurrences.
 * Times are in seconds. Callbacks run on the UI thread.
 */
class EventsHelper(val context: Context) {
    private val eventsDB = context.eventsDB
    private val eventTypesDB = context.eventTypesDB

    private fun onUiThread(action: () -> Unit) {
        // On the main thread the action runs immediately, before the calling method returns; from
        // any other thread it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }

    // Event types

    fun getEventTypes(): List<EventType> = eventTypesDB.getAll()

    fun getEventTypes(activity: Activity, showWritableOnly: Boolean, callback: (ArrayList<EventType>) -> Unit) {
        val eventTypes = ArrayList(getEventTypes())
        onUiThread { callback(eventTypes) }
    }

    fun fetchEvents(activity: Activity, showWritableOnly: Boolean, callback: (ArrayList<EventType>) -> Unit) =
        getEventTypes(activity, showWritableOnly, callback)

    fun getEventTypeIdWithTitle(title: String) = eventTypesDB.getEventTypeIdWithTitle(title) ?: -1L

    fun getEventTypeWithCalDAVCalendarId(calendarId: Int) = eventTypesDB.getEventTypeWithCalDAVCalendarId(calendarId)

    fun getEventTypeByCalendarId(calendarId: Int) = eventTypesDB.getEventTypeByCalendarId(calendarId)

    fun insertOrUpdateEventTypeSync(eventType: EventType): Long {
        // The id the store returns is written back onto eventType, so the caller's object carries
        // it after the call.
        eventType.id = eventTypesDB.insertOrUpdate(eventType)
        return eventType.id!!
    }

    fun insertOrUpdateEventType(activity: Activity, eventType: EventType, callback: ((newEventTypeId: Long) -> Unit)? = null) {
        val id = insertOrUpdateEventTypeSync(eventType)
        onUiThread { callback?.invoke(id) }
    }

    /** Deletes the types; their events go too, or move to the default type 1. */
    fun deleteEventTypes(eventTypes: ArrayList<EventType>, deleteEvents: Boolean) {
        // Types without an id are skipped. Their events are deleted or reassigned to type 1 before
        // the type rows themselves are removed.
        val typeIds = eventTypes.mapNotNull { it.id }
        val eventIds = eventsDB.getEventIdsByEventType(typeIds)
        if (deleteEvents) {
            eventsDB.deleteEvents(eventIds)
        } else {
            eventsDB.getEventsByIds(eventIds).forEach {
                it.eventType = 1L
                eventsDB.insertOrUpdate(it)
            }
        }
        eventTypesDB.deleteEventTypes(eventTypes)
    }

    fun doEventTypesContainEvents(eventTypeIds: ArrayList<Long?>, callback: (contain: Boolean) -> Unit) {
        val contain = eventsDB.getEventIdsByEventType(eventTypeIds.filterNotNull()).isNotEmpty()
        onUiThread { callback(contain) }
    }

    // Writing events

    fun insertEvent(event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: ((id: Long) -> Unit)? = null) {
        // The local save comes first, so the event already carries its id when it is sent to
        // CalDAV and when its reminder is scheduled.
        event.id = eventsDB.insertOrUpdate(event)
        if (addToCalDAV) context.calDAVHelper.updateCalDAVEvent(event)
        val id = event.id!!
        context.scheduleNextEventReminder(event, showToasts)
        onUiThread { callback?.invoke(id) }
    }

    fun insertOrUpdateEvent(event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: ((newEventId: Long) -> Unit)? = null) =
        insertEvent(event, addToCalDAV, showToasts, callback)

    fun insertOrUpdate(event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: ((newEventId: Long) -> Unit)? = null) =
        insertEvent(event, addToCalDAV, showToasts, callback)

    /**
     * insertOrUpdateEventAsync, updateEvent and saveEvent drop the new id before calling back.
     * updateEvent sets CalDAV and toasts to true unless told otherwise, and saveEvent relies on
     * those defaults.
     */
    fun insertOrUpdateEventAsync(event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: (() -> Unit)? = null) =
        insertEvent(event, addToCalDAV, showToasts) { callback?.invoke() }

    fun updateEvent(event: Event, updateAtCalDAV: Boolean = true, showToasts: Boolean = true, callback: (() -> Unit)? = null) =
        insertEvent(event, updateAtCalDAV, showToasts) { callback?.invoke() }

    fun saveEvent(event: Event, callback: () -> Unit) = updateEvent(event, callback = callback)

    // Deleting events and occurrences

    /** Deletes the event with all its occurrences and the occurrences saved apart from it (parentId). */
    fun deleteEvent(id: Long, deleteFromCalDAV: Boolean) {
        // The CalDAV deletion happens only if the event is still stored, and it runs before the
        // local rows are removed.
        if (deleteFromCalDAV) eventsDB.getEventWithId(id)?.let { context.calDAVHelper.deleteCalDAVEvent(it) }
        // Reads every stored event to find those whose parentId is this one, then removes them
        // together with the event in one call.
        val children = eventsDB.getAllEvents().filter { it.parentId == id }.mapNotNull { it.id }
        eventsDB.deleteEvents(children + id)
    }

    fun deleteEventSeries(id: Long, deleteFromCalDAV: Boolean) = deleteEvent(id, deleteFromCalDAV)

    /** Skips the occurrence starting at occurrenceTS; an event that doesn't repeat is deleted. */
    fun addEventRepetitionException(id: Long, occurrenceTS: Long, addToCalDAV: Boolean) {
        val event = eventsDB.getEventWithId(id) ?: return
        // A repeatInterval of 0 marks a one-off event, so the whole event is removed, with
        // addToCalDAV deciding whether CalDAV drops it too.
        if (event.repeatInterval == 0) {
            deleteEvent(id, addToCalDAV)
            return
        }
        val dayCode = getDayCode(occurrenceTS)
        // Each day code is stored only once; a repeated request leaves both the event and CalDAV
        // untouched.
        if (!event.repetitionExceptions.contains(dayCode)) {
            event.repetitionExceptions.add(dayCode)
            eventsDB.insertOrUpdate(event)
            if (addToCalDAV) context.calDAVHelper.updateCalDAVEvent(event)
        }
    }

    fun addRepeatException(id: Long, occurrenceTS: Long, addToCalDAV: Boolean) = addEventRepetitionException(id, occurrenceTS, addToCalDAV)

    fun addEventRepeatException(id: Long, occurrenceTS: Long, addToCalDAV: Boolean) = addEventRepetitionException(id, occurrenceTS, addToCalDAV)

    fun excludeEventOccurrence(id: Long, occurrenceTS: Long, addToCalDAV: Boolean) = addEventRepetitionException(id, occurrenceTS, addToCalDAV)

    fun deleteEventInstance(id: Long, occurrenceTS: Long, deleteFromCalDAV: Boolean) = addEventRepetitionException(id, occurrenceTS, deleteFromCalDAV)

    /**
     * deleteOccurrence always updates CalDAV, while deleteEventInstance passes its own flag on.
     */
    fun deleteOccurrence(id: Long, occurrenceTS: Long) = addEventRepetitionException(id, occurrenceTS, true)

    /** Ends the series before occurrenceTS; from its first occurrence on, the whole event goes. */
    fun addRepeatLimit(id: Long, occurrenceTS: Long) = deleteFutureOccurrences(id, occurrenceTS, true)

    fun addEventRepetitionLimit(id: Long, occurrenceTS: Long) = addRepeatLimit(id, occurrenceTS)

    fun addEventRepeatLimit(id: Long, occurrenceTS: Long) = addRepeatLimit(id, occurrenceTS)

    fun deleteFromOccurrence(id: Long, occurrenceTS: Long) = addRepeatLimit(id, occurrenceTS)

    fun deleteFutureOccurrences(id: Long, occurrenceTS: Long, deleteFromCalDAV: Boolean) {
        val event = eventsDB.getEventWithId(id) ?: return
        // An occurrence at or before the start leaves nothing of the series, so the whole event is
        // deleted.
        if (occurrenceTS <= event.startTS) {
            deleteEvent(id, deleteFromCalDAV)
        } else {
            // A positive repeatLimit is an end timestamp that getOccurrences stops after. With an
            // occurrence at 5000 the limit becomes 4999, so 5000 is no longer produced. Any count
            // limit (a negative value) is replaced.
            event.repeatLimit = occurrenceTS - 1
            eventsDB.insertOrUpdate(event)
            if (deleteFromCalDAV) context.calDAVHelper.updateCalDAVEvent(event)
        }
    }

    // Reading events

    /** Every occurrence overlapping [fromTS, toTS], sorted by start; without a range, all up to a year ahead. */
    fun getEvents(fromTS: Long = 0L, toTS: Long = DateTime.now().plusYears(1).toEpochSeconds(), callback: (events: ArrayList<Event>) -> Unit) {
        // The default toTS is computed on each call as one year from now. One-time events come
        // straight from the store, and each repeating event is expanded within the same range.
        val events = ArrayList<Event>(eventsDB.getOneTimeEventsFromTo(fromTS, toTS))
        eventsDB.getRepeatableEventsFromTo(fromTS, toTS).forEach { events.addAll(getOccurrences(it, fromTS, toTS)) }
        val hiddenIds = context.config.hiddenCalendarIds
        // Only types with a non-zero caldavCalendarId in Config's hidden list are hidden; events
        // of types with caldavCalendarId 0 are never removed here.
        val hiddenTypes = getEventTypes().filter { it.caldavCalendarId != 0 && it.caldavCalendarId in hiddenIds }.map { it.id }
        events.removeAll { it.eventType in hiddenTypes }
        // Ties on start time are broken by id, so the order is the same on every call.
        events.sortWith(compareBy({ it.startTS }, { it.id }))
        onUiThread { callback(events) }
    }

    fun findEventsByText(text: String, activity: Activity, callback: (searchedText: String, events: ArrayList<Event>) -> Unit) {
        // The text is wrapped in % signs on both sides before the query. The callback receives the
        // searched text along with the start-sorted results.
        val events = ArrayList(eventsDB.getEventsForSearch("%$text%").sortedBy { it.startTS })
        onUiThread { callback(text, events) }
    }

    /**
     * Seconds become milliseconds, and the date is taken in the device's default time zone as
     * eight digits: year, month, day.
     */
    private fun getDayCode(ts: Long) = DateTime(ts * 1000L, DateTimeZone.getDefault()).toString("YYYYMMdd")

    /**
     * The occurrences of a repeating event within [fromTS, toTS]. Weekly: the days of repeatRule
     * (Monday = 1 … Sunday = 64), or the start's day. Monthly and yearly: rule 3 the last day of
     * the month, 4 the same weekday of the same week in the month, 2 the last such weekday, else
     * the same day (months without it are skipped). Excepted days are left out but counted.
     */
    private fun getOccurrences(event: Event, fromTS: Long, toTS: Long): List<Event> {
        val occurrences = ArrayList<Event>()
        val duration = event.endTS - event.startTS
        val start = DateTime(event.startTS * 1000L, DateTimeZone.getDefault())
        // A negative repeatLimit is a count, so -3 allows three occurrences. Zero or a positive
        // end timestamp leaves the count unlimited.
        val maxCount = if (event.repeatLimit < 0) -event.repeatLimit else Long.MAX_VALUE
        var count = 0L
        var step = 0
        // The only exit is the return below, reached once a candidate passes toTS, the end
        // timestamp or the count. A period that yields no candidate simply moves on to the next
        // step.
        while (true) {
            val candidates = getCandidates(event, start, step++)
            for (candidate in candidates) {
                val ts = candidate.toEpochSeconds()
                // Candidates before the start, such as earlier weekdays in the first week, are
                // skipped without being counted.
                if (ts < event.startTS) continue
                // count rises for every candidate from the start on, including excepted days and
                // those before fromTS, so a count limit covers the whole series. With a limit of
                // -3, the fourth candidate makes count 4 and ends the list.
                if (ts > toTS || (event.repeatLimit > 0 && ts > event.repeatLimit) || ++count > maxCount) return occurrences
                // Keeps an occurrence that ends at or after fromTS, so one that starts before the
                // range but runs into it is included. For example, ts 7000 with duration 3600 ends
                // at 10600, which passes a fromTS of 10000.
                if (ts + duration >= fromTS && !event.repetitionExceptions.contains(getDayCode(ts))) {
                    occurrences.add(event.copy(startTS = ts, endTS = ts + duration))
                }
            }
        }
    }

    /** The occurrence dates of the step-th period after the start. */
    private fun getCandidates(event: Event, start: DateTime, step: Int): List<DateTime> {
        val interval = event.repeatInterval
        return when {
            interval.isYearlyRepeat() || interval.isMonthlyRepeat() -> {
                // Gives the period length in months, with integer division dropping any remainder:
                // a yearly interval of 31536000 gives 12, and a monthly interval of 2 × 2592001
                // gives 2.
                val months = if (interval.isYearlyRepeat()) interval / 31536000 * 12 else interval / 2592001
                // Counting from the 1st of the start month avoids day-of-month clamping when
                // months are added. The start's time of day is kept.
                val month = start.withDayOfMonth(1).plusMonths(step * months)
                val lastDay = month.dayOfMonth().withMaximumValue()
                when (event.repeatRule) {
                    3 -> listOf(lastDay)
                    4 -> {
                        // Finds the first day in this month with the start's weekday (Joda counts
                        // Monday as 1). A month beginning on Wednesday (3) with a Monday start
                        // gives (1 - 3 + 7) % 7 = 5 days on. Whole weeks are then added to reach
                        // the same rank: a start on the 16th adds (16 - 1) / 7 = 2, and a rank
                        // past the month's end yields nothing.
                        val first = month.plusDays((start.dayOfWeek - month.dayOfWeek + 7) % 7)
                        val day = first.plusWeeks((start.dayOfMonth - 1) / 7)
                        if (day.monthOfYear == month.monthOfYear) listOf(day) else listOf()
                    }
                    // Steps back from the last day to the start's weekday. A month ending on
                    // Friday (5) with a Tuesday start goes back (5 - 2 + 7) % 7 = 3 days.
                    2 -> listOf(lastDay.minusDays((lastDay.dayOfWeek - start.dayOfWeek + 7) % 7))
                    else -> if (start.dayOfMonth <= lastDay.dayOfMonth) listOf(month.withDayOfMonth(start.dayOfMonth)) else listOf()
                }
            }
            interval.isWeeklyRepeat() -> {
                // Takes the Monday of the start's week and moves it by whole periods: an interval
                // of 2 × 604800 moves two weeks per step.
                val weekStart = start.withDayOfWeek(1).plusWeeks(step * (interval / 604800))
                // Bits 1 to 64 pick the weekdays; with none set, the start's own weekday is used.
                // A Wednesday start (3) therefore gives 1 shl 2 = 4, and a rule of 5 yields Monday
                // then Wednesday.
                val rule = if (event.repeatRule and 127 == 0) 1 shl (start.dayOfWeek - 1) else event.repeatRule
                (1..7).filter { rule and (1 shl (it - 1)) != 0 }.map { weekStart.plusDays(it - 1) }
            }
            // Whole-day intervals step with plusDays, which keeps the wall-clock time across
            // daylight-saving changes; 172800 gives every second day. Other intervals add plain
            // seconds.
            interval % 86400 == 0 -> listOf(start.plusDays(step * (interval / 86400)))
            else -> listOf(start.plusSeconds(step * interval))
        }
    }
}
