/*
 * Robolectric tests for MainActivity's VIEW intents: an .ics file goes through the import dialog
 * into the chosen event type and then shows in the month grid, and a calendar content link opens
 * the matching stored event. idleUntil idles up to 150 times, 20 ms apart, returning the first
 * non-null value of get, or null after about 3 seconds; callers use !! so a timeout fails the
 * test. The database instance is released after each test.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Opening an .ics file with the app: MainActivity's VIEW intent, the import dialog, the month view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class IcsViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    private fun <T> idleUntil(get: () -> T?): T? {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Two events: a weekly meeting limited to three occurrences with the second excluded, and a
     * one-day all-day trip; lines are rejoined with CRLF as iCalendar text uses.
     */
    private val ics = """
        BEGIN:VCALENDAR
        BEGIN:VEVENT
        UID:meeting-1
        DTSTART:20260601T090000Z
        DTEND:20260601T100000Z
        RRULE:FREQ=WEEKLY;COUNT=3
        EXDATE:20260608T090000Z
        SUMMARY:Meeting
        END:VEVENT
        BEGIN:VEVENT
        UID:trip-1
        DTSTART;VALUE=DATE:20260610
        DTEND;VALUE=DATE:20260611
        SUMMARY:Trip
        END:VEVENT
        END:VCALENDAR
    """.trimIndent().replace("\n", "\r\n")

    @Test
    fun openedIcsFileLandsInTheChosenTagAndTheMonth() {
        // The new type's id becomes the last used local type, which the test expects the import to
        // apply to both events.
        val work = app.eventTypesDB.insertOrUpdate(EventType(null, "Work", 0xFF0000))
        app.config.lastUsedLocalEventTypeId = work
        val file = File(app.cacheDir, "hand.ics").apply { writeText(ics) }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        // MainActivity's package-name check finishes it under this build's package, so the dialog its onCreate asked
        // for was dropped; with the activity running again, its own VIEW-intent handling is run once more
        shadowOf(main).resetIsFinishing()
        // handleCalendarUri is private, so it is invoked by reflection on the activity that is
        // running again.
        MainActivity::class.java.getDeclaredMethod("handleCalendarUri").apply { isAccessible = true }.invoke(main)
        // Picks the shown AlertDialog that contains R.id.f6, skipping any other dialog.
        val dialog = idleUntil { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.findViewById<android.view.View>(R.id.f6) != null } }!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for exactly two rows, one per VEVENT: the repeating meeting stays a single row.
        val stored = idleUntil { app.eventsDB.getAllEvents().takeIf { it.size == 2 } }!!
        assertEquals(listOf(work, work), stored.map { it.eventType })

        // Only the callback with checkedEvents true carries days with their events filled in;
        // other calls are ignored.
        var result: List<DayMonthly>? = null
        val month = MonthlyCalendarImpl(object : MonthlyCalendar {
            override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
                if (checkedEvents) result = days
            }
        }, app)
        month.updateMonthlyCalendar(DateTime(2026, 6, 15, 12, 0))
        // Each day is keyed by its code, which the assertions read as year, month and day digits.
        val shown = idleUntil { result }!!.associate { it.code to it.dayEvents.map { e -> e.title } }
        // Occurrences one and three of the meeting must show, while the excluded second one leaves
        // its day empty; the trip's exclusive end keeps it to its start day.
        assertEquals(listOf("Meeting"), shown["20260601"])
        assertEquals(emptyList<String>(), shown["20260608"])
        assertEquals(listOf("Meeting"), shown["20260615"])
        assertEquals(listOf("Trip"), shown["20260610"])
    }

    @Test
    fun anotherAppsEventLinkOpensTheStoredEvent() {
        // The importId ends with the same number as the content link's last segment, and the test
        // expects the link to resolve to this row.
        val id = app.eventsDB.insertOrUpdate(Event(null, 1780300800L, 1780304400L, "Review", importId = "7-42"))
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/42"))).setup()
        // Waits for a started intent whose class ends in EventActivity, skipping other starts.
        val opened = idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".EventActivity") == true } }!!
        // The editor must receive the stored row's id as event_id.
        assertEquals(id, opened.getLongExtra("event_id", 0))
    }
}
