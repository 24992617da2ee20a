/*
 * Parses iCalendar text into events and stores them. The unfolded lines are walked with props
 * holding the open VEVENT or VTODO's properties and inAlarm keeping VALARM properties out of it,
 * so that only triggers are collected from alarms. At each component end toEvent builds an Event
 * and saveEvent skips or stores it, moving the counters that decide the result.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import org.joda.time.DateTime
import java.io.File
import java.io.InputStream

// Event.source of imported events (helpers/Constants.kt's SOURCE_IMPORTED_ICS, which sits in the big compile cycle)
private const val SOURCE_ICS = "imported-ics"

/**
 * Reads VEVENT/VTODO entries of an .ics file into the chosen event type (CATEGORIES don't move them). An entry whose
 * UID is already held with the same or a newer LAST-MODIFIED is skipped; with removeOldEvents the type's earlier
 * imports go first. A nonzero calDAVCalendarId also writes the new events to that device calendar.
 */
class IcsImporter(private val context: Context) {
    enum class ImportResult { IMPORT_FAIL, IMPORT_OK, IMPORT_PARTIAL, IMPORT_NOTHING_NEW }

    /**
     * These counters are never reset, so a second import on the same instance adds to the first
     * one's counts; ImportHoliday creates a new importer for each import.
     */
    private var eventsImported = 0
    private var eventsFailed = 0
    private var eventsAlreadyExist = 0

    fun importEvents(path: String, eventTypeId: Long, calDAVCalendarId: Int, removeOldEvents: Boolean): ImportResult =
        try {
            File(path).inputStream().use { importEvents(it, eventTypeId, calDAVCalendarId, removeOldEvents, null) }
        } catch (e: Exception) {
            ImportResult.IMPORT_FAIL
        }

    /** reminders, when given, replace the file's alarms (minutes before start, -1 = none). */
    fun importEvents(input: InputStream, eventTypeId: Long, calDAVCalendarId: Int, removeOldEvents: Boolean, reminders: List<Int>?): ImportResult {
        val lines = unfold(input.bufferedReader().readLines())
        if (lines.none { it.equals("BEGIN:VCALENDAR", true) }) return ImportResult.IMPORT_FAIL
        val eventsDB = context.eventsDB
        // Only earlier ICS imports of this event type are deleted, and this happens before
        // parsing, so they are gone even if the file then yields nothing.
        if (removeOldEvents) {
            eventsDB.getEventsByIds(eventsDB.getEventIdsByEventType(listOf(eventTypeId)))
                .filter { it.source == SOURCE_ICS }.mapNotNull { it.id }.let { eventsDB.deleteEvents(it) }
        }
        var props: MutableList<Pair<String, String>>? = null
        val alarms = ArrayList<Int>()
        var inAlarm = false
        var isTask = false
        for (line in lines) {
            when {
                line.equals("BEGIN:VEVENT", true) || line.equals("BEGIN:VTODO", true) -> {
                    props = ArrayList()
                    alarms.clear()
                    isTask = line.endsWith("VTODO", true)
                }
                line.equals("BEGIN:VALARM", true) -> inAlarm = true
                line.equals("END:VALARM", true) -> inAlarm = false
                // An END without a matching BEGIN finds props null and does nothing; any exception
                // while building or saving counts as one failure.
                line.equals("END:VEVENT", true) || line.equals("END:VTODO", true) -> {
                    props?.let {
                        try {
                            val event = toEvent(it, alarms, isTask, eventTypeId, reminders)
                            saveEvent(event, calDAVCalendarId)
                        } catch (e: Exception) {
                            eventsFailed++
                        }
                    }
                    props = null
                }
                props != null -> {
                    val colon = line.indexOf(':')
                    // The split is at the first colon, so values may hold colons:
                    // DTSTART;TZID=X:T1 gives the name DTSTART;TZID=X. A line with nothing before
                    // its colon is ignored.
                    if (colon > 0) {
                        val name = line.substring(0, colon)
                        val value = line.substring(colon + 1)
                        if (inAlarm) {
                            // Absolute date-time triggers are dropped; a relative one is negated
                            // and turned into minutes, so a trigger that parseDuration reads as
                            // -900 seconds becomes a 15-minute reminder.
                            if (name.startsWith("TRIGGER", true) && !name.contains("VALUE=DATE-TIME", true)) {
                                alarms.add((-parseDuration(value) / 60).toInt())
                            }
                        } else {
                            props.add(name to value)
                        }
                    }
                }
            }
        }
        return when {
            // With nothing imported the result is NOTHING_NEW when at least one entry was already
            // held, even if others failed, and FAIL otherwise, including a calendar with no
            // events.
            eventsImported == 0 -> if (eventsAlreadyExist > 0) ImportResult.IMPORT_NOTHING_NEW else ImportResult.IMPORT_FAIL
            eventsFailed > 0 -> ImportResult.IMPORT_PARTIAL
            else -> ImportResult.IMPORT_OK
        }
    }

    private fun saveEvent(event: Event, calDAVCalendarId: Int) {
        val existingId = context.eventsDB.getEventIdWithImportId(event.importId)
        if (existingId != null) {
            val existing = context.eventsDB.getEventWithId(existingId)
            // An entry without LAST-MODIFIED has lastUpdated 0, so any held copy with the same
            // import id wins and the entry is skipped.
            if (existing != null && existing.lastUpdated >= event.lastUpdated) {
                eventsAlreadyExist++
                return
            }
            event.id = existingId
        }
        EventsHelper(context).insertEvent(event, calDAVCalendarId != 0, false)
        eventsImported++
    }

    private fun toEvent(props: List<Pair<String, String>>, alarms: List<Int>, isTask: Boolean, eventTypeId: Long, reminders: List<Int>?): Event {
        fun prop(key: String) = props.firstOrNull { it.first.substringBefore(';').equals(key, true) }
        fun text(key: String) = prop(key)?.second?.let { unescape(it) }.orEmpty()
        fun time(key: String) = prop(key)?.let { (name, value) -> parseIcsDateTime(value, param(name, "TZID")) }

        // Tasks may carry only DUE; when neither is present, the throw is counted as a failure by
        // the caller.
        val start = prop("DTSTART") ?: prop("DUE") ?: throw IllegalArgumentException("no DTSTART")
        val allDay = start.second.trim().length == 8 || param(start.first, "VALUE").equals("DATE", true)
        val startTS = time("DTSTART") ?: time("DUE")!!
        var endTS = time("DTEND") ?: prop("DURATION")?.let { startTS + parseDuration(it.second) } ?: startTS
        // The file's all-day end is exclusive, so one day is taken off: DTSTART on the 5th with
        // DTEND on the 6th ends on the 5th. An end equal to the start is not moved.
        if (allDay && endTS > startTS) endTS = DateTime(endTS * 1000).minusDays(1).millis / 1000
        val event = Event(null, startTS, maxOf(startTS, endTS), text("SUMMARY"), text("LOCATION"), description = text("DESCRIPTION"),
            timeZone = param(start.first, "TZID") ?: "", eventType = eventTypeId, source = SOURCE_ICS)
        // Without a UID, the start and title form the import id, so importing the same file again
        // still matches.
        event.importId = text("UID").ifEmpty { "$startTS-${event.title}" }
        event.lastUpdated = time("LAST-MODIFIED")?.times(1000) ?: 0L
        if (allDay) event.flags = event.flags or Event.FLAG_ALL_DAY
        if (isTask) {
            event.type = Event.TYPE_TASK
            if (text("STATUS").equals("COMPLETED", true)) event.flags = event.flags or Event.FLAG_TASK_COMPLETED
        }
        parseRepeatRule(text("RRULE"), event)
        props.filter { it.first.substringBefore(';').equals("EXDATE", true) }.forEach { (name, value) ->
            value.split(",").filter { it.isNotBlank() }.forEach { event.repetitionExceptions.add(getDayCodeOf(parseIcsDateTime(it, param(name, "TZID")))) }
        }
        // Given reminders replace the file's alarms. Otherwise the longest leads come first and
        // only three fit, so alarms of 5, 60, 15 and 1440 minutes keep 1440, 60 and 15. Empty
        // slots get -1.
        val minutes = reminders ?: alarms.sortedDescending()
        event.reminder1Minutes = minutes.getOrElse(0) { -1 }
        event.reminder2Minutes = minutes.getOrElse(1) { -1 }
        event.reminder3Minutes = minutes.getOrElse(2) { -1 }
        return event
    }

    /**
     * Returns a parameter's value with quotes trimmed, so TZID of DTSTART;TZID="X" gives X;
     * returns null when the parameter is absent.
     */
    private fun param(name: String, key: String) =
        name.split(";").drop(1).firstOrNull { it.substringBefore('=').equals(key, true) }?.substringAfter('=')?.trim('"')

    private fun unfold(lines: List<String>): List<String> {
        val result = ArrayList<String>()
        lines.forEach {
            // A line starting with a space or tab continues the previous one and loses that first
            // character; with nothing before it, such a line stays on its own. Blank lines are
            // dropped.
            if ((it.startsWith(" ") || it.startsWith("\t")) && result.isNotEmpty()) {
                result[result.size - 1] = result.last() + it.substring(1)
            } else if (it.isNotBlank()) {
                result.add(it.trimEnd('\r'))
            }
        }
        return result
    }

    /**
     * A single left-to-right pass undoes the exporter's escaping: \n or \N becomes a newline,
     * while \, \; and \\ lose their leading backslash. Any other backslash stays.
     */
    private fun unescape(text: String) =
        Regex("""\\([nN,;\\])""").replace(text) { m -> m.groupValues[1].let { if (it.equals("n", true)) "\n" else it } }
}
