/*
 * Turns alarm broadcasts into notifications and books the next alarm for each kind. onReceive
 * reads the PARAM_ID_NOTIFY extra set by NotificationHelper and routes 12 to the weekend message,
 * 24 to the mood message and 42 to a task summary. The task summary is a week report on Sundays
 * and an open-task count on other days. The task paths query EventsHelper, build the notification
 * in its callback, then call NotificationHelper.scheduleTaskAlarm. The weekend and mood paths
 * build fixed texts and book their own next alarm. On Android O and later each path creates its
 * channel before notify, so the channel id given to the builder exists when the notification is
 * posted.
 */
package com.daldania.businesscalendars.calendar.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.seconds
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.simplemobiletools.commons.extensions.N

import java.util.Calendar

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

/**
 * The class-level suppression lets the task paths use the deprecated Notification.Builder(context)
 * constructor and priority setters without warnings.
 */
@Suppress("DEPRECATION")
class DailyNotificationReceiver : BroadcastReceiver() {
    /**
     * Loads every event from timestamp 0 up to 23:59:59 today, so open tasks from earlier days are
     * counted along with today's. The result reaches postTodayEventsNotification through the
     * callback, not as a return value.
     */
    @SuppressLint("StringFormatInvalid")

    private fun showTodayNotification(context: Context, intent: Intent, notifyId: Int) {
        EventsHelper(context).getEvents(
            fromTS = 0,
            toTS = DateTime().withTime(23, 59, 59, 0).seconds(),
            callback = { postTodayEventsNotification(context, intent, notifyId , it) }
        )
    }

    /**
     * Posts one notification with the number of open tasks, or nothing when there are none; the
     * next task alarm is booked in both cases. Example: three tasks, one of them completed, give a
     * count of 2 in notify_today_tasks_count.
     */
    private fun postTodayEventsNotification (context: Context, intent: Intent, notifyId: Int , events: java.util.ArrayList<Event>) {
        val getEventsTask = events.filter { it.isTask() && !it.isTaskCompleted() }
        if (getEventsTask.isNotEmpty()) {
            val notifyIntent = Intent(context, SplashActivity::class.java)
            notifyIntent.action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
            // Extras carried to SplashActivity when the notification is tapped; notifyId is 42
            // here, as passed from onReceive.
            notifyIntent.putExtra("PARAM_ID_NOTIFY", notifyId)
            notifyIntent.putExtra("Notification task", true)
            val notification: Notification
            val builder = Notification.Builder(context)
            // Request code notifyId with FLAG_UPDATE_CURRENT means a later post reuses the same
            // PendingIntent and replaces its extras instead of creating a second one.
            val pendingIntent = PendingIntent.getActivity(
                context,
                notifyId,
                notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val message =  context.getString(R.string.notify_today_tasks_title)
            val lengthTasks = context.getString(R.string.notify_today_tasks_count , getEventsTask.size.toString())
            // On O and later the builder needs a channel id that matches the channel created
            // below, and Q and later get a separate small icon. Older versions have no channels
            // and rely on the priority setting alone.
            notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setSmallIcon(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        R.drawable.ic_notification_q
                    else
                        R.drawable.ic_notification
                )
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setStyle(
                        Notification.BigTextStyle()
                            .setBigContentTitle(message)
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId("CHANNEL NOTIFICATION TASK")
                    .setAutoCancel(true)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .build()
            } else {
                builder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(
                        Notification.BigTextStyle()
                            .setBigContentTitle(message)
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build()
            }

            // A stored value of "silent" clears the URI; any other value is passed to N before it
            // becomes the channel sound.
            var soundUri = context.config.reminderSoundUri
            if (soundUri == "silent") {
                soundUri = ""
            } else {
                context.N(soundUri)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created on every post with the same id. After the first creation
            // Android keeps the channel's sound and vibration, so later changes to
            // reminderSoundUri or vibrateOnReminder do not reach an existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("CHANNEL NOTIFICATION TASK", "Notification task", NotificationManager.IMPORTANCE_HIGH)
                channel.apply {
                    setBypassDnd(true)
                    enableLights(true)
                    enableVibration(context.config.vibrateOnReminder)
                    setSound(Uri.parse(soundUri), audioAttributes)
                }
                notificationManager.createNotificationChannel(channel)
            }
            // The notification id is the current time in milliseconds cut to an Int. Each post
            // therefore gets a new id, and an earlier summary stays in the shade instead of being
            // replaced.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
            context.logEvent("PUSH_NOTIFY_TASK_COMPLETE")
        }
        // Runs whether or not a notification was posted, so the daily chain continues on days with
        // no open task.
        NotificationHelper.scheduleTaskAlarm(context)
    }

    private fun showWeeklyNotification (context: Context, intent: Intent, notifyId: Int) {
        // dayOfWeek is ISO, Monday 1 to Sunday 7, so plusDays(-(dayOfWeek - 1)) steps back to
        // Monday; on a Sunday that is -6 days.
        val dateTime = DateTime()
        // Monday 00:00 of the current week, in seconds
        val getStartTs = dateTime.plusDays((dateTime.dayOfWeek - 1) * -1).withTime(0, 0, 0, 0).seconds()
        // toTS adds 604800 seconds (7 × 86400), so the range runs to the following Monday 00:00.
        // Since onReceive calls this only on Sundays, the range ends just after today.
        EventsHelper(context).getEvents(
            fromTS = getStartTs,
            toTS = getStartTs + 604800,
            callback = { postWeeklyEventsNotification(context, intent, notifyId , it) }
        )
    }

    /**
     * Summarises all tasks in the week as total, completed and open counts; nothing is posted when
     * the week has no task. Completed is derived as total minus open, e.g. 5 tasks with 2 open
     * give 3 completed.
     */
    private fun postWeeklyEventsNotification (context: Context, intent: Intent, notifyId: Int, allEvent: java.util.ArrayList<Event>) {
        val getEventsWeek = allEvent.filter { it.isTask() }
        if (getEventsWeek.isNotEmpty()) {
            val getEventsWeeklyCompleteBefore = getEventsWeek.filter { !it.isTaskCompleted() }
            val notifyIntent = Intent(context, SplashActivity::class.java)
            notifyIntent.action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
            notifyIntent.putExtra("PARAM_ID_NOTIFY", notifyId)
            notifyIntent.putExtra("Notification task", true)
            val notification: Notification
            val builder = Notification.Builder(context)
            val pendingIntent = PendingIntent.getActivity(
                context,
                notifyId,
                notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val message =  context.getString(R.string.notify_weekly_tasks_title)
            val getCountWorksCompleted = getEventsWeek.size - getEventsWeeklyCompleteBefore.size
            // The text is joined by hand from three labels with fixed ": " and ", " separators, so
            // the word order is the same in every language.
            val lengthTasks = context.getString(R.string.total_tasks) + ": " + getEventsWeek.size + ", " + context.getString(R.string.completed_tasks) + ": " + getCountWorksCompleted + ", " + context.getString(R.string.uncompleted_tasks) + ": " + getEventsWeeklyCompleteBefore.size
            notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setSmallIcon(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        R.drawable.ic_notification_q
                    else
                        R.drawable.ic_notification
                )
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setStyle(
                        Notification.BigTextStyle()
                            .setBigContentTitle(message)
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId("CHANNEL NOTIFICATION TASK")
                    .setAutoCancel(true)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .build()
            } else {
                builder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(
                        Notification.BigTextStyle()
                            .setBigContentTitle(message)
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build()
            }

            // Same sound handling as the daily path. Both paths share one channel id, so whichever
            // creates the channel first sets its sound.
            var soundUri = context.config.reminderSoundUri
            if (soundUri == "silent") {
                soundUri = ""
            } else {
                context.N(soundUri)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("CHANNEL NOTIFICATION TASK", "Notification task", NotificationManager.IMPORTANCE_HIGH)
                channel.apply {
                    setBypassDnd(true)
                    enableLights(true)
                    enableVibration(context.config.vibrateOnReminder)
                    setSound(Uri.parse(soundUri), audioAttributes)
                }
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
            context.logEvent("PUSH_NOTIFY_TASK_WEEKEND")
        }
        // As on the daily path, the next task alarm is set even when the week has no task.
        NotificationHelper.scheduleTaskAlarm(context)
    }

    /**
     * Picks the weekend message from the parity of the ISO week number, books the next weekend
     * alarm and then posts.
     */
    private fun showWeekendNotification(context: Context, intent: Intent) {
        val dateTime = DateTime()
        // scheduleWeekendAlarm puts no "id" extra, so this normally falls back to 12, which is
        // also the request code below.
        val notificationId = intent.getIntExtra("id", 12)
        val notifyIntent = Intent(context, SplashActivity::class.java)
        notifyIntent.action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
        notifyIntent.putExtra("id", notificationId)
        notifyIntent.putExtra("Notification Weekend", true)
        val notification: Notification
        // The builder gets channel "Notification weekly", but that channel is created further down
        // and only on O and later, before notify.
        val builder = NotificationCompat.Builder(context, "Notification weekly")
        // FLAG_IMMUTABLE here, unlike the mutable task intents; the extras are fixed when the
        // PendingIntent is created.
        val priority = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notifyIntent,
            priority
        )

        // Even ISO week numbers get the even title and text, odd ones the odd pair, so the message
        // alternates week by week. A 53-week year ends on week 53 and the next begins on week 1,
        // so two odd weeks follow each other there.
        val message = if (dateTime.weekOfWeekyear % 2 == 0) {
            "⏰" +  context.getString(R.string.notify_weekend_title_even)
        } else {
            context.getString(R.string.notify_weekend_title_odd)
        }
        // Escaped characters follow the even text and come before the odd text.
        val lengthTasks = if (dateTime.weekOfWeekyear % 2 == 0) {
            context.getString(R.string.notify_weekend_text_even) + " \ud83d\udef5\ud83d\udef5\ud83d\udef5"
        } else {
            "\ud83d\ude97\ud83d\ude97\ud83d\ude97 " + context.getString(R.string.notify_weekend_text_odd)
        }
        notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setSmallIcon(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        R.drawable.ic_notification_q
                    else
                        R.drawable.ic_notification
                )
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setBadgeIconType(1)
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory("event")
                    .setWhen(Calendar.getInstance().getTimeInMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setChannelId("Notification weekly")
                    .build()
            } else {
                builder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources , R.mipmap.ic_launcher))
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory("event")
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build()
            }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only the DND bypass is configured on this channel, so it keeps the default sound and
        // vibration for IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Notification weekly", "Notification Weekend", NotificationManager.IMPORTANCE_HIGH)
            channel.apply {
                setBypassDnd(true)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // The next alarm is set before notify. It targets Friday 19:00 of the following ISO
        // week, the time NotificationHelper first schedules.
        NotificationHelper.scheduleWeekendAlarm(context ,  dateTime.plusWeeks(1)
            .withDayOfWeek(DateTimeConstants.FRIDAY)
            .withTime(19, 0, 0, 0).millis)
        context.logEvent("PUSH_NOTIFY_WEEKEND")
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Shows the mood or Monday message when the app has not been opened for more than three days
     * or today is Monday; otherwise it only books the next try.
     */
    private fun showMoodNotification(context: Context, intent: Intent, isNotifyMonday: Boolean) {
        val dateTime = DateTime()
        // scheduleMoodAlarm sets "id" to 3, so 3 is both the usual value and the default.
        val notificationId = intent.getIntExtra("id", 3)
        val notifyIntent = Intent(context, SplashActivity::class.java)
        notifyIntent.action = Intent.ACTION_CLOSE_SYSTEM_DIALOGS
        notifyIntent.putExtra("id", notificationId)
        notifyIntent.putExtra("Notification Mood", true)
        val notification: Notification
        val builder = NotificationCompat.Builder(context, "Notification daily")

        val priority = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                notifyIntent,
                priority
            )

        val messageReplace = context.getString(R.string.notify_mood_title)
        // Every "#" is stripped from the title string before use.
        val message = messageReplace.replace("#", "")
        // On Mondays the parity of the week number picks one of two Monday texts; other days use
        // notify_mood_text.
        val lengthTasks = if (isNotifyMonday) {
            if (dateTime.weekOfWeekyear % 2 == 0) {
                "\ud83d\udca1" + context.getString(R.string.notify_monday_text_even)
            } else {
                "\u270d" + context.getString(R.string.notify_monday_text_odd)
            }
        } else {
            "\ud83d\udc4f" + context.getString(R.string.notify_mood_text)
        }

        // Only on Mondays or when more than three days have passed since lastOpenTime
        if (System.currentTimeMillis() - context.config
                .lastOpenTime > 259200000L || isNotifyMonday
        ) {
            // 259200000 ms is 3 × 86400000. With lastOpenTime four days back, the difference of
            // 345600000 passes; with one day back it fails unless today is Monday.
            notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setSmallIcon(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        R.drawable.ic_notification_q
                    else
                        R.drawable.ic_notification
                )
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setBadgeIconType(1)
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory("event")
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setChannelId("Notification daily")
                    .build()
            } else {
                builder.setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setContentTitle(message)
                    .setContentText(lengthTasks)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory("event")
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(lengthTasks)
                    )
                    .setContentIntent(pendingIntent)
                    .setWhen(Calendar.getInstance().timeInMillis)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build()
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(
                        "Notification daily",
                        "Notification Mood",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                channel.apply {
                    setBypassDnd(true)
                }
                notificationManager.createNotificationChannel(channel)
            }

            // The next 08:00 alarm is booked only for id 3. With any other id the notification is
            // still posted, but no follow-up is set.
            if (notificationId == 3) {
                context.logEvent("PUSH_NOTIFY_EVENT_MORNING")
                NotificationHelper.scheduleMoodAlarm(context , dateTime.withTime(8, 0, 0, 0).plusDays(1).millis)
            }

            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            // When the message is skipped, the retry is 10:00 tomorrow. After one skip the chain
            // keeps running at 10:00 until a post moves it back to 08:00.
            NotificationHelper.scheduleMoodAlarm(context , dateTime.withTime(10, 0, 0, 0).plusDays(1).millis)
        }
    }

    /**
     * Holds a partial wake lock so the CPU stays on while the notification work runs.
     * acquire(3000L) releases it when the 3000 ms timeout ends.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onReceive(context: Context, intent: Intent) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "daldania:notificationreceiver").apply {
            acquire(3000L)
        }
        val dateTime = DateTime()
        // Any other value, including the -1 default when the key is absent, matches no branch, and
        // the broadcast does nothing beyond taking the wake lock.
        when (intent.getIntExtra("PARAM_ID_NOTIFY" , -1)) {
            12 -> { showWeekendNotification(context , intent) }
            24 -> { showMoodNotification(context , intent , dateTime.dayOfWeek == DateTimeConstants.MONDAY)}
            // Sunday gets the week summary and every other day the open-task count. Both post with
            // id 42 and both book the next task alarm, so one 08:00 chain serves both.
            42 -> { if (dateTime.dayOfWeek == DateTimeConstants.SUNDAY) {
                showWeeklyNotification(context , intent , 42)
            } else {
                showTodayNotification(context , intent , 42)
            } }
        }
    }
}
