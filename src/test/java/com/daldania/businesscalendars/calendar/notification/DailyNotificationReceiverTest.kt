/*
 * Runs DailyNotificationReceiver directly under a fixed Joda clock, then checks what it posts and
 * which alarm it arms next. fireTaskDigest pins DateTimeUtils to the given instant and delivers an
 * intent carrying PARAM_ID_NOTIFY 42. The results are read from Robolectric's notification and
 * alarm shadows. tearDown must run after each test: it restores the system clock and drops the
 * shared EventsDatabase instance, so the next test starts on real time with a fresh database.
 */
package com.daldania.businesscalendars.calendar.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class DailyNotificationReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each read takes the notification manager's shadow as
     * it is at that moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** When the next task digest (code 42) is due. */
    private fun nextTaskAlarm() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .single { shadowOf(it.operation).savedIntent.getIntExtra("PARAM_ID_NOTIFY", 0) == 42 }.triggerAtTime

    private fun fireTaskDigest(now: DateTime) {
        // The clock is pinned before onReceive, so the receiver works out today and the next
        // trigger from this instant and not from the real clock.
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        DailyNotificationReceiver().onReceive(context, Intent(context, DailyNotificationReceiver::class.java).putExtra("PARAM_ID_NOTIFY", 42))
    }

    @After
    fun tearDown() {
        DateTimeUtils.setCurrentMillisSystem()
        EventsDatabase.destroyInstance()
    }

    @Test
    fun weekdayDigestCountsOpenTasksAndArmsTomorrow() {
        val wednesday = DateTime(2026, 6, 3, 8, 0)
        // Start and end are the same instant, turned from milliseconds into the seconds the event
        // stores.
        context.eventsHelper.insertEvent(Event(null, wednesday.millis / 1000, wednesday.millis / 1000, "Water plants", type = 1), false, false)
        fireTaskDigest(wednesday)
        val notification = notifications.allNotifications.single()
        assertEquals("Tasks today: 1", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The chain moves one day ahead, from the Wednesday at 08:00 to the Thursday at 08:00.
        assertEquals(DateTime(2026, 6, 4, 8, 0).millis, nextTaskAlarm())
    }

    @Test
    fun anEmptySundayKeepsTheDailyChain() {
        fireTaskDigest(DateTime(2026, 6, 7, 8, 0))
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(DateTime(2026, 6, 8, 8, 0).millis, nextTaskAlarm())
    }

    @Test
    fun weekendNudgeExpandsToItsTextNotItsTitle() {
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 6, 5, 19, 0).millis)
        DailyNotificationReceiver().onReceive(context, Intent(context, DailyNotificationReceiver::class.java).putExtra("PARAM_ID_NOTIFY", 12))
        val extras = notifications.allNotifications.single().extras
        // The expanded text must equal the collapsed text, not the title.
        assertEquals(extras.getCharSequence(Notification.EXTRA_TEXT).toString(), extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }
}
