/*
 * Drives the calendar widgets on Robolectric. The list, date and task adapters are filled with
 * onDataSetChanged and their rows compared. The monthly widget is created through the shadow
 * AppWidgetManager, and its views are polled until the marked day labels appear. Events are saved
 * at noon today so each one stays on a single local day. Further tests check that the task
 * widget's new_task broadcast opens TaskActivity and that the widget screen pins a monthly widget.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.activities.TaskActivity
import com.daldania.businesscalendars.calendar.activities.WidgetActivity
import com.daldania.businesscalendars.calendar.adapters.EventDateWidgetAdapter
import com.daldania.businesscalendars.calendar.adapters.EventListWidgetAdapter
import com.daldania.businesscalendars.calendar.adapters.EventTaskWidgetAdapter
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Noon, so the 30-minute events saved below stay on their day.
     */
    private val today = DateTime().withTime(12, 0, 0, 0)

    /**
     * Saves a 30-minute event; type 1 makes it a task, as in the task widget test.
     */
    private fun save(title: String, day: DateTime, type: Int = 0) {
        val ts = day.millis / 1000
        context.eventsHelper.insertEvent(Event(null, ts, ts + 1800, title, type = type), false, false)
    }

    /**
     * Collects every TextView under a view, depth first in child order; any other view is walked
     * as a ViewGroup.
     */
    private fun cells(view: View): List<TextView> =
        if (view is TextView) listOf(view) else (0 until (view as android.view.ViewGroup).childCount).flatMap { cells(view.getChildAt(it)) }

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun listWidgetRowsCoverItsPeriodAndDateWidgetToday() {
        save("Lunch", today)
        save("Trip", today.plusDays(3))
        save("Far away", today.plusDays(40))
        val list = EventListWidgetAdapter(context, Intent()).apply { onDataSetChanged() }
        // The default period takes in today and three days ahead, but not forty days ahead.
        assertEquals(listOf("Lunch", "Trip"), list.events.map { it.title })
        // A period of 172800 s, two days, keeps Lunch and leaves out Trip three days on.
        val week = EventListWidgetAdapter(context, Intent().putExtra("event_list_period", 2 * 86400)).apply { onDataSetChanged() }
        assertEquals(listOf("Lunch"), week.events.map { it.title })
        // The date widget keeps only today's event.
        assertEquals(listOf("Lunch"), EventDateWidgetAdapter(context, Intent()).apply { onDataSetChanged() }.events.map { it.title })
    }

    @Test
    fun taskWidgetRowsAreTodaysTasks() {
        save("Lunch", today)
        save("Water plants", today, type = 1)
        save("Pay rent", today.plusDays(1), type = 1)
        val adapter = EventTaskWidgetAdapter(context, Intent()).apply { onDataSetChanged() }
        // Runs work posted to the main thread before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only Water plants is a task on today: Lunch is not a task and Pay rent is tomorrow.
        assertEquals(1, adapter.count)
    }

    @Test
    fun monthlyWidgetMarksEventDaysAndADayOpensIt() {
        save("Lunch", today)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(MyWidgetMonthlyProvider::class.java, R.layout.widget_monthly)
        val code = Formatter.getDayCode(today)
        // The widget is drawn asynchronously, so this polls for up to 200 × 20 ms; a marked day
        // shows its number followed by a bullet.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cells(widgets.getViewFor(id)).any { it.text.toString() == "${today.dayOfMonth}•" }) {
                // FLAG_NO_CREATE returns only a PendingIntent that the widget already made with
                // the day code as its request code, and its saved intent must carry that same day
                // code.
                val tap = PendingIntent.getActivity(context, code.toInt(), Intent(context, FirstActivity::class.java),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
                assertEquals(code, shadowOf(tap).savedIntent.getStringExtra("day_code"))
                return
            }
            Thread.sleep(20)
        }
        fail("the day of the event is not marked")
    }

    @Test
    fun monthlyWidgetMarksEveryDayOfAMultiDayEvent() {
        // Two days from noon on the 10th ends at noon on the 12th, so the 10th, 11th and 12th must
        // be marked and no other day.
        val start = today.withDayOfMonth(10).millis / 1000
        context.eventsHelper.insertEvent(Event(null, start, start + 2 * 86400, "Conference"), false, false)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(MyWidgetMonthlyProvider::class.java, R.layout.widget_monthly)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val labels = cells(widgets.getViewFor(id)).map { it.text.toString() }
            if ("10•" in labels) {
                assertEquals(listOf("10•", "11•", "12•"), labels.filter { it.endsWith("•") })
                return
            }
            Thread.sleep(20)
        }
        fail("the first day of the event is not marked")
    }

    @Test
    fun taskWidgetAddButtonOpensTheTaskEditor() {
        MyWidgetTaskProvider().onReceive(context, Intent("new_task"))
        assertEquals(TaskActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }

    @Test
    fun widgetScreenPinsTheShownWidget() {
        // Pin requests are reported as supported, which the click below relies on.
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        val screen = Robolectric.buildActivity(WidgetActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.M6).performClick()
        val manager = screen.getSystemService(AppWidgetManager::class.java)
        // One widget id for the monthly provider means the click pinned exactly one widget.
        assertEquals(1, manager.getAppWidgetIds(ComponentName(context, MyWidgetMonthlyProvider::class.java)).size)
    }
}
