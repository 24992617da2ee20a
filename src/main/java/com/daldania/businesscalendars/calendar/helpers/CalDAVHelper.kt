/*
 * Mirrors the device calendar provider into the app's event store and writes app edits back to it.
 * Reading runs getCalDAVCalendars, refreshCalendarIds, fetchCalDAVCalendarEvents and readEvent,
 * which turns each provider row into an Event with its times, repeat rule, exceptions, reminders
 * and attendees. Writing runs insertCalDAVEvent, updateCalDAVEvent and deleteCalDAVEvent through
 * getEventValues and setReminders. An event's importId links the two sides, with its last '-' part
 * being the provider row id, and the event type's caldavCalendarId picks the target calendar. The
 * top-level functions convert between RFC 5545 text and the app's second-based times and repeat
 * fields, with getRepeatRule building what parseRepeatRule reads.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.jobs.CalDAVUpdateListener
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar
import com.google.gson.Gson
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Prefix of an event's source, and with its row id also of its importId; getProviderId tests
 * source against it.
 */
const val CALDAV_SOURCE_PREFIX = "Caldav-"

/**
 * The device's calendars, read and written through CalendarContract. A synced calendar's events are kept in the app
 * under the event type bound to it (caldavCalendarId); each such event's importId is "Caldav-<calendar id>-<event row id>"
 * (MainActivity finds an event opened as content://com.android.calendar/events/<row id> by the "-<row id>" ending).
 */
class CalDAVHelper(val context: Context) {
    private val eventsDB = context.eventsDB
    private val eventTypesDB = context.eventTypesDB

    /** The calendars with the given comma separated ids, or all of them for "". No permission gives an empty list. */
    fun getCalDAVCalendars(ids: String, showToasts: Boolean): ArrayList<CalDAVCalendar> {
        val calendars = ArrayList<CalDAVCalendar>()
        // Entries that are not numbers are dropped, so "3, x,5" gives [3, 5].
        val idList = ids.split(",").mapNotNull { it.trim().toIntOrNull() }
        // Ids given but none numeric returns an empty list instead of falling through to a query
        // for every calendar.
        if (ids.isNotBlank() && idList.isEmpty()) return calendars
        // One placeholder per id: [3, 5] gives "_id IN (?,?)" with the arguments "3" and "5"; no
        // selection means all calendars.
        val selection = if (idList.isEmpty()) null else "${Calendars._ID} IN (${idList.joinToString(",") { "?" }})"
        val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE,
            Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL)
        // Any exception, such as a missing calendar permission, ends the read with the calendars
        // gathered so far.
        try {
            context.contentResolver.query(Calendars.CONTENT_URI, projection, selection, idList.map { it.toString() }.toTypedArray(), null)?.use {
                while (it.moveToNext()) {
                    // Column indexes follow the projection order above.
                    calendars.add(CalDAVCalendar(it.getInt(0), it.getString(1).orEmpty(), it.getString(2).orEmpty(), it.getString(3).orEmpty(),
                        it.getString(4).orEmpty(), it.getInt(5), it.getInt(6)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendars
    }

    fun getCalendars(ids: String, showToasts: Boolean) = getCalDAVCalendars(ids, showToasts)

    /**
     * Brings the events of the synced calendars into the app. morePermanently also drops the app's copies of events
     * the calendar no longer holds; isSync schedules the next periodic sync.
     */
    fun refreshCalendars(morePermanently: Boolean, isSync: Boolean, callback: () -> Unit) {
        // The callback always runs afterwards on the same thread, so it runs after the import
        // completes.
        refreshCalendarIds(context.config.caldavSyncedCalendarIds, morePermanently)
        if (isSync && context.config.caldavSync) {
            CalDAVUpdateListener().scheduleJob(context)
        }
        callback()
    }

    /** Copies the events of the calendars with these comma separated ids into their event types (made when missing). */
    fun refreshCalendarIds(ids: String, removeMissing: Boolean) {
        if (ids.isEmpty()) return
        // Uses the event type bound to the calendar, or inserts one named after the calendar and
        // keeps the id that insertOrUpdate returns.
        getCalDAVCalendars(ids, false).forEach { calendar ->
            val eventType = eventTypesDB.getEventTypeWithCalDAVCalendarId(calendar.id)
                ?: EventType(null, calendar.displayName, calendar.color, calendar.id, calendar.displayName, calendar.accountName)
                    .also { it.id = eventTypesDB.insertOrUpdate(it) }
            fetchCalDAVCalendarEvents(calendar.id, eventType.id!!, removeMissing)
        }
    }

    fun syncAll(forced: Boolean, offerRestore: Boolean, callback: () -> Unit) {
        if (context.config.caldavSync) {
            // forced becomes morePermanently, so only a forced sync deletes events missing from
            // the calendar.
            refreshCalendars(forced, false, callback)
        } else {
            callback()
        }
    }

    private fun fetchCalDAVCalendarEvents(calendarId: Int, eventTypeId: Long, removeMissing: Boolean) {
        // The app's current copies for this event type, keyed by importId so that provider rows
        // can be matched to them.
        val existing = eventsDB.getEventIdsByEventType(listOf(eventTypeId)).let { eventsDB.getEventsByIds(it) }.associateBy { it.importId }
        val fetchedIds = HashSet<String>()
        val projection = arrayOf(Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND,
            Events.DURATION, Events.ALL_DAY, Events.RRULE, Events.EXDATE, Events.EVENT_TIMEZONE)
        val selection = "${Events.CALENDAR_ID} = ? AND ${Events.DELETED} = 0"
        // Rows the provider has marked deleted are skipped, so with removeMissing their copies are
        // removed.
        context.contentResolver.query(Events.CONTENT_URI, projection, selection, arrayOf(calendarId.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val event = readEvent(cursor, calendarId, eventTypeId)
                fetchedIds.add(event.importId)
                val old = existing[event.importId]
                // Reusing the app's row id makes insertOrUpdate update the matching row instead of
                // adding a duplicate.
                event.id = old?.id
                // Compares copies with lastUpdated zeroed, so a row counts as changed only when
                // some other field differs, and only changed rows are rewritten.
                if (old == null || old.copy(lastUpdated = 0L) != event.copy(lastUpdated = 0L)) {
                    event.lastUpdated = System.currentTimeMillis()
                    eventsDB.insertOrUpdate(event)
                }
            }
        }
        if (removeMissing) {
            // Copies whose importId no fetched row produced are deleted.
            eventsDB.deleteEvents(existing.filterKeys { it !in fetchedIds }.values.mapNotNull { it.id })
        }
    }

    private fun readEvent(cursor: Cursor, calendarId: Int, eventTypeId: Long): Event {
        val providerId = cursor.getLong(0)
        val allDay = cursor.getInt(7) == 1
        // A row without a time zone takes the device zone.
        val timeZone = cursor.getString(10) ?: DateTimeZone.getDefault().id
        val startTS = toAppTs(cursor.getLong(4), allDay)
        // Repeating rows carry DURATION instead of DTEND. An all-day P1D gives start + 86400 -
        // 86400, so one-day all-day events end where they start.
        val endTS = if (cursor.isNull(5) || cursor.getLong(5) == 0L) {
            startTS + parseDuration(cursor.getString(6).orEmpty()) - if (allDay) 86400 else 0
        } else {
            // The provider's all-day end is the next UTC midnight; taking off a day moves it back
            // to the event's own day before conversion.
            toAppTs(cursor.getLong(5) - if (allDay) 86400000 else 0, allDay)
        }
        // An end below the start is raised to the start.
        val event = Event(null, startTS, maxOf(startTS, endTS), cursor.getString(1).orEmpty(), cursor.getString(3).orEmpty(),
            description = cursor.getString(2).orEmpty(), importId = "$CALDAV_SOURCE_PREFIX$calendarId-$providerId", timeZone = timeZone,
            flags = if (allDay) Event.FLAG_ALL_DAY else 0, eventType = eventTypeId, source = "$CALDAV_SOURCE_PREFIX$calendarId")
        parseRepeatRule(cursor.getString(8).orEmpty(), event)
        cursor.getString(9).orEmpty().split(",").filter { it.isNotBlank() }.forEach {
            // EXDATE values without Z or TZID are read as UTC and then stored as local day codes.
            event.repetitionExceptions.add(getDayCodeOf(parseIcsDateTime(it, null, DateTimeZone.UTC)))
        }
        val reminders = getReminders(providerId)
        // Reminders arrive in ascending minutes; the first three fill the fields, missing ones are
        // -1 and any further ones are dropped.
        event.reminder1Minutes = reminders.getOrElse(0) { -1 }
        event.reminder2Minutes = reminders.getOrElse(1) { -1 }
        event.reminder3Minutes = reminders.getOrElse(2) { -1 }
        val attendees = getAttendees(providerId)
        // No attendees gives an empty string, otherwise a JSON array of them.
        event.attendees = if (attendees.isEmpty()) "" else Gson().toJson(attendees)
        return event
    }

    private fun getReminders(eventId: Long): List<Int> {
        val reminders = ArrayList<Int>()
        context.contentResolver.query(Reminders.CONTENT_URI, arrayOf(Reminders.MINUTES), "${Reminders.EVENT_ID} = ?",
            arrayOf(eventId.toString()), "${Reminders.MINUTES} ASC")?.use {
            while (it.moveToNext()) reminders.add(it.getInt(0))
        }
        return reminders
    }

    private fun getAttendees(eventId: Long): List<Attendee> {
        val attendees = ArrayList<Attendee>()
        val projection = arrayOf(Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_EMAIL, Attendees.ATTENDEE_STATUS, Attendees.ATTENDEE_RELATIONSHIP)
        context.contentResolver.query(Attendees.CONTENT_URI, projection, "${Attendees.EVENT_ID} = ?", arrayOf(eventId.toString()), null)?.use {
            while (it.moveToNext()) {
                attendees.add(Attendee(0, it.getString(0).orEmpty(), it.getString(1).orEmpty(), it.getInt(2), "", false, it.getInt(3)))
            }
        }
        return attendees
    }

    /** The calendar an app event is written to, 0 when its type is not bound to one. */
    private fun getCalendarId(event: Event) = eventTypesDB.getEventTypeWithId(event.eventType)?.caldavCalendarId ?: 0

    /**
     * Types not bound to a calendar are skipped. The importId is built from the new row's id, so
     * it can only be saved after the insert.
     */
    fun insertCalDAVEvent(event: Event) {
        val calendarId = getCalendarId(event)
        if (calendarId == 0) return
        val uri = context.contentResolver.insert(Events.CONTENT_URI, getEventValues(event, calendarId)) ?: return
        event.source = "$CALDAV_SOURCE_PREFIX$calendarId"
        event.importId = "${event.source}-${ContentUris.parseId(uri)}"
        eventsDB.insertOrUpdate(event)
        setReminders(ContentUris.parseId(uri), event)
    }

    fun updateCalDAVEvent(event: Event) {
        val calendarId = getCalendarId(event)
        val providerId = getProviderId(event)
        if (calendarId == 0) return
        // An event with no provider row yet is inserted instead.
        if (providerId == null) {
            insertCalDAVEvent(event)
            return
        }
        context.contentResolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, providerId), getEventValues(event, calendarId), null, null)
        setReminders(providerId, event)
    }

    fun deleteCalDAVEvent(event: Event) {
        // Only events copied from a calendar have a row to delete.
        val providerId = getProviderId(event) ?: return
        context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, providerId), null, null)
    }

    /** The event's row id in the device calendar, null for an event that is not a calendar's copy. */
    private fun getProviderId(event: Event) =
        if (event.source.startsWith(CALDAV_SOURCE_PREFIX)) event.importId.substringAfterLast('-').toLongOrNull() else null

    /**
     * Replaces every reminder of the row with the event's reminders, all as alerts.
     */
    private fun setReminders(eventId: Long, event: Event) {
        context.contentResolver.delete(Reminders.CONTENT_URI, "${Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()))
        event.reminders.forEach {
            context.contentResolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
                put(Reminders.EVENT_ID, eventId)
                put(Reminders.MINUTES, it.minutes)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            })
        }
    }

    private fun getEventValues(event: Event, calendarId: Int) = ContentValues().apply {
        val allDay = event.isAllDay()
        put(Events.CALENDAR_ID, calendarId)
        put(Events.TITLE, event.title)
        put(Events.DESCRIPTION, event.description)
        put(Events.EVENT_LOCATION, event.location)
        put(Events.ALL_DAY, if (allDay) 1 else 0)
        // All-day rows are written in UTC, matching toProviderMs, which places them at UTC
        // midnight.
        put(Events.EVENT_TIMEZONE, if (allDay) "UTC" else event.timeZone.ifEmpty { DateTimeZone.getDefault().id })
        val start = toProviderMs(event.startTS, allDay)
        // The provider's end is exclusive, so an all-day end moves on to the following midnight.
        val end = toProviderMs(event.endTS, allDay) + if (allDay) 86400000L else 0L
        put(Events.DTSTART, start)
        // Repeating rows get RRULE plus DURATION and no DTEND. A one-hour event gives "P3600S",
        // which parseDuration reads back as 3600.
        if (event.repeatInterval != 0) {
            put(Events.RRULE, getRepeatRule(event))
            put(Events.DURATION, "P${(end - start) / 1000}S")
            putNull(Events.DTEND)
        } else {
            putNull(Events.RRULE)
            putNull(Events.DURATION)
            put(Events.DTEND, end)
        }
        // All-day exceptions stay plain day codes and timed ones become UTC date-times; no
        // exceptions writes null.
        put(Events.EXDATE, event.repetitionExceptions.joinToString(",") { if (allDay) it else getExDateTime(it, event.startTS) }.ifEmpty { null })
    }

    /** Drops the app's copies of a calendar's events (not the calendar's own rows). */
    fun deleteCalDAVCalendarEvents(calendarId: Int) {
        // Removes the app's copies only; the calendar's own rows are left alone.
        eventsDB.deleteEventsWithCalendarIds(listOf(calendarId))
    }

    fun deleteCalendarEvents(calendarId: Int) = deleteCalDAVCalendarEvents(calendarId)

    /** Calendars no longer synced: their copied events and their event types go. */
    fun onCalendarsRemoved(ids: ArrayList<Int>) {
        eventsDB.deleteEventsWithCalendarIds(ids)
        // Event types are deleted only when some removed calendar had one.
        ids.mapNotNull { eventTypesDB.getEventTypeWithCalDAVCalendarId(it) }.let { if (it.isNotEmpty()) eventTypesDB.deleteEventTypes(it) }
    }

    // A day code as the UTC date-time of the instance starting that day at the event's local start time.
    private fun getExDateTime(dayCode: String, startTS: Long): String {
        // For a start of 09:00 local, the day code becomes 09:00 local on that day, written as a
        // UTC date-time for EXDATE.
        val startTime = DateTime(startTS * 1000, DateTimeZone.getDefault()).toLocalTime()
        return LocalDate.parse(dayCode, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd"))
            .toDateTime(startTime, DateTimeZone.getDefault()).withZone(DateTimeZone.UTC).toString("yyyyMMdd'T'HHmmss'Z'")
    }

    // The provider keeps all-day events at UTC midnight; the app keeps them at local midnight.
    private fun toAppTs(ms: Long, allDay: Boolean) = if (allDay) {
        // The UTC date of the provider time becomes local midnight of the same date, in seconds.
        LocalDate(ms, DateTimeZone.UTC).toDateTimeAtStartOfDay(DateTimeZone.getDefault()).millis / 1000
    } else {
        ms / 1000
    }

    private fun toProviderMs(ts: Long, allDay: Boolean) = if (allDay) {
        // The inverse of toAppTs: the local date becomes UTC midnight of the same date, in
        // milliseconds.
        LocalDate(ts * 1000, DateTimeZone.getDefault()).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
    } else {
        ts * 1000
    }
}

/**
 * Day code in the device zone.
 */
fun getDayCodeOf(ts: Long): String = DateTime(ts * 1000, DateTimeZone.getDefault()).toString("yyyyMMdd")

/** Seconds of an RFC 5545 duration such as P1D, PT1H30M or -PT15M. */
fun parseDuration(value: String): Long {
    // Groups are the sign, weeks, days, hours, minutes and seconds. "PT1H30M" gives 5400 and
    // "-PT15M" gives -900. T is optional, so "P3600S" also parses, while text without P gives 0.
    val match = Regex("(-?)P(?:(\\d+)W)?(?:(\\d+)D)?(?:T?(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?").find(value) ?: return 0L
    val g = match.groupValues
    val seconds = listOf(604800L, 86400L, 3600L, 60L, 1L).mapIndexed { i, unit -> (g[i + 2].toLongOrNull() ?: 0L) * unit }.sum()
    return if (g[1] == "-") -seconds else seconds
}

/** A DATE or DATE-TIME value: trailing Z is UTC, else the TZID zone, else the given zone. Dates give the local midnight. */
fun parseIcsDateTime(value: String, tzid: String?, zone: DateTimeZone = DateTimeZone.getDefault()): Long {
    val text = value.trim()
    // Eight characters means a plain date, read as local midnight whatever the zones.
    if (text.length == 8) {
        return LocalDate.parse(text, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd"))
            .toDateTimeAtStartOfDay(DateTimeZone.getDefault()).millis / 1000
    }
    val timeZone = when {
        text.endsWith("Z") -> DateTimeZone.UTC
        // An unknown TZID falls back to the given zone.
        tzid != null -> try { DateTimeZone.forID(tzid) } catch (e: IllegalArgumentException) { zone }
        else -> zone
    }
    return org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd'T'HHmmss").withZone(timeZone)
        .parseDateTime(text.removeSuffix("Z")).millis / 1000
}

/**
 * Index i is Joda's dayOfWeek - 1 and also bit i of a weekly repeatRule.
 */
private val weekDays = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

/** Sets the event's repeat fields from an RRULE value (FREQ, INTERVAL, COUNT, UNTIL, BYDAY, BYMONTHDAY). */
fun parseRepeatRule(rule: String, event: Event) {
    // A blank rule leaves the event unchanged.
    if (rule.isBlank()) return
    // Keys are upper-cased and values kept as they are; parts without '=' are dropped.
    val parts = rule.removePrefix("RRULE:").split(";").mapNotNull { part ->
        part.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0].uppercase() to it[1] }
    }.toMap()
    val interval = parts["INTERVAL"]?.toIntOrNull() ?: 1
    val byDay = parts["BYDAY"].orEmpty()
    when (parts["FREQ"]) {
        "DAILY" -> event.repeatInterval = 86400 * interval
        "WEEKLY" -> {
            event.repeatInterval = 604800 * interval
            // BYDAY "MO,WE" sets bits 0 and 2, giving 5; takeLast(2) strips an ordinal such as the
            // 1 in "1MO".
            event.repeatRule = byDay.split(",").map { weekDays.indexOf(it.takeLast(2)) }.filter { it >= 0 }.sumOf { 1 shl it }
        }
        "MONTHLY", "YEARLY" -> {
            // Yearly uses 31536000 per interval and monthly 2592001 per interval; getRepeatRule
            // tells them apart by these divisors.
            event.repeatInterval = if (parts["FREQ"] == "YEARLY") 31536000 * interval else 2592001 * interval
            // BYMONTHDAY=-1 gives 3, a BYDAY starting "-1" gives 2, any other BYDAY gives 4, and
            // none gives 1; getRepeatRule maps them back.
            event.repeatRule = when {
                parts["BYMONTHDAY"] == "-1" -> 3
                byDay.startsWith("-1") -> 2
                byDay.isNotEmpty() -> 4
                else -> 1
            }
        }
        else -> return
    }
    // COUNT is kept negative, so COUNT=5 becomes -5.
    parts["COUNT"]?.toLongOrNull()?.let { event.repeatLimit = -it }
    // UNTIL is set after COUNT and wins when both are present; a plain date gains 86399, reaching
    // its last second.
    parts["UNTIL"]?.let { until ->
        event.repeatLimit = parseIcsDateTime(until, null) + if (until.length == 8) 86399 else 0
    }
}

/** The RRULE value of a repeating event, the inverse of parseRepeatRule. */
fun getRepeatRule(event: Event): String {
    val interval = event.repeatInterval
    val start = DateTime(event.startTS * 1000, DateTimeZone.getDefault())
    val weekDay = weekDays[start.dayOfWeek - 1]
    val rule = StringBuilder()
    when {
        // Checked before weekly, so seven years (220752000, also a multiple of 604800) stays
        // yearly.
        interval % 31536000 == 0 || interval % 2592001 == 0 -> {
            val yearly = interval % 31536000 == 0
            rule.append(if (yearly) "FREQ=YEARLY;INTERVAL=${interval / 31536000}" else "FREQ=MONTHLY;INTERVAL=${interval / 2592001}")
            when (event.repeatRule) {
                3 -> rule.append(";BYMONTHDAY=-1")
                2 -> rule.append(";BYDAY=-1$weekDay")
                // Week of the month from the start day: the 15th gives 14 / 7 + 1 = 3.
                4 -> rule.append(";BYDAY=${(start.dayOfMonth - 1) / 7 + 1}$weekDay")
            }
        }
        interval % 604800 == 0 -> {
            rule.append("FREQ=WEEKLY;INTERVAL=${interval / 604800}")
            // The set bits of repeatRule name the days; no bits leaves out BYDAY.
            val days = weekDays.filterIndexed { i, _ -> event.repeatRule and (1 shl i) != 0 }
            if (days.isNotEmpty()) rule.append(";BYDAY=${days.joinToString(",")}")
        }
        else -> rule.append("FREQ=DAILY;INTERVAL=${maxOf(1, interval / 86400)}")
    }
    when {
        // Negative limits are counts and positive ones end times in seconds; 0 writes no end.
        event.repeatLimit < 0 -> rule.append(";COUNT=${-event.repeatLimit}")
        event.repeatLimit > 0 -> rule.append(";UNTIL=${DateTime(event.repeatLimit * 1000, DateTimeZone.UTC).toString("yyyyMMdd'T'HHmmss'Z'")}")
    }
    return rule.toString()
}
