/*
 * Imports the holiday calendar for a received locale and also makes the holidays event type
 * visible. onResponse first records that a holiday locale was received, even when holidayFiles has
 * no file for it, and then runs importHolidaysAndSave on a background thread. That method finds or
 * creates the holidays event type and adds its id to the displayed event types. It then imports
 * the file into that type and sets the imported flag only on IMPORT_OK.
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

class CalendarHolidaySaveListener(private val activity: MainActivity):
    ApiResponseListener<String> {
    private fun importHolidaysAndSave(activity: MainActivity,file: String){
        val eventTypeTitle = activity.getString(R.string.holidays)
        val existingEventType = activity.eventsHelper().getEventTypeIdWithTitle(eventTypeTitle)
        // -1L from the title lookup marks a missing type; the insert returns the new id.
        val eventTypeId = if (existingEventType == -1L) {
            val eventType = EventType(null, eventTypeTitle, ContextCompat.getColor(activity, R.color.holiday_event_color))
            activity.eventsHelper().insertOrUpdateEventTypeSync(eventType)
        } else {
            existingEventType
        }
        val displayEventType = activity.config().displayEventTypes
        // The id joins a comma-separated list: an empty value becomes "8" for id 8, while "3,5"
        // becomes "3,5,8".
        activity.config().displayEventTypes = if(displayEventType=="") eventTypeId.toString() else "$displayEventType,$eventTypeId"
        val HolidayReminder = arrayListOf(1440, -1, -1)
        val result = ImportHoliday(activity).importEvents(file, eventTypeId, 0, false, HolidayReminder)
        if (result == ImportHoliday.ImportResult.IMPORT_OK) {
            activity.config().setHolidaysImported(true)
        }
    }

    override fun onResponse(locale: String) {
        activity.config().setHolidayLocaleReceived(true)
        val file = holidayFiles[locale]
        if(file != null){
            ensureBackgroundThread {
                importHolidaysAndSave(activity, file)
            }
        }
    }

    override fun onError(anError: String?) {

    }
}
