/*
 * Versioned top-level list of categories; data is nullable but defaults to empty.
 */
package com.daldania.businesscalendars.calendar.models.interestingcalendar

data class InterestingCalendarResponse(
    val version: Int,
    val data: ArrayList<InterestingCalendarCategory>? = ArrayList()
){ }
