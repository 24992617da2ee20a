package com.daldania.businesscalendars.calendar.models

/**
 * Day header in an event list.
 */
data class ListSectionDay(val title: String, val code: String) : ListItem()
