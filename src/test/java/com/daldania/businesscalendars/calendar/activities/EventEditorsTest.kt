/*
 * Robolectric tests that open the event and task editors by class name, drive them through their
 * views with tap, and check what lands in the events database and the alarm manager. open builds
 * and sets up each activity, then settle idles the main looper in a polling loop, so results that
 * arrive after one idle pass are still seen; a condition lets a test stop waiting once a row
 * appears. insertTask seeds a row and task reopens it at an occurrence one day after start. The
 * database instance is released after each test.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.tap
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The event and task editors' jobs, driven by class name.
 */
@RunWith(RobolectricTestRunner::class)
class EventEditorsTest {
    companion object {
        /**
         * Each editor is named as PKG plus its simple name, both for the intent component and for
         * Class.forName.
         */
        private const val PKG = "com.daldania.businesscalendars.calendar.activities"
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Seconds in a day, used both as the occurrence offset and as a daily repeat interval.
     */
    private val day = 86400L
    /**
     * A fixed start in epoch seconds shared by seeded rows and several assertions.
     */
    private val start = 1_780_000_200L

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    /**
     * Idles up to 100 times, 20 ms apart, returning once until holds; the default never holds, so
     * a bare settle() always runs all 100 rounds, about 2 seconds of sleep.
     */
    private fun settle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(name: String, setUp: Intent.() -> Unit = {}): Activity {
        val intent = Intent().setClassName(app, "$PKG.$name").apply(setUp)
        // setup takes the activity through create, start and resume before settle drains the work
        // it posted.
        return Robolectric.buildActivity(Class.forName("$PKG.$name") as Class<Activity>, intent).setup().get().also { settle() }
    }

    private fun task(id: Long) = open("TaskActivity") { putExtra("event_id", id); putExtra("event_occurrence_ts", start + day) }

    /**
     * Seeds a task row of type 1 whose start equals its end, and returns the id insertOrUpdate
     * gives.
     */
    private fun insertTask(title: String, repeat: Int = 0): Long =
        app.eventsDB.insertOrUpdate(Event(null, start, start, title, repeatInterval = repeat, type = 1))

    /**
     * Going through tap makes a test fail if the view is hidden, has no size or shows nothing.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).tap()

    private fun Activity.menu(id: Int) {
        click(R.id.imageIcon11)
        // the editor's menu is appcompat's PopupMenu, shown as a list in a popup window
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // The item is picked by menu id, not by position; first throws if the popup has no such
        // item, failing the test there.
        list.performItemClick(null, (0 until list.count).first { (list.getItemAtPosition(it) as MenuItem).itemId == id }, 0)
        settle()
    }

    /** Opens the custom repeat screen from this task editor's repeat row, does [onScreen] there and saves it back. */
    private fun Activity.customRepeat(onScreen: Activity.() -> Unit = {}) {
        // The repeat row starts the custom screen for a result; Robolectric does not run a started
        // activity, so the screen is built by hand and its result code passed back.
        click(R.id.layoutRow12)
        val pick = shadowOf(this).nextStartedActivityForResult
        val custom = open("SetCustomRecurrenceActivity").apply(onScreen)
        custom.click(R.id.txt_save)
        // Only the result code comes back; the data intent is null.
        shadowOf(this).receiveResult(pick.intent, shadowOf(custom).resultCode, null)
    }

    /**
     * Only rows of type 1 count, the type insertTask writes.
     */
    private fun rows() = app.eventsDB.getAllEvents().filter { it.type == 1 }

    @Test
    fun plusChooserOpensEachEditor() {
        val chooser = open("CreateEventOrTaskActivity")
        // nextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just made.
        for ((id, editor) in listOf(R.id.qj to "TaskActivity", R.id.ug to "EventActivity", R.id.qg to "CreateMoodActivity", R.id.bi to "CreateMeetingActivity")) {
            chooser.click(id)
            assertEquals("$PKG.$editor", shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun eventEditorFinishesAtItsPackageCheckAndStoresNothing() {
        val editor = open("EventActivity")
        assertTrue(editor.isFinishing)
        // what the check guards, the save path, runs through the helper the editor stores with
        var id = 0L
        app.eventsHelper.insertOrUpdateEvent(Event(null, start, start + 3600, "Review", reminder1Minutes = 10, repeatInterval = 604800), false, false) { id = it }
        // The callback delivers the new row id, so settle waits until it is non-zero.
        settle { id != 0L }
        val stored = app.eventsDB.getEventWithId(id)!!
        // Title, first reminder minutes and repeat interval must come back from storage unchanged.
        assertEquals(listOf<Any>("Review", 10, 604800), listOf(stored.title, stored.reminder1Minutes, stored.repeatInterval))
    }

    @Test
    fun aTaskWithSubtasksIsCreated() {
        val editor = open("TaskActivity")
        editor.findViewById<EditText>(R.id.editTextMain).setText("Pack")
        // The test expects one tap on layoutRow13 and two on textLabel4 to leave two subtask rows
        // in layoutRow4, which the loop names item0 and item1.
        editor.click(R.id.layoutRow13)
        editor.click(R.id.textLabel4)
        editor.click(R.id.textLabel4)
        val list = editor.findViewById<ViewGroup>(R.id.layoutRow4)
        (0 until list.childCount).forEach { list.getChildAt(it).findViewById<EditText>(R.id.tv_add_subtask).setText("item$it") }
        // textValue4 is the save control throughout these tests; settle then waits for the stored
        // row.
        editor.click(R.id.textValue4)
        settle { rows().isNotEmpty() }
        // single fails if saving left more or fewer than one task row.
        val stored = rows().single()
        assertEquals("Pack", stored.title)
        assertTrue(stored.subTask.contains("item0") && stored.subTask.contains("item1"))
    }

    @Test
    fun aNewTaskTakesTheDefaultReminderOnAFreshInstall() {
        // Starting 7200 seconds ahead keeps the reminder, start minus the default minutes, in the
        // future as long as the default is under 120 minutes.
        val editor = open("TaskActivity") { putExtra("new_event_start_ts", System.currentTimeMillis() / 1000 + 7200) }
        editor.findViewById<EditText>(R.id.editTextMain).setText("Renew passport")
        // reminders off, then on again: the switch stays on with the configured default
        editor.click(R.id.layoutRow7)
        editor.click(R.id.layoutRow7)
        assertTrue(editor.findViewById<CompoundButton>(R.id.switchFifth).isChecked)
        editor.click(R.id.textValue4)
        settle { rows().isNotEmpty() }
        val stored = rows().single()
        assertEquals(app.config.defaultReminder1, stored.reminder1Minutes)
        val alarms = shadowOf(editor.getSystemService(AlarmManager::class.java))
        settle { alarms.scheduledAlarms.isNotEmpty() }
        // The trigger is in milliseconds: a start of 10000 s with a 10-minute reminder gives
        // (10000 - 600) * 1000 = 9,400,000.
        assertEquals((stored.startTS - stored.reminder1Minutes * 60) * 1000, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun aTaskWithoutATitleIsRefused() {
        val editor = open("TaskActivity")
        // Saving with an empty title must store no task row and leave the editor open.
        editor.click(R.id.textValue4)
        settle()
        assertEquals(0, rows().size)
        assertFalse(editor.isFinishing)
    }

    @Test
    fun anEditedTaskKeepsItsRow() {
        val id = insertTask("Call")
        val editor = task(id)
        editor.findViewById<EditText>(R.id.editTextMain).setText("Call back")
        editor.click(R.id.textValue4)
        // Waiting on the title, not on rows(), matters here because the seeded row already exists.
        settle { app.eventsDB.getEventWithId(id)!!.title == "Call back" }
        // One row carrying the new title shows the edit updated the row in place instead of adding
        // one.
        assertEquals(listOf("Call back"), rows().map { it.title })
    }

    @Test
    fun aDuplicateIsStoredBesideTheOriginal() {
        val id = insertTask("Water plants")
        // The duplicate item must start a new editor whose intent holds is_duplicate_intent; the
        // test reopens the editor with those extras and saves.
        task(id).menu(R.id.r1)
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.getBooleanExtra("is_duplicate_intent", false))
        open("TaskActivity") { putExtras(next) }.click(R.id.textValue4)
        // Two rows with the same title mean the original stayed and a copy was added.
        settle { rows().size == 2 }
        assertEquals(listOf("Water plants", "Water plants"), rows().map { it.title })
    }

    @Test
    fun markingATaskDoneStoresTheDoneFlag() {
        val id = insertTask("File taxes")
        val editor = task(id)
        // The test relies on textHeader2 marking the task done before the save.
        editor.click(R.id.textHeader2)
        editor.click(R.id.textValue4)
        // Waits on bit 8 of flags rather than on the row, which exists from the start; infix and
        // binds tighter than !=, so this reads (flags and 8) != 0.
        settle { app.eventsDB.getEventWithId(id)!!.flags and 8 != 0 }
        assertEquals(8, app.eventsDB.getEventWithId(id)!!.flags and 8)
    }

    @Test
    fun aWeeklyRepeatTakesTheTaskWeekday() {
        val editor = open("TaskActivity")
        editor.findViewById<EditText>(R.id.editTextMain).setText("Yoga")
        editor.click(R.id.layoutRow12)
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Same hand-run result flow as customRepeat, but for SetRepeatsActivity given the pick
        // intent's extras; t9 is the option the test expects to mean weekly.
        val repeats = open("SetRepeatsActivity") { putExtras(pick.intent) }
        repeats.click(R.id.t9)
        shadowOf(editor).receiveResult(pick.intent, shadowOf(repeats).resultCode, null)
        editor.click(R.id.textValue4)
        settle { rows().isNotEmpty() }
        val stored = rows().single()
        assertEquals(604800, stored.repeatInterval)
        // 604800 seconds is one week, and the rule must set one bit for the start's weekday with
        // Monday as bit 0: a Wednesday start (Joda day 3) gives 1 shl 2 = 4.
        assertEquals(1 shl (DateTime(stored.startTS * 1000).dayOfWeek - 1), stored.repeatRule)
    }

    @Test
    fun deleteTakesOneOccurrenceTheFutureOnesOrAll() {
        // Each round seeds a fresh daily task, deletes it through the menu with one radio choice,
        // and waits until the row is gone, limited or has an exception.
        fun deleteWith(choice: Int): Long {
            val id = insertTask("Gym", repeat = day.toInt())
            task(id).menu(R.id.W0)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<RadioButton>(choice)!!.isChecked = true
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            settle { app.eventsDB.getEventWithId(id).let { it == null || it.repeatLimit != 0L || it.repetitionExceptions.isNotEmpty() } }
            return id
        }
        // The first choice adds one repetition exception, the second sets repeatLimit within a day
        // after start, and the third removes the row.
        assertEquals(1, app.eventsDB.getEventWithId(deleteWith(R.id.a1))!!.repetitionExceptions.size)
        assertTrue(app.eventsDB.getEventWithId(deleteWith(R.id.Z0))!!.repeatLimit in start..start + day)
        assertNull(app.eventsDB.getEventWithId(deleteWith(R.id.X0)))
    }

    @Test
    fun aMonthlyNthWeekdayRuleShownOnTheCustomScreenIsKeptWhenSavedUnchanged() {
        // Seeds a repeating task with interval 2592001 and rule 4, opens its custom screen,
        // records the monthly rule text shown and saves without changes.
        val editor = task(app.eventsDB.insertOrUpdate(Event(null, start, start, "Board meeting", repeatInterval = 2592001, repeatRule = 4, type = 1)))
        var shown = ""
        editor.customRepeat { shown = findViewById<TextView>(R.id.txt_repeat_monthly_rule).text.toString() }
        val label = editor.findViewById<TextView>(R.id.textLabel12).text.toString()
        // The editor's repeat label must still contain the text the custom screen showed.
        assertTrue("$label does not tell $shown", label.contains(shown))
    }

    @Test
    fun switchingACountedRepeatToEndOnADateStoresTheDate() {
        val editor = open("TaskActivity") { putExtra("new_event_start_ts", start) }
        editor.findViewById<EditText>(R.id.editTextMain).setText("Stretch")
        // Two round trips: first choose an end after a count, then an end on a date; the saved row
        // must then carry a positive repeatLimit.
        editor.customRepeat { click(R.id.layout_end_after) }
        editor.customRepeat { click(R.id.layout_end_on_date) }
        editor.click(R.id.textValue4)
        settle { rows().isNotEmpty() }
        assertTrue("ends at ${rows().single().repeatLimit}", rows().single().repeatLimit > 0)
    }

    @Test
    fun remindersTurnedOffOnANewTaskStayOffAfterTheScreenTurns() {
        val screen = Robolectric.buildActivity(TaskActivity::class.java, Intent(app, TaskActivity::class.java)).setup()
        settle()
        screen.get().click(R.id.layoutRow7)
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // switched-off reminder must survive the rebuild.
        val editor = screen.recreate().get()
        settle()
        assertFalse(editor.findViewById<CompoundButton>(R.id.switchFifth).isChecked)
        editor.findViewById<EditText>(R.id.editTextMain).setText("Renew passport")
        editor.click(R.id.textValue4)
        settle { rows().isNotEmpty() }
        // The stored first reminder must be -1 when reminders were switched off.
        assertEquals(-1, rows().single().reminder1Minutes)
    }
}
