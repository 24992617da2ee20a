package com.daldania.businesscalendars.calendar.models

import com.daldania.businesscalendars.calendar.databases.`object`.Event

/**
 * One cell of a 6 by 7 month grid.
 */
data class DayMonthly(
    val value: Int, val isThisMonth: Boolean, val isToday: Boolean, val code: String, val weekOfYear: Int,
    var dayEvents: ArrayList<Event>, var indexOnMonthView: Int, var isWeekend: Boolean
)
