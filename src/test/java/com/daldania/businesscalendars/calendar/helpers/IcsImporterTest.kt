/*
 * Feeds iCalendar text to IcsImporter and checks the events it stores under a chosen event type.
 * The hand-made file covers time zones, a weekly rule with a count and an excluded date, an alarm,
 * escaping, line folding and an all-day event, and importing it a second time must add nothing.
 * Another test writes the imported events out with IcsExporter, deletes them and imports the
 * output, expecting the same events back. Separate tests cover a file that is not a calendar and
 * an escaped backslash.
 */
package com.daldania.businesscalendars.calendar.helpers

import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.helpers.IcsImporter.ImportResult
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IcsImporterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Inserted only on first use; insertOrUpdate returns the new type's id, which every import in
     * these tests targets.
     */
    private val work by lazy { context.eventTypesDB.insertOrUpdate(EventType(null, "Work", 0xFF0000)) }

    // A weekly meeting on Mondays at 9:00 Berlin time, four times, without 8 June; a one-day all-day event
    private val ics = """
        BEGIN:VCALENDAR
        VERSION:2.0
        BEGIN:VEVENT
        UID:meeting-1
        DTSTART;TZID=Europe/Berlin:20260601T090000
        DTEND;TZID=Europe/Berlin:20260601T100000
        RRULE:FREQ=WEEKLY;COUNT=4;BYDAY=MO
        EXDATE;TZID=Europe/Berlin:20260608T090000
        SUMMARY:Team meeting\, weekly
        DESCRIPTION:Room 4 and a long description that goes past the line length so it
          is folded
        BEGIN:VALARM
        TRIGGER:-PT15M
        ACTION:DISPLAY
        END:VALARM
        END:VEVENT
        BEGIN:VEVENT
        UID:trip-1
        DTSTART;VALUE=DATE:20260610
        DTEND;VALUE=DATE:20260611
        SUMMARY:Trip
        END:VEVENT
        END:VCALENDAR
    """.trimIndent().replace("\n", "\r\n")

    /**
     * Imports from an in-memory stream, so no file is needed.
     */
    private fun import(text: String) = IcsImporter(context).importEvents(ByteArrayInputStream(text.toByteArray()), work, 0, false, null)

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun handMadeFileImportsIntoTheChosenTag() {
        assertEquals(ImportResult.IMPORT_OK, import(ics))
        val events = context.eventsDB.getAllEvents().filter { it.eventType == work }.sortedBy { it.startTS }
        // The escaped comma in SUMMARY comes back as a plain comma.
        assertEquals(listOf("Team meeting, weekly", "Trip"), events.map { it.title })
        val meeting = events[0]
        // 9:00 Berlin time as epoch seconds, so the TZID has to be applied rather than the device
        // zone.
        assertEquals(DateTime(2026, 6, 1, 9, 0, DateTimeZone.forID("Europe/Berlin")).millis / 1000, meeting.startTS)
        assertEquals(3600L, meeting.endTS - meeting.startTS)
        // 604800 s for weekly, rule 1 for Monday, and COUNT=4 stored as the negative count -4.
        assertEquals("604800 1 -4", "${meeting.repeatInterval} ${meeting.repeatRule} ${meeting.repeatLimit}")
        // The EXDATE becomes the day code of 8 June in the exception list.
        assertEquals(arrayListOf(getDayCodeOf(DateTime(2026, 6, 8, 9, 0, DateTimeZone.forID("Europe/Berlin")).millis / 1000)), meeting.repetitionExceptions)
        // TRIGGER:-PT15M becomes a reminder fifteen minutes before the start.
        assertEquals(15, meeting.reminder1Minutes)
        // After trimIndent the folded line begins with two spaces; unfolding drops the line break
        // and one space, leaving a single space before "is folded".
        assertEquals("Room 4 and a long description that goes past the line length so it is folded", meeting.description)
        val trip = events[1]
        // A DTEND on the next day is exclusive, so the one-day event starts and ends at the same
        // stored time.
        assertEquals(true, trip.isAllDay())
        assertEquals(trip.startTS, trip.endTS)
        // Both UIDs are already stored, so the second import reports nothing new.
        assertEquals(ImportResult.IMPORT_NOTHING_NEW, import(ics))
    }

    @Test
    fun exportedEventsImportAsTheSame() {
        import(ics)
        val before = context.eventsDB.getAllEvents().sortedBy { it.startTS }
        val out = ByteArrayOutputStream()
        var result: IcsExporter.ExportResult? = null
        IcsExporter().exportEvents(context, out, ArrayList(before), false) { result = it }
        assertEquals(IcsExporter.ExportResult.EXPORT_OK, result)
        // The originals are removed first; if they were still present, the import would report
        // nothing new, as the test above shows.
        context.eventsDB.deleteEvents(before.mapNotNull { it.id })
        assertEquals(ImportResult.IMPORT_OK, import(out.toString()))
        val after = context.eventsDB.getAllEvents().sortedBy { it.startTS }
        // id, timeZone and lastUpdated are left out of the comparison, so every other field must
        // match.
        fun Event.key() = copy(id = null, timeZone = "", lastUpdated = 0)
        assertEquals(before.map { it.key() }, after.map { it.key() })
    }

    @Test
    fun brokenFileReportsFail() {
        val file = File(context.cacheDir, "broken.ics").apply { writeText("this is not a calendar") }
        // Uses the path overload; text with no calendar structure must be reported as a failure.
        assertEquals(ImportResult.IMPORT_FAIL, IcsImporter(context).importEvents(file.path, work, 0, false))
    }

    @Test
    fun anEscapedBackslashBeforeNStaysABackslash() {
        // In this raw string the file holds two backslashes followed by "new", which is an escaped
        // backslash and then the letter n.
        val file = """
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            UID:backup-1
            DTSTART:20260601T090000Z
            DTEND:20260601T100000Z
            SUMMARY:Backup
            DESCRIPTION:Copy to C:\\new
            END:VEVENT
            END:VCALENDAR
        """.trimIndent().replace("\n", "\r\n")
        assertEquals(ImportResult.IMPORT_OK, import(file))
        // The doubled backslash must be read as one backslash before any backslash-n pair is
        // looked at, so no line break appears.
        assertEquals("Copy to C:\\new", context.eventsDB.getAllEvents().single().description)
    }
}
