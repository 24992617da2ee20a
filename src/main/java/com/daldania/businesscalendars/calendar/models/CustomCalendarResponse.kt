/*
 * Wraps CustomCalendarData entries with metadata; data defaults to an empty list and only colorTag
 * accepts null.
 */
package com.daldania.businesscalendars.calendar.models

data class CustomCalendarResponse(
    val version: String,
    val lastModified: String,
    val server: String,
    val name: String,
    val colorTag: String?,
    val data: ArrayList<CustomCalendarData> = arrayListOf(),
    val urlRoot: String
)
