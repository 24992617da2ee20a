/*
 * Handles the periodic CalDAV sync broadcast. When sync is enabled in the config, it refreshes the
 * calendars whose ids are stored as synced, then rechecks CalDAV calendars and redraws the widgets
 * once the recheck reports back.
 */
package com.daldania.businesscalendars.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.recheckCalDAVCalendars
import com.daldania.businesscalendars.calendar.extensions.refreshCalDAVCalendars
import com.daldania.businesscalendars.calendar.extensions.updateWidgets

class CalDAVSyncReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (context.config.caldavSync) {
            context.refreshCalDAVCalendars(context.config.caldavSyncedCalendarIds, false)
        }

        // Runs even when sync is off, so every broadcast refreshes the widgets.
        context.recheckCalDAVCalendars(true) {
            context.updateWidgets()
        }
    }
}
