/*
 * Drives mood recording, editing and charts through MainActivity and the mood screens, each loaded
 * by class name. Moods are stored and read straight through moodDao on a worker thread that the
 * test joins, and the before-hook empties the store the same way, so each test starts with no
 * moods. Chart rows are built by binding adapter rows directly. show() waits until a tab's list
 * has received two distinct adapters, one for each load its chart makes. Scores run from 5 down to
 * 1, and legends list their counts in that order.
 */
package com.daldania.businesscalendars.calendar.fragments.mood

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.extensions.moodDao
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The mood jobs through the mood tab and the mood screens; the screens are reached by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoodTest {
    private val app = RuntimeEnvironment.getApplication()

    // the mood store refuses the main thread
    private fun offMain(block: () -> Unit) {
        // Starting and then joining the thread keeps the call blocking, so values assigned inside
        // the block can be read after join.
        Thread(block).apply { start(); join() }
    }

    private fun stored(): List<MoodData> {
        var moods = listOf<MoodData>()
        offMain { moods = app.moodDao.getAll() }
        return moods
    }

    private fun store(vararg moods: Pair<DateTime, Long>) =
        offMain { moods.forEach { (at, score) -> app.moodDao.insert(MoodData(null, "", "", at.millis, "", moodScores = score)) } }

    @Before
    fun emptyStore() = offMain { app.moodDao.getAll().forEach { app.moodDao.deleteById(it.id!!) } }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String, intent: Intent = Intent()): Activity {
        val className = "${app.packageName}.activities.$name"
        return Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent.setClassName(app, className)).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a detached holder for the position, so the row exists even if the list
        // was never laid out.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** Clicks [button]; a chart loads on view creation and again on resume, so both loads reach [list] before the next tab. */
    private fun show(main: Activity, button: Int, list: Int) {
        main.findViewById<View>(button).tap()
        val adapters = mutableSetOf<Any>()
        // The set counts distinct adapter objects. Reaching two means the second load gave the
        // list a new adapter; if the same adapter were set again, the poll would time out after
        // about three seconds.
        idleUntil { main.findViewById<RecyclerView>(list)?.adapter?.let { adapters.add(it) }; adapters.size == 2 }
    }

    /** The counts a mood legend shows, from great to awful. */
    private fun counts(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tv_mood_event_count).text.toString() }

    @Test
    fun moodsOfSeveralDaysShowInTheDayWeekMonthAndAllCharts() {
        val today = DateTime().withTimeAtStartOfDay()
        // Two moods today, scored 5 and 3, and one forty days back, scored 1; the main list shows
        // all three, while the day, week and month charts see only today's two.
        store(today.plusHours(9) to 5L, today.plusHours(15) to 3L, today.minusDays(40) to 1L)
        val main = open("MainActivity")
        show(main, R.id.view_mood, R.id.Ua)
        assertEquals(3, main.findViewById<RecyclerView>(R.id.Ua).adapter!!.itemCount)

        // button, legend, average title: the day's and the period's moods are 5 and 3, their average 4 is good
        listOf(
            Triple(R.id.btn_day_mood, R.id.rv_mood_day, R.id.txt_result_mood_day),
            Triple(R.id.btn_week_mood, R.id.fb, R.id.tf),
            Triple(R.id.btn_month_mood, R.id.fb, R.id.sf)
        ).forEach { (button, legend, average) ->
            show(main, button, legend)
            // Counts run from score 5 down to 1, so scores 5 and 3 fill the first and third
            // places.
            assertEquals(listOf("1", "0", "1", "0", "0"), counts(main.findViewById(legend)))
            assertEquals(app.getString(R.string.mood_good_title), main.findViewById<TextView>(average).text.toString())
        }
    }

    @Test
    fun weekAndMonthTakeTheirFirstAndLastMinuteButNotTheNeighbours() {
        val main = open("MainActivity")
        show(main, R.id.view_mood, R.id.Ua)
        // Periods start at midnight on the ISO Monday and on the 1st, and they end just before the
        // next period starts.
        val week = DateTime().withDayOfWeek(1).withTimeAtStartOfDay()
        val month = DateTime().withDayOfMonth(1).withTimeAtStartOfDay()
        listOf(R.id.btn_week_mood to (week to week.plusWeeks(1)), R.id.btn_month_mood to (month to month.plusMonths(1)))
            .forEach { (button, period) ->
                val (first, next) = period
                // Each period starts from an empty store, so the week's moods do not reach the
                // month's counts.
                emptyStore()
                // Four moods per period: its first minute (5), its last minute (4), the next
                // period's start and the minute before this one (both 1). Only 5 and 4 may count,
                // which gives 1, 1, 0, 0, 0.
                store(first to 5L, next.minusMinutes(1) to 4L, next to 1L, first.minusMinutes(1) to 1L)
                show(main, button, R.id.fb)
                assertEquals(listOf("1", "1", "0", "0", "0"), counts(main.findViewById(R.id.fb)))
            }
    }

    @Test
    fun theShownChartLoadsAgainWhenTheScreenIsRecreated() {
        store(DateTime().withTimeAtStartOfDay().plusHours(9) to 5L)
        val className = "${app.packageName}.activities.MainActivity"
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(className) as Class<Activity>, Intent().setClassName(app, className)).setup()
        show(screen.get(), R.id.view_mood, R.id.Ua)
        show(screen.get(), R.id.btn_day_mood, R.id.rv_mood_day)
        // After recreate the day chart must show and load again; the single mood scored 5 gives 1,
        // 0, 0, 0, 0.
        screen.recreate()
        idleUntil { screen.get().findViewById<RecyclerView>(R.id.rv_mood_day)?.adapter != null }
        assertEquals(listOf("1", "0", "0", "0", "0"), counts(screen.get().findViewById(R.id.rv_mood_day)))
    }

    @Test
    fun savingWithNoMoodChosenStoresNothing() {
        val screen = open("CreateMoodActivity")
        // Saving before any mood is chosen must show the R0 toast and store nothing.
        screen.findViewById<View>(R.id.Cd).tap()
        assertEquals(app.getString(R.string.R0), ShadowToast.getTextOfLatestToast())
        assertTrue(stored().isEmpty())

        // Row 0 of the mood list stores score 5, as the final check shows.
        row(screen.findViewById(R.id.Sa), 0).performClick()
        screen.findViewById<EditText>(R.id.u1).setText("sunny")
        screen.findViewById<View>(R.id.Cd).tap()
        // The store is polled each round, since the save may land after the tap returns.
        idleUntil { stored().isNotEmpty() }
        assertEquals(listOf(5L to "sunny"), stored().map { it.moodScores to it.moodDescription })
    }

    @Test
    fun editingAMoodRewritesItAndDeletingRemovesIt() {
        store(DateTime().minusHours(2) to 5L)
        val mood = stored().single()
        // The stored MoodData reaches the screen as the mood_data extra.
        var screen = open("MoodDetailActivity", Intent().putExtra("mood_data", mood))
        screen.findViewById<View>(R.id.btn_edit).tap()
        // the last mood of the list scores 1
        row(screen.findViewById(R.id.rv_moods), 4).performClick()
        screen.findViewById<View>(R.id.btn_save).tap()
        idleUntil { stored().single().moodScores == 1L }
        // The id is unchanged, so the edit rewrote the same mood instead of adding one.
        assertEquals(listOf(mood.id to 1L), stored().map { it.id to it.moodScores })

        screen = open("MoodDetailActivity", Intent().putExtra("mood_data", stored().single()))
        screen.findViewById<View>(R.id.btn_delete).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must delete the mood; the poll waits for an empty store.
        idleUntil { stored().isEmpty() }
        assertTrue(stored().isEmpty())
    }

    @Test
    fun aMoodWithoutANoteKeepsItsLabelAndHidesTheEmptyNoteInTheList() {
        store(DateTime().minusHours(2) to 4L)
        val main = open("MainActivity")
        show(main, R.id.view_mood, R.id.Ua)
        val mood = row(main.findViewById(R.id.Ua), 0)
        // store() leaves the note empty, so the second line must stay visible while the fourth is
        // gone.
        assertEquals("label", View.VISIBLE, mood.findViewById<View>(R.id.tv_quantity_second).visibility)
        assertEquals("empty note", View.GONE, mood.findViewById<View>(R.id.tv_quantity_fourth).visibility)
    }

    @Test
    fun aDiscardedMoodChangeIsNotSavedByALaterEdit() {
        store(DateTime().minusHours(2) to 5L)
        val screen = open("MoodDetailActivity", Intent().putExtra("mood_data", stored().single()))
        screen.findViewById<View>(R.id.btn_edit).tap()
        // the last mood of the list scores 1
        row(screen.findViewById(R.id.rv_moods), 4).performClick()
        // Back with a changed score opens a dialog; choosing discard must drop the pending 1, so
        // the edit and save that follow keep the score at 5.
        screen.findViewById<View>(R.id.btn_back).tap()
        // the discard choice of the dialog Back opens
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.jg).tap()
        screen.findViewById<View>(R.id.btn_edit).tap()
        screen.findViewById<View>(R.id.btn_save).tap()
        // Saving finishes the screen, so the store is read only after that.
        idleUntil { screen.isFinishing }
        assertEquals(listOf(5L), stored().map { it.moodScores })
    }
}
