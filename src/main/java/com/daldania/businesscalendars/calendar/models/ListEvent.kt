/*
 * Immutable row data for one event in a list, sharing the ListItem supertype with day headers so
 * both fit one list.
 */
package com.daldania.businesscalendars.calendar.models

data class ListEvent(
    val id: Long, val startTS: Long, val endTS: Long, val title: String, val location: String, val isAllDay: Boolean,
    val color: Int, val description: String, val isRepeating: Boolean, val hasRepeatInterval: Boolean, val isTask: Boolean,
    val isTaskCompleted: Boolean, val parentId: Long
) : ListItem()
