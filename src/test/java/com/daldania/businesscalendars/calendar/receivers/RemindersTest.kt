/*
 * Exercises the reminder path under Robolectric. Saving an event arms an AlarmManager alarm aimed
 * at NotificationReceiver with the event id. Firing that receiver posts a notification with snooze
 * actions and, for a task with alarm set, a full-screen AlarmActivity intent. SnoozeService and
 * SnoozeReminderActivity re-arm the alarm later, and BootCompletedReceiver re-arms alarms that
 * were cancelled. Receivers and the service work off the main thread, so tests poll with
 * waitUntil, which idles the main looper between checks. Times are compared in seconds against
 * now, and the database instance is dropped after each test.
 */
package com.daldania.businesscalendars.calendar.receivers

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daldania.businesscalendars.calendar.activities.AlarmActivity
import com.daldania.businesscalendars.calendar.activities.SnoozeReminderActivity
import android.view.View
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.services.SnoozeService
import com.daldania.businesscalendars.calendar.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class RemindersTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun alarms(on: Context = context) = shadowOf(on.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Taken once per test instance, in seconds. Alarms armed later see a slightly later clock,
     * which is why the snooze checks allow up to 60 seconds of slack.
     */
    private val now = System.currentTimeMillis() / 1000

    /** The reminder alarm of an event: its time in seconds, or null (an activity with its own locale context has its own manager). */
    private fun alarmOf(id: Long, on: Context = context) = alarms(on).scheduledAlarms.firstOrNull { alarm ->
        val intent = alarm.operation?.let { shadowOf(it).savedIntent }
        // An alarm counts only if its saved intent targets NotificationReceiver and carries this
        // event_id. Alarms for other components or events are skipped, and the trigger time is
        // turned from milliseconds into seconds.
        intent?.component?.className == NotificationReceiver::class.java.name && intent.getLongExtra("event_id", 0) == id
    }?.let { it.triggerAtTime / 1000 }

    /** Receivers and the service work on other threads and answer on the main one. */
    private fun waitUntil(condition: () -> Boolean) {
        // Up to 200 rounds with a 20 ms sleep each, about four seconds plus idling time, before
        // the test fails.
        repeat(200) {
            // Idling comes first, so a condition already met by posted work passes without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun save(event: Event): Long {
        var id = 0L
        // The callback stores the new id. If it has not run by the time of the return, 0 is
        // returned.
        context.eventsHelper.insertEvent(event, true, true) { id = it }
        // Runs the work posted to the main looper before the id is read.
        shadowOf(Looper.getMainLooper()).idle()
        return id
    }

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun savingAnEventWithAReminderArmsItsAlarm() {
        val id = save(Event(null, now + 7200, now + 9000, "Dentist", reminder1Minutes = 30))
        waitUntil { alarmOf(id) != null }
        // Start is now + 7200 s and the reminder is 30 minutes, so the alarm is at now + 7200 −
        // 1800 = now + 5400.
        assertEquals(now + 7200 - 30 * 60, alarmOf(id))
    }

    @Test
    fun aFiredReminderPostsTheNotificationAndATaskAlarmOpensTheAlarmScreen() {
        val id = save(Event(null, now + 60, now + 3600, "Call the bank", reminder1Minutes = 5, type = 1, alarm = 1))
        // Calls the receiver directly, as if the alarm had fired.
        NotificationReceiver().onReceive(context, Intent(context, NotificationReceiver::class.java).putExtra("event_id", id))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Call the bank", notification.extras.getString(Notification.EXTRA_TITLE))
        // The first action starts SnoozeService. Because the event is a task with alarm set, the
        // full-screen intent opens AlarmActivity.
        assertEquals(SnoozeService::class.java.name, shadowOf(notification.actions[0].actionIntent).savedIntent.component?.className)
        assertEquals(AlarmActivity::class.java.name, shadowOf(notification.fullScreenIntent).savedIntent.component?.className)
    }

    @Test
    fun snoozeArmsTheReminderAgainAfterTheSnoozeLength() {
        val id = save(Event(null, now + 60, now + 3600, "Standup"))
        // Set before the service starts, so it reads a 15-minute snooze.
        context.config.snoozeTime = 15
        val intent = Intent(context, SnoozeService::class.java).putExtra("event_id", id)
        // Builds, creates and starts the service with the event id, as a notification action
        // would.
        Robolectric.buildService(SnoozeService::class.java, intent).create().startCommand(0, 1)
        waitUntil { alarmOf(id) != null }
        // The alarm is expected near now + 900. The slack covers the time between taking now and
        // the service reading its own clock.
        assertTrue(alarmOf(id)!! - (now + 15 * 60) in 0L..60L)
    }

    @Test
    fun bootArmsThePendingRemindersAgain() {
        val first = save(Event(null, now + 7200, now + 9000, "Flight", reminder1Minutes = 60))
        val second = save(Event(null, now + 86400, now + 90000, "Meeting", reminder1Minutes = 10, reminder2Minutes = 120))
        // Cancels every alarm the saves armed, so only the boot receiver can make alarmOf non-null
        // again.
        alarms().scheduledAlarms.mapNotNull { it.operation }.forEach { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it) }
        BootCompletedReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil { alarmOf(first) != null && alarmOf(second) != null }
        // First event: now + 7200 − 3600 = now + 3600. The second has reminders of 10 and 120
        // minutes, and the expected alarm is the earlier one: now + 86400 − 7200.
        assertEquals(now + 3600, alarmOf(first))
        assertEquals(now + 86400 - 7200, alarmOf(second))
    }

    @Test
    fun snoozeForAPickedTimeArmsTheReminderAgain() {
        val id = save(Event(null, now + 60, now + 3600, "Review", reminder1Minutes = 1))
        NotificationReceiver().onReceive(context, Intent(context, NotificationReceiver::class.java).putExtra("event_id", id))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // The second action's intent is the one that opens SnoozeReminderActivity.
        val pick = shadowOf(notifications.allNotifications.single().actions[1].actionIntent).savedIntent
        val activity = Robolectric.buildActivity(SnoozeReminderActivity::class.java, pick).setup().get()
        // the snooze picker: 5, 10, 15, 30 minutes, 1 hour, 1 day, custom
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Button id 3 is the fourth entry in the list above, 30 minutes, so the alarm is expected
        // near now + 1800.
        dialog.findViewById<RadioButton>(3)!!.performClick()
        // Polls until the activity finishes and its own alarm manager holds the re-armed time,
        // within 60 seconds.
        waitUntil { activity.isFinishing && alarmOf(id, activity)?.minus(now + 30 * 60) in 0L..60L }
    }

    @Test
    fun theAlarmScreenDismissesOrOpensTheEvent() {
        // Every media source reports a 1000 ms duration and no preparation delay, so the alarm
        // sound can load.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // a locked device: the screen asks to dismiss the keyguard with no callback
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(context, AlarmActivity::class.java).putExtra("data_event_intent", Event(7, now, now + 600, "Dentist"))
        val dismissed = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        // Tapping text_one must finish the activity.
        dismissed.findViewById<View>(R.id.text_one).tap()
        assertTrue(dismissed.isFinishing)
        // A second, separate activity is built from the same intent, because the first one is
        // already finishing.
        val opened = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        opened.findViewById<View>(R.id.text_two).tap()
        assertEquals(MainActivity::class.java.name, shadowOf(opened).nextStartedActivity.component?.className)
    }

    @Test
    fun anUnreadableAlarmSoundStillShowsTheAlarmScreen() {
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Loading the default alarm sound will throw this IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, sound), IOException("sound file missing"))
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(context, AlarmActivity::class.java).putExtra("data_event_intent", Event(7, now, now + 600, "Dentist"))
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        assertEquals("Dentist", alarm.findViewById<TextView>(R.id.text_four).text.toString())
        // Even though the sound failed, the title is shown in text_four and the screen stays open.
        assertTrue(!alarm.isFinishing)
    }
}
