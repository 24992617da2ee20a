/*
 * Implements java.io.Serializable, so any field added here must also be serializable for instances
 * to serialize.
 */
package com.daldania.businesscalendars.calendar.models.interestingcalendar

import java.io.Serializable

data class InterestingCalendarItem(
    val id: Int,
    val name: String,
    val thumb: String,
    val json: String,
    val jsonWithTeam: String,
    val version: Int
): Serializable { }
