/*
 * Re-arms scheduled work after a reboot, since alarms do not survive one. On a background thread
 * it reschedules event reminders, re-posts notifications for events in progress, rechecks synced
 * CalDAV calendars and re-arms the task alarm. It re-arms the recurring nudges only when the
 * config flag says they were armed.
 */
package com.daldania.businesscalendars.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.notifyRunningEvents
import com.daldania.businesscalendars.calendar.extensions.recheckCalDAVCalendars
import com.daldania.businesscalendars.calendar.extensions.scheduleAllEvents
import com.daldania.businesscalendars.calendar.notification.NotificationHelper

class BootCompletedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ensureBackgroundThread {
            context.scheduleAllEvents()
            context.notifyRunningEvents()
            // The completion callback is empty, so nothing here waits for the recheck to finish.
            context.recheckCalDAVCalendars(true) {
            }
            NotificationHelper.scheduleTaskAlarm(context)
            // The mood and weekend nudges, armed once by MainActivity, are lost at a reboot too.
            if (context.config.notificationsScheduled) {
                NotificationHelper.scheduleNextNotifications(context)
            }
        }
    }
}
