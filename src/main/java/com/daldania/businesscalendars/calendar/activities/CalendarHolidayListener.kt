/*
 * Imports the holiday calendar for a locale once a locale response arrives. onResponse looks the
 * locale up in holidayFiles and, when a file exists, runs importHolidays on a background thread,
 * so the lookup, insert and import all stay off the calling thread; a locale with no file does
 * nothing. importHolidays reuses the holidays event type found by its title or creates one with
 * the holiday color. It then imports the file into that type and sets the imported flag only on
 * IMPORT_OK.
 */
package com.daldania.businesscalendars.calendar.activities

import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.ImportHoliday
import com.daldania.businesscalendars.calendar.helpers.holidayFiles

class CalendarHolidayListener(private val activity: MainActivity): ApiResponseListener<String> {
    private fun importHolidays(activity: MainActivity, file: String){
        val eventTypeTitle = activity.getString(R.string.holidays)
        val existingEventType = activity.eventsHelper().getEventTypeIdWithTitle(eventTypeTitle)
        // -1L from the title lookup means no such type exists yet; the insert returns the new
        // type's id, so both branches give an id for the import.
        val eventTypeId = if (existingEventType == -1L) {
            val eventType = EventType(null, eventTypeTitle, ContextCompat.getColor(activity, R.color.holiday_event_color))
            activity.eventsHelper().insertOrUpdateEventTypeSync(eventType)
        } else {
            existingEventType
        }
        val HolidayReminder = arrayListOf(1440, -1, -1)
        val result = ImportHoliday(activity).importEvents(file, eventTypeId, 0, false, HolidayReminder)
        if (result == ImportHoliday.ImportResult.IMPORT_OK) {
            activity.config().setHolidaysImported(true)
        }
    }

    override fun onResponse(locale: String) {
        val file = holidayFiles[locale]
        if(file != null){
            ensureBackgroundThread { importHolidays(activity,file) }
        }
    }

    override fun onError(anError: String?) {
    }
}
