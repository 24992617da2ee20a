/*
 * Checks that settings reach what the calendar shows, exports and opens, using the app's own
 * helpers on one activity built per test. Events are stored through the events helper at one fixed
 * start time and read back in two ways: through the ICS exporter, or through a month grid that
 * MonthlyCalendarImpl hands to its callback. The database instance and a static tap-debounce
 * timestamp outlive a single test, so the after-hook destroys the instance and zeroes the
 * timestamp. The settings-screen tests tap rows and then read either the flipped config flags or
 * the next started activity from Robolectric's shadows.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calldorado.ui.aftercall.CallerIdActivity
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.NotificationActivity
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.dialogs.EditEventTypeDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.IcsExporter
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import com.daldania.businesscalendars.calendar.tap
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Settings change what the calendar shows: a renamed tag, the first day of the week, a hidden calendar; the settings screen's rows switch their setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsJobsTest {
    /**
     * The theme is set before setup() drives the activity to resumed, so every view inflated later
     * uses the app theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    /**
     * Start time in epoch seconds, which is millis divided by 1000; every event inserted in this
     * file starts at this instant.
     */
    private val start = DateTime(2026, 6, 10, 9, 0).millis / 1000

    @After
    fun closeDatabase() {
        // Drops the instance so the next test opens its own rather than reusing this one's rows.
        EventsDatabase.destroyInstance()
        forgetTaps()
    }

    // The tap debounce outlives a test, and each test runs on a clock of its own: taps of another test must not count.
    private fun forgetTaps() = Class.forName("com.daldania.businesscalendars.calendar.extensions.NetworkKtKt")
        .getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /**
     * Stores a one-hour event, from start to start + 3600 seconds, of the given type; the id stays
     * null for the store to assign.
     */
    private fun insert(title: String, type: Long) = activity.eventsHelper.insertEvent(Event(null, start, start + 3600, title, eventType = type), false, false)

    /**
     * Builds the grid for the month holding start and keeps the day list the callback receives.
     * The list is read straight after the call, so this works only if the callback runs before
     * updateMonthlyCalendar returns; otherwise the empty starting list comes back.
     */
    private fun monthDays(): List<DayMonthly> {
        var result = listOf<DayMonthly>()
        MonthlyCalendarImpl(object : MonthlyCalendar {
            override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
                result = days
            }
        }, activity).updateMonthlyCalendar(DateTime(2026, 6, 1, 0, 0))
        return result
    }

    @Test
    fun aRenamedTagShowsOnItsEvents() {
        // The id starts null; type.id!! below throws unless the sync insert writes the new id back
        // into this same object.
        val type = EventType(null, "Work", 0)
        activity.eventsHelper.insertOrUpdateEventTypeSync(type)
        insert("Meeting", type.id!!)
        EditEventTypeDialog(activity, type) {}
        // Found as the latest dialog, so the constructor must show it at once.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.Wk)!!.setText("Office")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Office", activity.eventsHelper.getEventTypes().first { it.id == type.id }.title)
        val out = ByteArrayOutputStream()
        // The window of start ± 60 seconds holds the one-hour event; its ICS text goes to a
        // buffer, and its category line must carry the new name.
        activity.eventsHelper.getEvents(start - 60, start + 60) { IcsExporter().exportEvents(activity, out, it, false) {} }
        assertTrue(out.toString().contains("CATEGORIES:Office"))
    }

    @Test
    fun theSettingsScreenRowsSwitchTheirSetting() {
        // Both flags are read before tapping, so the test works from whatever defaults the config
        // has; each tap must invert its own flag exactly once.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val vibrate = screen.config.vibrateOnReminder
        val hours = screen.config.use24HourFormat
        screen.findViewById<View>(R.id.layout_vibrate).tap()
        screen.findViewById<View>(R.id.layout24_hour_format).tap()
        assertEquals(listOf(!vibrate, !hours), listOf(screen.config.vibrateOnReminder, screen.config.use24HourFormat))
    }

    @Test
    fun theCallerIdRowOfTheSettingsScreenJustOpenedOpensItsSettings() {
        forgetTaps()
        val settings = SettingFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the very next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        settings.requireView().findViewById<View>(R.id.txt_setting_notification).tap()
        // The screen that the row started is rebuilt from its own intent, so the caller-ID row is
        // tapped on the screen this row opened.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // a moment later, the caller-ID row is tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Coming one second later on the looper clock, this tap falls outside the debounce window
        // of the row tap above.
        screen.findViewById<View>(R.id.layout_caller_id).tap()
        assertEquals(CallerIdActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMonthGridStartsOnTheChosenWeekDay() {
        activity.config.isSundayFirst = true
        // Joda numbers weekdays from 1 (Monday) to 7 (Sunday). The first cell's yyyyMMdd code,
        // parsed back, must give 7 when Sunday comes first and 1 when Monday does.
        assertEquals(7, DateTime.parse(monthDays().first().code, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd")).dayOfWeek)
        activity.config.isSundayFirst = false
        assertEquals(1, DateTime.parse(monthDays().first().code, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd")).dayOfWeek)
    }

    @Test
    fun aHiddenCalendarsEventsLeaveTheMonthView() {
        // caldavCalendarId 5 links this type to the id that is hidden below; the Local event uses
        // type 1 and has no link to that id.
        val synced = EventType(null, "Phone", 0, caldavCalendarId = 5)
        activity.eventsHelper.insertOrUpdateEventTypeSync(synced)
        insert("Synced", synced.id!!)
        insert("Local", 1L)
        // With only "5" hidden, the grid must drop Synced and keep Local.
        activity.config.saveHiddenCalendarIds("5")
        assertEquals(listOf("Local"), monthDays().flatMap { it.dayEvents }.map { it.title })
    }
}
