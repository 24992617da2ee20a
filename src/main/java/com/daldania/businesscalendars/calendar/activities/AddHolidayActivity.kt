package com.daldania.businesscalendars.calendar.activities

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.dialogs.AddHolidayDialog
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.ImportHoliday
import com.daldania.businesscalendars.calendar.helpers.holidayFiles
import com.daldania.businesscalendars.calendar.models.HolidayItem
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import java.util.Locale

/** Lets the user pick a country and adds its public holidays to the holidays tag. */
class AddHolidayActivity : SimpleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val items = ArrayList(holidayFiles.map { (code, file) ->
            val country = Locale("", code).displayCountry
            HolidayItem(if (country == code) file.removeSuffix(".ics").replaceFirstChar { it.uppercase() } else country, file)
        }.sortedBy { it.title })
        AddHolidayDialog(this, items) { file -> importHolidays(file) }.apply {
            setOnCancelListener { finish() }
            show()
        }
    }

    private fun importHolidays(file: String) {
        ensureBackgroundThread {
            val title = getString(R.string.holidays)
            var eventTypeId = eventsHelper.getEventTypeIdWithTitle(title)
            if (eventTypeId == -1L) {
                eventTypeId = eventsHelper.insertOrUpdateEventTypeSync(EventType(null, title, ContextCompat.getColor(this, R.color.holiday_event_color)))
            }
            val result = ImportHoliday(this).importEvents(file, eventTypeId, 0, false, arrayListOf(1440, -1, -1))
            runOnUiThread {
                toast(if (result == ImportHoliday.ImportResult.IMPORT_FAIL) com.simplemobiletools.commons.R.string.K else com.simplemobiletools.commons.R.string.x)
                finish()
            }
        }
    }
}
