/*
 * Breaks ties left by the wrapped comparator with a plain numeric comparison of status. For
 * example, a tie between status 3 and status 1 puts status 1 first.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.models.Attendee

class AttendeeStatusThenComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        // A nonzero result from the wrapped comparator is returned unchanged, so status never
        // overrides it.
        val res = comparator.compare(item1, item2)
        if (res != 0) return res
        val firstValue = (item1 as Attendee).status
        val secondValue = (item2 as Attendee).status
        return compareValues(firstValue, secondValue)
    }
}
