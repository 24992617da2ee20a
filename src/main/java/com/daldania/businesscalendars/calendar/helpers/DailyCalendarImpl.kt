/*
 * Loads the events of one day, named by a day code that Formatter turns into start and end
 * timestamps, through the events helper and passes them to the DailyCalendar callback.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context

import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DailyCalendar

class DailyCalendarImpl(private val callback: DailyCalendar, private val context: Context) {

    private var events = ArrayList<Event>()

    fun loadDayEvents(mDayCode: String) {
        val TS = Formatter
        val startDayTS = TS.getDayStartTs(mDayCode)
        val endDayTS=  TS.getDayEndTs(mDayCode)
        // Stores and forwards the same list instance.
        context.eventsHelper.getEvents(startDayTS, endDayTS) {
            events = it
            callback.updateDailyCalendar(it)
        }
    }
}
