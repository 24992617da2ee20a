/*
 * Checks whether an event's repeatRule bitmask includes the weekday of a timestamp.
 */
package com.daldania.businesscalendars.calendar.extensions

import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.Formatter
import kotlin.math.pow

fun Long.isEventOnDay(event: Event): Boolean {
    // Weekday d maps to bit 2^(d-1), so 3 gives 4. The infix and binds tighter than !=.
    val filterByBit = 2.0.pow((Formatter.getLocalDateTime(this).dayOfWeek - 1).toDouble()).toInt()
    return event.repeatRule and filterByBit != 0
}
