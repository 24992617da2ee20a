/*
 * Books the three repeating alarms that wake DailyNotificationReceiver: a daily task alarm, a mood
 * alarm and a weekly weekend alarm. Each uses its own request code (42, 12 and 3), which keeps the
 * three PendingIntents apart since they target the same receiver with no action.
 */
package com.daldania.businesscalendars.calendar.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.AlarmManagerCompat

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

object NotificationHelper {

    /**
     * Seeds the mood alarm for 08:00 tomorrow and the weekend alarm for the next Friday 19:00; the
     * task alarm is not booked here.
     */
    fun scheduleNextNotifications(context: Context) {
        val dateTime = DateTime()
        val getWeekend = DateTime().withDayOfWeek(DateTimeConstants.FRIDAY)
            .withTime(19, 0, 0, 0)
        scheduleMoodAlarm(context, dateTime.plusDays(1)
            .withTime(8, 0, 0, 0).millis)
        // Friday of the current ISO week is used if it is still ahead, otherwise the Friday a week
        // later. Example: on Wednesday it is two days away; on Saturday, or on Friday at exactly
        // 19:00, next week's Friday is taken.
        scheduleWeekendAlarm(context , if (dateTime.millis < getWeekend.millis) {
            getWeekend.millis
        } else {
            getWeekend.plusWeeks(1).millis
        })
    }

    /**
     * Always targets 08:00 tomorrow, whatever time it is called, so a call at 00:30 skips that
     * same morning.
     */
    fun scheduleTaskAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, DailyNotificationReceiver::class.java).apply {
            putExtra("PARAM_ID_NOTIFY", 42)
        }
        // FLAG_UPDATE_CURRENT with the same request code makes each call replace the pending alarm
        // instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context, 42, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // setAndAllowWhileIdle can fire in Doze but is not exact, so the broadcast may arrive
        // after the set time.
        AlarmManagerCompat.setAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            DateTime().plusDays(1).withTime(8, 0, 0, 0).millis,
            pendingIntent
        )
    }

    /**
     * The caller passes the time in epoch milliseconds. No "id" extra is added, so the receiver
     * falls back to its default of 12.
     */
    fun scheduleWeekendAlarm(context: Context , time: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, DailyNotificationReceiver::class.java).apply {
            putExtra("PARAM_ID_NOTIFY", 12)
        }
        val pendingIntent = PendingIntent.getBroadcast(context , 12, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        AlarmManagerCompat.setAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            time,
            pendingIntent
        )
    }

    fun scheduleMoodAlarm(context: Context , time: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, DailyNotificationReceiver::class.java).apply {
            putExtra("PARAM_ID_NOTIFY", 24)
            // The "id" extra 3 is what lets showMoodNotification book its next 08:00 alarm.
            putExtra("id", 3)
        }
        val pendingIntent = PendingIntent.getBroadcast(context , 3, intent , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        AlarmManagerCompat.setAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            time,
            pendingIntent
        )
    }
}
