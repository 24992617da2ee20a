/*
 * Exercises the event store through eventsHelper on Robolectric. Events are inserted, then
 * getEvents expands them into the occurrences that fall inside a time range, which the tests
 * compare as month-day strings. Other tests remove single and later occurrences, split a completed
 * task occurrence off its series, read a mood database in an older layout, and use settings
 * accessors that share storage. closeDatabase drops the database instance after each test so every
 * test starts from an empty store.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.database.sqlite.SQLiteDatabase
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getEventsHelper
import com.daldania.businesscalendars.calendar.extensions.moodDao
import com.daldania.businesscalendars.calendar.extensions.prefs
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.simplemobiletools.commons.extensions.baseConfig
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class EventsHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = context.eventsHelper
    /**
     * Epoch seconds for 9:00 local time on a day of 2026, in June unless another month is given.
     */
    private fun ts(day: Int, month: Int = 6) = DateTime(2026, month, day, 9, 0).toEpochSeconds()
    /**
     * Collects the start days of the occurrences getEvents returns for from..to; it relies on the
     * callback having run by the time getEvents returns, otherwise the list stays empty.
     */
    private fun days(from: Long, to: Long): List<String> {
        var result = listOf<String>()
        helper.getEvents(from, to) { events -> result = events.map { DateTime(it.startTS * 1000).toString("MM-dd") } }
        return result
    }

    /**
     * Inserts an event and returns the id handed to the callback, or 0 if the callback did not
     * run.
     */
    private fun insert(event: Event): Long {
        var id = 0L
        helper.insertEvent(event, false, false) { id = it }
        return id
    }

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun repeatingEventsSpreadIntoTheirOccurrences() {
        // weekly on Monday and Wednesday from Mon 1 June, five times, without Wed 10 June
        insert(Event(null, ts(1), ts(1) + 3600, "Standup", repeatInterval = 604800, repeatRule = 1 or 4, repeatLimit = -5,
            repetitionExceptions = arrayListOf("20260610")))
        // monthly on the last day of the month, until 1 September
        insert(Event(null, ts(30, 4), ts(30, 4) + 3600, "Report", repeatInterval = 2592001, repeatRule = 3, repeatLimit = ts(1, 9)))
        insert(Event(null, ts(20), ts(20) + 3600, "Once"))
        // Standup on Mondays and Wednesdays from 1 June gives 06-01, 06-03, 06-08, 06-10 and
        // 06-15; the limit of five counts 06-10 even though it is an exception, so 06-15 is the
        // last and 06-10 is not shown. Report's last days 04-30 and 05-31 fall before the range,
        // then 06-30, 07-31 and 08-31 come before the 1 September limit. A negative repeatLimit is
        // a count and a positive one an end time.
        assertEquals(listOf("06-01", "06-03", "06-08", "06-15", "06-20", "06-30", "07-31", "08-31"), days(ts(1), ts(1, 12)))
        // The range starts on 06-04 at 9:00, so 06-03 is out, and 06-15 at 9:00 comes before 06-16
        // at 9:00, so it is in.
        assertEquals(listOf("06-08", "06-15"), days(ts(4), ts(16)))
        // the local type the events fall back to exists from the start
        assertEquals(listOf(1L), helper.getEventTypes().map { it.id })
    }

    @Test
    fun deletingOneOccurrenceThenTheFutureOnes() {
        // Daily with no limit, so every day of June would show.
        val id = insert(Event(null, ts(1), ts(1) + 3600, "Gym", repeatInterval = 86400))
        context.getEventsHelper().deleteEventInstance(id, ts(2), true)
        context.getEventsHelper().deleteFromOccurrence(id, ts(4))
        // 06-02 is gone as a single exception, and deleteFromOccurrence cuts the series from 06-04
        // on, leaving 06-01 and 06-03.
        assertEquals(listOf("06-01", "06-03"), days(ts(1), ts(30)))
        context.getEventsHelper().deleteEventSeries(id, true)
        assertEquals(listOf<String>(), days(ts(1), ts(30)))
    }

    @Test
    fun completingOneOccurrenceOfARepeatingTask() {
        // type = 1 makes this a task, with three daily occurrences on 06-01, 06-02 and 06-03.
        val id = insert(Event(null, ts(1), ts(1), "Water plants", type = 1, repeatInterval = 86400, repeatLimit = -3))
        // as the task list does: the occurrence leaves the series and is saved apart, completed
        val task = context.eventsDB.getEventWithId(id)!!.copy(startTS = ts(2), endTS = ts(2))
        // The 06-02 occurrence becomes an exception of the series before the copy is stored, so it
        // does not show twice.
        helper.addEventRepetitionException(task.id!!, task.startTS, true)
        task.parentId = task.id!!
        // With the id cleared, updateEvent stores the copy as a new row, and parentId keeps its
        // link to the series.
        task.id = null
        task.repeatInterval = 0
        task.repeatLimit = 0L
        task.flags = task.flags or Event.FLAG_TASK_COMPLETED
        helper.updateEvent(task)
        var tasks = listOf<Event>()
        helper.getEvents(ts(1), ts(30)) { tasks = it }
        // In start order the series gives 06-01 and 06-03, and the separate completed copy sits at
        // 06-02.
        assertEquals(listOf(false, true, false), tasks.map { it.isTaskCompleted })
        assertEquals(id, tasks[1].parentId)
        helper.deleteEvent(id, true)
        // Deleting the series with true also removes the copy linked to it by parentId, so the
        // store ends up empty.
        assertTrue(context.eventsDB.getAllEvents().isEmpty())
    }

    @Test
    fun aMoodIsStoredAndReadBackNextToOneFromBeforeMoodScores() {
        // Builds moods.db by hand as version 1, with no mood_scores column and one row, before the
        // app opens the store.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("moods.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE moods (id INTEGER PRIMARY KEY AUTOINCREMENT, mood_icon TEXT NOT NULL, mood_name TEXT NOT NULL, " +
                "mood_time INTEGER NOT NULL, mood_description TEXT NOT NULL, mood_list_image TEXT NOT NULL)")
            it.execSQL("INSERT INTO moods VALUES (1, 'sad', 'Sad', ${ts(3)}, 'rain', '')")
            it.version = 1
        }
        // the screens use the mood store off the main thread
        var moods = listOf<MoodData>()
        // Runs on a worker thread as the screens do; join makes the results visible before the
        // assertions run.
        Thread {
            context.moodDao().insert(MoodData(null, "happy", "Happy", ts(5), "sunny day", moodScores = 5))
            moods = context.moodDao.getByTimeRange(ts(1), ts(30))
        }.apply { start(); join() }
        // The old row reads back with a score of 0, next to the new row with its score of 5, in
        // time order.
        assertEquals(listOf("rain" to 0L, "sunny day" to 5L), moods.map { it.moodDescription to it.moodScores })
    }

    @Test
    fun aSettingWrittenUnderOneNameIsReadUnderTheOther() {
        // Each value is written through one accessor and read by the matching assertion through
        // another, so each pair has to share one stored key.
        context.config.languageSelected = true
        context.prefs.lastLaunchTime = 1234L
        context.config.locationName = "Oslo"
        context.config.isUseCelsius = false
        context.config.F0(false)
        context.config.D0(0x123456)
        assertTrue(context.config.isLanguageSelected)
        assertEquals(1234L, context.config.lastOpenTime)
        assertEquals("Oslo", context.config.weatherLocation)
        assertFalse(context.config.useCelsius)
        assertFalse(context.config.use24HourFormat())
        assertEquals(0x123456, context.baseConfig.I())
    }
}
