/*
 * Shows a snooze picker as soon as it opens and finishes when the user picks or cancels. A pick
 * stores the new snooze value and reschedules the event's reminder on a background thread. It then
 * finishes on the UI thread without a transition animation.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.simplemobiletools.commons.extensions.showPickSecondsDialogHelper
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.rescheduleReminder
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper

class SnoozeReminderActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val context = LocaleHelper.getSavedLocaleContext(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPickSecondsDialogHelper(
            config.snoozeTime,
            true,
            false,
            false,
            {
                onDialogCancelled()
            },
            { minutes ->
                onSnoozeSelected(minutes)
            }
        )
    }

    private fun onSnoozeSelected(minutes: Int) {
        ensureBackgroundThread {
            // A missing extra gives id 0.
            val eventId = intent.getLongExtra("event_id", 0L)
            val event = eventsDB.getEventWithId(eventId)
            // The picked value is divided by 60 with integer truncation before it is saved and
            // rescheduled: 600 gives 10, and 90 gives 1.
            config.snoozeTime = minutes / 60
            rescheduleReminder(event, minutes / 60)
            runOnUiThread {
                dismissActivity()
            }
        }
    }

    /**
     * Cancelling leaves snoozeTime and the reminder unchanged.
     */
    private fun onDialogCancelled() {
        dismissActivity()
    }

    private fun dismissActivity() {
        finish()
        overridePendingTransition(0, 0)
    }
}
