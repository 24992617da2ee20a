package com.daldania.businesscalendars.calendar.helpers

import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImportHolidayTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun countryHolidaysLandInTheHolidaysTagOnceAYear() {
        val holidays = context.eventTypesDB.insertOrUpdate(EventType(null, "Holidays", 0x00FF00))
        val result = ImportHoliday(context).importEvents("france.ics", holidays, 0, false, arrayListOf(1440, -1, -1))
        assertEquals(ImportHoliday.ImportResult.IMPORT_OK, result)
        val events = context.eventsDB.getAllEvents()
        assertTrue(events.any { it.title == "Bastille Day" })
        assertTrue(events.all { it.eventType == holidays && it.isAllDay() && it.repeatInterval == 31536000 && it.reminder1Minutes == 1440 })
    }
}
