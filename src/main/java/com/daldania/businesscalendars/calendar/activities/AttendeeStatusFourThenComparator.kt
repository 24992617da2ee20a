/*
 * Adds a tie-breaker to a wrapped comparator. When that comparator returns 0, attendees with
 * status 4 go after the others, since false sorts below true.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.models.Attendee

class AttendeeStatusFourThenComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        // The wrapped ordering wins, and status is checked only on a tie. Wrappers can nest, so
        // each one adds a further tie-breaker.
        val res = comparator.compare(item1, item2)
        if (res != 0) return res
        val firstValue = (item1 as Attendee).status == 4
        val secondValue = (item2 as Attendee).status == 4
        return compareValues(firstValue, secondValue)
    }
}
