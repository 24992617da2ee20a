/*
 * Immutable reminder whose copies are equal when both minutes and type match.
 */
package com.daldania.businesscalendars.calendar.models

data class Reminder(val minutes: Int, val type: Int)
