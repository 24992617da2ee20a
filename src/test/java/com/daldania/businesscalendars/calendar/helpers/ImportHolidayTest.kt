/*
 * Checks the holiday import two ways. One test calls ImportHoliday on a bundled country file
 * directly. The other goes through the country dialog of AddHolidayActivity, where tapping a
 * country starts the import. Both expect every imported event under the holidays event type.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.AddHolidayActivity
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // The first reminder is 1440 minutes, which every imported event must then carry as
        // reminder1Minutes.
        val result = ImportHoliday(context).importEvents("france.ics", holidays, 0, false, arrayListOf(1440, -1, -1))
        assertEquals(ImportHoliday.ImportResult.IMPORT_OK, result)
        val events = context.eventsDB.getAllEvents()
        assertTrue(events.any { it.title == "Bastille Day" })
        // 31536000 s is 365 days, the yearly repeat each holiday must have.
        assertTrue(events.all { it.eventType == holidays && it.isAllDay() && it.repeatInterval == 31536000 && it.reminder1Minutes == 1440 })
    }

    @Test
    fun theCountryListShowsAndATappedCountryBringsItsHolidays() {
        Robolectric.buildActivity(AddHolidayActivity::class.java).setup()
        // Runs the work posted to the main thread so the country dialog is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // The first row of the list, which is expected to read Algeria.
        val first = list.getChildAt(0) as TextView
        assertEquals("Algeria", first.text.toString())
        first.performClick()
        // The import finishes after the click returns, so this polls for up to 150 × 20 ms, about
        // three seconds.
        for (i in 0 until 150) if (context.eventsDB.getAllEvents().isEmpty()) Thread.sleep(20)
        // The tag is found by the title from R.string.holidays.
        val holidays = context.eventTypesDB.getEventTypeIdWithTitle(context.getString(R.string.holidays))
        assertTrue(context.eventsDB.getAllEvents().run { isNotEmpty() && all { it.eventType == holidays } })
    }
}
