/*
 * Callback that receives the events to show in a daily view.
 */
package com.daldania.businesscalendars.calendar.interfaces

import com.daldania.businesscalendars.calendar.databases.`object`.Event

interface DailyCalendar {
    fun updateDailyCalendar(events: ArrayList<Event>)
}
