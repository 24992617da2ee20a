/*
 * Runs the calendar sync against a calendar content provider registered in Robolectric. The tests
 * insert calendars and events through the platform Calendars and Events tables, turn on sync for
 * chosen calendar ids in config, call refreshCalendars, and then check what the app's own event
 * store holds. The first test also sends an edit and a delete back through eventsHelper, then
 * reads the provider row to see them arrive. registerProvider must run before each test so
 * resolver calls reach CalendarProvider2, and closeDatabase drops the app database afterwards so
 * the next test starts empty.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import com.android.providers.calendar.CalendarProvider2
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalDAVHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver get() = context.contentResolver

    /**
     * Inserts one provider calendar and returns its row id, parsed from the content URI the insert
     * returns; the !! makes the test fail at once if the provider refuses the row.
     */
    private fun calendar(name: String) = ContentUris.parseId(resolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
        put(Calendars.CALENDAR_DISPLAY_NAME, name)
        put(Calendars.ACCOUNT_NAME, "me@example.com")
        put(Calendars.ACCOUNT_TYPE, "com.example")
        put(Calendars.OWNER_ACCOUNT, "me@example.com")
    })!!)

    /**
     * Inserts a one-hour event: DTEND minus DTSTART is 3,600,000 ms. Provider times are in
     * milliseconds, while the app stores seconds, as the startTS check below shows.
     */
    private fun event(calendarId: Long, title: String) = ContentUris.parseId(resolver.insert(Events.CONTENT_URI, ContentValues().apply {
        put(Events.CALENDAR_ID, calendarId)
        put(Events.TITLE, title)
        put(Events.DTSTART, 1780300800000L)
        put(Events.DTEND, 1780304400000L)
        put(Events.EVENT_TIMEZONE, "UTC")
    })!!)

    /**
     * Reads one event's title straight from the provider and gives null once the row no longer
     * exists, which is how the delete is detected.
     */
    private fun providerTitle(id: Long) = resolver.query(ContentUris.withAppendedId(Events.CONTENT_URI, id), arrayOf(Events.TITLE), null, null, null)!!
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Before
    fun registerProvider() {
        // Without this, inserts into CalendarContract URIs would have no provider behind them.
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarContract.AUTHORITY)
    }

    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    @Test
    fun syncedCalendarComesInUnderItsTagAndEditsGoBack() {
        val work = calendar("Work")
        val home = calendar("Home")
        val review = event(work, "Review")
        event(home, "Dinner")
        context.config.caldavSync = true
        // Only the Work calendar id is listed, so Home and its Dinner event must stay out of the
        // app's store.
        context.config.caldavSyncedCalendarIds = "$work"
        context.calDAVHelper.refreshCalendars(morePermanently = true, isSync = false) {}

        // Syncing is expected to create an event type tied to the Work calendar id; its id is the
        // tag the imported event must carry.
        val type = context.eventTypesDB.getEventTypeWithCalDAVCalendarId(work.toInt())!!
        val events = context.eventsDB.getAllEvents()
        assertEquals(listOf("Review" to type.id), events.map { it.title to it.eventType })
        // 1780300800000 ms from the provider becomes 1780300800 s after division by 1000.
        assertEquals(1780300800L, events[0].startTS)
        // an app opening content://com.android.calendar/events/<row id> finds it (MainActivity.openEventFromUri)
        assertEquals(events[0].id, context.eventsDB.getEventIdWithImportId("%-$review"))

        // apply changes events[0] in place and returns that same object.
        val copy = events[0].apply { title = "Review moved" }
        // The true argument sends the change to the provider, which is checked by reading the row
        // back by its provider id.
        context.eventsHelper.updateEvent(copy, true, false)
        assertEquals("Review moved", providerTitle(review))

        context.eventsHelper.deleteEvent(copy.id!!, true)
        // Deleting with true removes the provider row as well, so the query finds nothing.
        assertNull(providerTitle(review))
    }

    @Test
    fun aRepeatingDeviceEventKeepsItsLengthGivenInSeconds() {
        val work = calendar("Work")
        resolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, work)
            put(Events.TITLE, "Standup")
            put(Events.DTSTART, 1780300800000L)
            // The event has a DURATION in seconds and no DTEND, so its length can only come from
            // that duration.
            put(Events.DURATION, "P3600S")
            put(Events.RRULE, "FREQ=DAILY")
            put(Events.EVENT_TIMEZONE, "UTC")
        })
        context.config.caldavSync = true
        context.config.caldavSyncedCalendarIds = "$work"
        context.calDAVHelper.refreshCalendars(morePermanently = true, isSync = false) {}

        val standup = context.eventsDB.getAllEvents().single()
        // P3600S must give an end 3600 s after the start.
        assertEquals(3600L, standup.endTS - standup.startTS)
    }
}
