/*
 * Groups InterestingCalendarItem entries under one category; the list is nullable but defaults
 * empty.
 */
package com.daldania.businesscalendars.calendar.models.interestingcalendar

data class InterestingCalendarCategory(
    val id: Int,
    val category: String,
    val calendar: ArrayList<InterestingCalendarItem>? = ArrayList(),
) { }
