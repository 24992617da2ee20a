/*
 * Covers the event and task manager pages and the task chart, with every screen loaded by class
 * name. manager() opens MainActivity, calls openTaskChart, hands back a chart result that carries
 * today's noon, and waits until the event day page exists. Pages are looked up by simple class
 * name across all nested fragment managers. List rows are built by calling the adapter directly,
 * so every item is bound whatever the screen size, which the qualifiers also fix. The events
 * database instance is destroyed after each test, every stored item lasts one hour, and idleUntil
 * gives loading up to about three seconds.
 */
package com.daldania.businesscalendars.calendar.fragments.manager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.google.gson.Gson
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The event and task manager and the task chart, reached from the main screen as the chart's result opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Today's noon by the device clock; the expired-task test allows for noon having passed or
     * not.
     */
    private val noon = DateTime().withTimeAtStartOfDay().plusHours(12)

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    /**
     * Stores a one-hour event or task, in epoch seconds, at the given time; only a done task gets
     * the completed flag, and everything else keeps flags 0.
     */
    private fun store(title: String, at: DateTime, task: Boolean = false, done: Boolean = false) = app.eventsHelper.insertEvent(
        Event(null, at.toEpochSeconds(), at.toEpochSeconds() + 3600, title, type = if (task) Event.TYPE_TASK else 0,
            flags = if (done) Event.FLAG_TASK_COMPLETED else 0), false, false)

    private fun idleUntil(done: () -> Boolean) {
        // At most 150 rounds, roughly three seconds of 20 ms sleeps. Each round first runs every
        // due main-looper task, then returns early once done holds; on timeout it returns without
        // failing.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String): FragmentActivity {
        val className = "${app.packageName}.activities.$name"
        // Loads the class from the app's activities package, builds it with an intent naming that
        // same class, and drives it to resumed.
        return Robolectric.buildActivity(Class.forName(className) as Class<Activity>, Intent().setClassName(app, className))
            .setup().get() as FragmentActivity
    }

    /** The main screen after the task chart handed back a time: the manager, on its event tab. */
    private fun manager(): FragmentActivity {
        val main = open("MainActivity")
        // Called by reflection because the activity is known only by name. The chart it starts is
        // taken from the shadow, and the reply is delivered with request code 1124 and the chart
        // time in millis.
        main.javaClass.getMethod("openTaskChart").invoke(main)
        val chart = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(chart.intent, 1124, Intent().putExtra("CHART_TIME_DATA", noon.millis))
        idleUntil { page(main, "EventDayManagerFragment") != null }
        return main
    }

    private fun page(main: FragmentActivity, name: String): Fragment? {
        // Walks each fragment and then its children, depth first. Only fragments with a created
        // view match, so a page that exists but was never shown gives null.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(main.supportFragmentManager).firstOrNull { it.javaClass.simpleName == name && it.view != null }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<View> {
        // Creates and binds a fresh holder for every position instead of laying the list out, so
        // header rows and off-screen rows are included, though none is attached to the list.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView
        }
    }

    /** The titles a page's list shows; [title] is the view holding a row's title (header rows have none). */
    private fun titles(main: FragmentActivity, page: String, list: Int, title: Int): List<String> {
        var shown = listOf<String>()
        idleUntil {
            val recycler = page(main, page)?.view?.findViewById<RecyclerView>(list)
            // Rows without the title view, such as headers, are skipped; a missing page or adapter
            // gives an empty list, which keeps the poll going.
            shown = recycler?.adapter?.let { rows(recycler).mapNotNull { it.findViewById<TextView>(title)?.text?.toString() } } ?: listOf()
            shown.isNotEmpty()
        }
        // After a timeout this is the last list read, which may be empty.
        return shown
    }

    @Test
    fun storedEventsShowOnTheDayWeekAndMonthPagesOfTheirPeriod() {
        // a day of this month two weeks or more from today, so outside this week
        val sameMonth = if (noon.dayOfMonth <= 14) noon.dayOfMonth().withMaximumValue() else noon.withDayOfMonth(1)
        // Worked through: on the 10th, sameMonth is the month's last day, 18 or more days ahead;
        // on the 20th it is the 1st, 19 days back. Either way the week page leaves it out.
        store("Today", noon)
        store("This month", sameMonth)
        // Forty days from any day of the month lands past its end, so no page may show it.
        store("Later", noon.plusDays(40))
        val main = manager()
        assertEquals(listOf("Today"), titles(main, "EventDayManagerFragment", R.id.recycler_event, R.id.vg))
        assertEquals(listOf("Today"), titles(main, "EventWeekManagerFragment", R.id.recycler_view, R.id.vg))
        // The month page lists by time, so the expected titles are sorted by their instants; in
        // the first half of the month This month comes last.
        assertEquals(listOf("Today" to noon, "This month" to sameMonth).sortedBy { it.second }.map { it.first },
            titles(main, "EventMonthManagerFragment", R.id.rv_events, R.id.vg))
    }

    @Test
    fun storedTasksShowOnTheDayWeekAndMonthPagesAndOnlyPastUndoneOnesAreExpired() {
        store("Today", noon, task = true)
        store("Later", noon.plusDays(40), task = true)
        // Three days back: Late is an undone past task, Done late is completed and Meeting is not
        // a task, so only Late among these three counts as expired.
        store("Late", DateTime().minusDays(3), task = true)
        store("Done late", DateTime().minusDays(3), task = true, done = true)
        store("Meeting", DateTime().minusDays(3))
        val main = manager()
        main.findViewById<View>(R.id.Aj).tap()
        assertEquals(listOf("Today"), titles(main, "TaskDayManagerFragment", R.id.rcv_all_task, R.id.wj))
        listOf("TaskWeekManagerFragment", "TaskMonthManagerFragment").forEach {
            val shown = titles(main, it, R.id.rcv_all_task, R.id.wj)
            // Only Today's presence and Later's absence are checked, since Late may or may not
            // fall in this week or month.
            assertTrue(it, "Today" in shown && "Later" !in shown)
        }
        // today's task is expired too once its noon has passed
        assertEquals(listOf("Late") + (if (noon.isBeforeNow) listOf("Today") else listOf()),
            titles(main, "TaskExpiredManagerFragment", R.id.rcv_all_task, R.id.wj))
    }

    @Test
    fun markingATaskDoneStoresItAndTheChartCountsIt() {
        store("Water plants", noon, task = true)
        val main = manager()
        main.findViewById<View>(R.id.Aj).tap()
        titles(main, "TaskDayManagerFragment", R.id.rcv_all_task, R.id.wj)
        val list = page(main, "TaskDayManagerFragment")!!.requireView().findViewById<RecyclerView>(R.id.rcv_all_task)
        // row 0 is the "not done" header
        rows(list)[1].findViewById<View>(R.id.e3).performClick()
        // all is true on an empty list, so the size check keeps the poll from ending before the
        // store has anything.
        idleUntil { app.eventsDB.getAllEvents().let { it.isNotEmpty() && it.all { e -> e.isTaskCompleted } } }
        assertEquals(listOf("Water plants" to true), app.eventsDB.getAllEvents().map { it.title to it.isTaskCompleted })

        // A fresh chart screen must read the completed task from the database.
        val chart = open("TaskTaskChartActivity")
        fun count(id: Int): String? {
            val pager = chart.findViewById<ViewPager>(R.id.zl)
            // page 24 is this month
            return (pager.adapter as? FragmentStatePagerAdapter)?.getItem(24)?.view?.findViewById<TextView>(id)?.text?.toString()
        }
        idleUntil { count(R.id.txt_value_task_completed) == "1" }
        // One completed task gives completed, incomplete and not-started counts of 1, 0 and 0.
        assertEquals(listOf("1", "0", "0"), listOf(R.id.txt_value_task_completed, R.id.txt_value_task_in_complete,
            R.id.txt_value_task_not_start).map { count(it) })
    }

    @Test
    fun theTaskChartShowsItsCountsAgainWhenItsScreenIsRecreated() {
        store("Water plants", noon, task = true, done = true)
        val className = "${app.packageName}.activities.TaskTaskChartActivity"
        @Suppress("UNCHECKED_CAST")
        val chart = Robolectric.buildActivity(Class.forName(className) as Class<Activity>, Intent().setClassName(app, className)).setup()
        // Reads the top-level fragments of whichever activity instance is current, so after
        // recreate it sees the new one.
        fun completed() = (chart.get() as FragmentActivity).supportFragmentManager.fragments
            .mapNotNull { it.view?.findViewById<TextView>(R.id.txt_value_task_completed)?.text?.toString() }
        idleUntil { "1" in completed() }
        // recreate destroys the activity and builds a new one from its saved state; the count must
        // load again in the new fragments.
        chart.recreate()
        idleUntil { "1" in completed() }
        assertTrue(completed().toString(), "1" in completed())
    }

    @Test
    fun theTasksTabHidesTheEventListTheFirstTimeItIsTapped() {
        val main = manager()
        main.findViewById<View>(R.id.Aj).tap()
        idleUntil { page(main, "TaskListFragment") != null }
        // The page must still exist, or !! throws, and it must be hidden rather than removed.
        assertTrue("the event list still shows under the tasks", page(main, "EventListManagerFragment")!!.isHidden)
    }

    @Test
    fun theTaskWeekEndsOnSundayAndLeavesNextMondaysTasksOut() {
        // Monday of this ISO week at midnight: Sunday noon is six days later, and next Monday is
        // exactly seven days later, just past the week's end.
        val monday = DateTime().withDayOfWeek(1).withTimeAtStartOfDay()
        store("Sunday", monday.plusDays(6).plusHours(12), task = true)
        store("Next Monday", monday.plusWeeks(1), task = true)
        val main = manager()
        main.findViewById<View>(R.id.Aj).tap()
        assertEquals(listOf("Sunday"), titles(main, "TaskWeekManagerFragment", R.id.rcv_all_task, R.id.wj))
        val header = page(main, "TaskWeekManagerFragment")!!.requireView().findViewById<TextView>(R.id.text_view5)
        // The header shows Monday and the Sunday six days later, each as dd/MM.
        assertEquals("${monday.toString("dd/MM")} - ${monday.plusDays(6).toString("dd/MM")}", header.text.toString())
    }

    @Test
    fun aTaskCardShowsEachSubtaskOnceAfterTheListIsRedrawn() {
        // Subtasks are stored as a Gson JSON list in the event's subTask field.
        val subtasks = Gson().toJson(listOf(Subtask(1, "Soil", false), Subtask(2, "Seeds", false)))
        app.eventsHelper.insertEvent(Event(null, noon.toEpochSeconds(), noon.toEpochSeconds() + 3600, "Garden",
            type = Event.TYPE_TASK, subTask = subtasks), false, false)
        val main = manager()
        main.findViewById<View>(R.id.Aj).tap()
        titles(main, "TaskDayManagerFragment", R.id.rcv_all_task, R.id.wj)
        val list = page(main, "TaskDayManagerFragment")!!.requireView().findViewById<RecyclerView>(R.id.rcv_all_task)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // a kept card is bound again when the list is redrawn; row 0 is the "not done" header
        val card = adapter.createViewHolder(list, adapter.getItemViewType(1)).apply { repeat(2) { adapter.bindViewHolder(this, 1) } }
        assertEquals(2, card.itemView.findViewById<ViewGroup>(R.id.R7).childCount)
    }
}
