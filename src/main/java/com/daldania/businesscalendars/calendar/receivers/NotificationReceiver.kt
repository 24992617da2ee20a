/*
 * Turns a reminder alarm into a shown notification and arms the next reminder for the same event.
 * onReceive holds a short partial wake lock and passes the work to a background thread. There,
 * handleNotification loads the event by the id in the intent extra.
 */
package com.daldania.businesscalendars.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.notifyEvent
import com.daldania.businesscalendars.calendar.extensions.scheduleNextEventReminder
import com.daldania.businesscalendars.calendar.extensions.updateListWidget
import com.daldania.businesscalendars.calendar.helpers.Formatter

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "daldania:notificationreceiver").apply {
            // Passing a timeout makes the lock release itself after 3000 ms.
            acquire(3000)
        }

        ensureBackgroundThread {
            handleNotification(context, intent)
        }
    }

    private fun handleNotification(context: Context, intent: Intent) {
        val eventId = intent.getLongExtra("event_id", -1)
        // An intent without the extra yields the default -1, and nothing is done.
        if (eventId == -1L)
            return

        context.updateListWidget()
        val event = context.eventsDB.getEventWithId(eventId)
        event?.let {
            // Only events with at least one reminder of type 0 are handled, and all others are
            // dropped without rescheduling.
            if (it.getReminders().any { it.type == 0 }) {
                val currentDayCode = Formatter.getCurrentDayCode()
                // If today's day code is listed as an exception, both the notification and the
                // rescheduling are skipped.
                if (it.repetitionExceptions.contains(currentDayCode))
                    return

                val startLocalDayCode = Formatter.getLocalDayCode(it.startTS)
                if (!it.repetitionExceptions.contains(startLocalDayCode)) {
                    context.notifyEvent(it)
                }
                
                context.scheduleNextEventReminder(it, false)
            }
        }
    }
}
