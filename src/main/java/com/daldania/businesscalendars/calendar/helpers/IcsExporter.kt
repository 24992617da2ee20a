/*
 * Turns a list of events into one iCalendar stream: a VCALENDAR header, one VEVENT or VTODO block
 * per event from getEventLines, then the footer, with every line folded by the local line(). An
 * event's lines are built in full before any is written, so an event that throws leaves no half
 * block and is only counted. A null stream fails at once.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.io.OutputStream

/** Writes events as an iCalendar file that IcsImporter reads back. */
class IcsExporter {
    enum class ExportResult { EXPORT_FAIL, EXPORT_OK, EXPORT_PARTIAL }

    fun exportEvents(activity: Context, outputStream: OutputStream?, events: ArrayList<Event>, showExportingToast: Boolean,
                     callback: (result: ExportResult) -> Unit) {
        if (outputStream == null) {
            callback(ExportResult.EXPORT_FAIL)
            return
        }
        var failed = 0
        outputStream.bufferedWriter().use { out ->
            fun line(text: String) {
                // lines are folded at 75 characters, the continuation starting with a space
                out.write(text.chunked(74).joinToString("\r\n "))
                out.write("\r\n")
            }
            line("BEGIN:VCALENDAR")
            line("VERSION:2.0")
            line("PRODID:-//${activity.packageName}//EN")
            events.forEach { event ->
                try {
                    getEventLines(activity, event).forEach { line(it) }
                } catch (e: Exception) {
                    failed++
                }
            }
            line("END:VCALENDAR")
        }
        callback(when {
            failed == 0 -> ExportResult.EXPORT_OK
            failed < events.size -> ExportResult.EXPORT_PARTIAL
            else -> ExportResult.EXPORT_FAIL
        })
    }

    private fun getEventLines(context: Context, event: Event): List<String> {
        val component = if (event.isTask()) "VTODO" else "VEVENT"
        // Events without an import id get one from their row id and start time, so the file still
        // carries a UID that a later import can match on.
        val lines = arrayListOf("BEGIN:$component", "UID:${event.importId.ifEmpty { "${event.id}-${event.startTS}" }}")
        lines.add("SUMMARY:${escape(event.title)}")
        if (event.description.isNotEmpty()) lines.add("DESCRIPTION:${escape(event.description)}")
        if (event.location.isNotEmpty()) lines.add("LOCATION:${escape(event.location)}")
        context.eventTypesDB.getEventTypeWithId(event.eventType)?.let { lines.add("CATEGORIES:${escape(it.title)}") }
        // lastUpdated is in milliseconds while utc() takes seconds, hence the division; the
        // importer multiplies back.
        if (event.lastUpdated > 0) lines.add("LAST-MODIFIED:${utc(event.lastUpdated / 1000)}")
        if (event.isAllDay()) {
            lines.add("DTSTART;VALUE=DATE:${getDayCodeOf(event.startTS)}")
            // iCalendar DATE ends are exclusive, so a day is added: an event ending on the 5th is
            // written with DTEND on the 6th, and the importer takes the day off again.
            lines.add("DTEND;VALUE=DATE:${DateTime(event.endTS * 1000, DateTimeZone.getDefault()).plusDays(1).toString("yyyyMMdd")}")
        } else {
            lines.add("DTSTART:${utc(event.startTS)}")
            lines.add("DTEND:${utc(event.endTS)}")
        }
        if (event.repeatInterval != 0) {
            lines.add("RRULE:${getRepeatRule(event)}")
            if (event.repetitionExceptions.isNotEmpty()) lines.add("EXDATE;VALUE=DATE:${event.repetitionExceptions.joinToString(",")}")
        }
        if (event.isTask() && event.isTaskCompleted()) lines.add("STATUS:COMPLETED")
        event.reminders.forEach {
            lines.addAll(listOf("BEGIN:VALARM", "ACTION:DISPLAY", "DESCRIPTION:${escape(event.title)}",
                "TRIGGER:${if (it.minutes < 0) "" else "-"}PT${Math.abs(it.minutes)}M", "END:VALARM"))
        }
        lines.add("END:$component")
        return lines
    }

    private fun utc(ts: Long) = DateTime(ts * 1000, DateTimeZone.UTC).toString("yyyyMMdd'T'HHmmss'Z'")

    /**
     * Backslashes are doubled first, so the backslashes added for newlines, commas and semicolons
     * are not doubled again.
     */
    private fun escape(text: String) = text.replace("\\", "\\\\").replace("\n", "\\n").replace(",", "\\,").replace(";", "\\;")
}
