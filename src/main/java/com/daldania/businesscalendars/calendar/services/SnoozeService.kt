/*
 * Snoozes a reminder by loading the event or task whose id arrives in the intent and passing it to
 * rescheduleReminder with the snooze time stored in the config. A missing extra reads as id 0.
 */
package com.daldania.businesscalendars.calendar.services

import android.app.IntentService
import android.content.Intent
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.rescheduleReminder

class SnoozeService : IntentService("Snooze") {
    override fun onHandleIntent(intent: Intent?) {
        intent?.getLongExtra("event_id", 0L)?.let { id ->
            rescheduleReminder(eventsDB.getEventOrTaskWithId(id), config.snoozeTime)
        }
    }
}
