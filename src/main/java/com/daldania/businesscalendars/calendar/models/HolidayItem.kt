package com.daldania.businesscalendars.calendar.models

/** A country in the holiday list; value is its .ics file in the assets. */
data class HolidayItem(val title: String, val value: String)
