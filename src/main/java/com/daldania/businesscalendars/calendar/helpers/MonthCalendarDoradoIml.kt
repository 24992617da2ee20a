package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import org.joda.time.DateTime

/**
 * The month grid for the after-call and permission screens: the same 42 cells with their events.
 */
class MonthCalendarDoradoIml(callback: MonthlyCalendar, context: Context) : MonthlyCalendarImpl(callback, context) {
    fun loadMonth(dateTime: DateTime) = updateMonthlyCalendar(dateTime)
}
