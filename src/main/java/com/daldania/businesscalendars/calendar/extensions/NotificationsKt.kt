package com.daldania.businesscalendars.calendar.extensions

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.AlarmActivity
import com.daldania.businesscalendars.calendar.activities.SnoozeReminderActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.receivers.NotificationReceiver
import com.daldania.businesscalendars.calendar.services.SnoozeService

// Reminders: one alarm per event (request code = event id) fires NotificationReceiver with "event_id";
// the notification (id = event id) opens the event and offers snooze.

private const val REMINDER_CHANNEL = "event_reminders"

private fun Context.reminderAlarmIntent(eventId: Long, flag: Int): PendingIntent? = PendingIntent.getBroadcast(
    this, eventId.toInt(), Intent(this, NotificationReceiver::class.java).putExtra("event_id", eventId),
    flag or PendingIntent.FLAG_IMMUTABLE
)

private fun Context.setReminderAlarm(eventId: Long, ts: Long) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val pendingIntent = reminderAlarmIntent(eventId, PendingIntent.FLAG_UPDATE_CURRENT)!!
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, ts * 1000L, pendingIntent)
    } else {
        AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, ts * 1000L, pendingIntent)
    }
}

private fun Context.cancelReminderAlarm(eventId: Long) {
    reminderAlarmIntent(eventId, PendingIntent.FLAG_NO_CREATE)?.let {
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it)
    }
}

/** Minutes before the start of the reminders that notify (type 0); -1 is an unset reminder. */
private fun Event.notificationMinutes() = getReminders().filter { it.type == 0 && it.minutes != -1 }.map { it.minutes }

/** Arms the event's earliest reminder still ahead (over its occurrences of the coming year), or clears its alarm. */
fun Context.scheduleNextEventReminder(event: Event, showToasts: Boolean) {
    val id = event.id ?: return
    val minutes = event.notificationMinutes()
    if (minutes.isEmpty()) {
        cancelReminderAlarm(id)
        return
    }

    val now = System.currentTimeMillis() / 1000L
    eventsHelper.getEvents(now, now + 366 * 86400L + minutes.max() * 60L) { events ->
        val next = events.filter { it.id == id }
            .flatMap { occurrence -> minutes.map { occurrence.startTS - it * 60L } }
            .filter { it > now }
            .minOrNull()
        if (next == null) cancelReminderAlarm(id) else setReminderAlarm(id, next)
    }
}

fun scheduleReminders(context: Context, event: Event, showToasts: Boolean) = context.scheduleNextEventReminder(event, showToasts)

/** Alarms are lost at reboot: every stored event with a reminder gets its next one again. */
fun Context.scheduleAllEvents() {
    eventsDB.getAllEvents().filter { it.notificationMinutes().isNotEmpty() }.forEach {
        scheduleNextEventReminder(it, false)
    }
}

/** Posts the notification again for events with a reminder that are running now. */
fun Context.notifyRunningEvents() {
    val now = System.currentTimeMillis() / 1000L
    eventsHelper.getEvents(now, now) { events ->
        events.filter { it.startTS <= now && it.endTS >= now && it.notificationMinutes().isNotEmpty() }.forEach {
            notifyEvent(it)
        }
    }
}

/** Snooze: the reminder fires again in [minutes]. */
fun Context.rescheduleReminder(event: Event?, minutes: Int) {
    val id = event?.id ?: return
    cancelNotification(id)
    setReminderAlarm(id, System.currentTimeMillis() / 1000L + minutes * 60L)
}

fun Context.cancelNotification(id: Long) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id.toInt())
}

/**
 * The reminder notification: the event's title and time, a tap opens the event, the actions snooze it by the
 * snooze setting (SnoozeService) or by a picked length (SnoozeReminderActivity). A task with its alarm on
 * opens the alarm screen as the full-screen intent.
 */
fun Context.notifyEvent(event: Event, showToasts: Boolean = false) {
    val id = event.id ?: return
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(REMINDER_CHANNEL, getString(R.string.reminders_channel), NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(config.vibrateOnReminder)
            val sound = config.reminderSoundUri
            if (sound.isNotEmpty()) {
                setSound(if (sound == "silent") null else Uri.parse(sound), AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
            }
        }
        manager.createNotificationChannel(channel)
    }

    val openIntent = Intent(this, getActivityClass(event.isTask)).apply {
        putExtra("event_id", id)
        putExtra("event_occurrence_ts", event.startTS)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val snoozeIntent = PendingIntent.getService(this, id.toInt(), Intent(this, SnoozeService::class.java).putExtra("event_id", id), flags)
    val pickSnoozeIntent = PendingIntent.getActivity(this, id.toInt(),
        Intent(this, SnoozeReminderActivity::class.java).putExtra("event_id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)

    val time = if (event.isAllDay) "" else Formatter.formatTimeFromSeconds(this, event.startTS) + " – " + Formatter.formatTimeFromSeconds(this, event.endTS)
    val builder = NotificationCompat.Builder(this, REMINDER_CHANNEL)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(event.title)
        .setContentText(time)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_EVENT)
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(this, id.toInt(), openIntent, flags))
        .addAction(0, getString(R.string.snooze), snoozeIntent)
        .addAction(0, getString(R.string.snooze_pick), pickSnoozeIntent)
    if (config.vibrateOnReminder) builder.setVibrate(longArrayOf(0, 300, 300, 300))

    if (event.isTask && event.alarm == 1) {
        val alarmIntent = Intent(this, AlarmActivity::class.java).putExtra("data_event_intent", event).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.setFullScreenIntent(PendingIntent.getActivity(this, id.toInt(), alarmIntent, flags), true)
    }
    manager.notify(id.toInt(), builder.build())
}
