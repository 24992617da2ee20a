/*
 * Wraps another comparator and breaks its ties by ascending event id, so events that otherwise tie
 * keep a fixed order.
 */
package com.daldania.businesscalendars.calendar.fragments

import com.daldania.businesscalendars.calendar.databases.`object`.Event

class ThenByEventIdComparator<T>(private val comparator: Comparator<Event>) : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            // For example, two events with the same start and ids 3 and 7 sort with 3 first.
            return compareValues(a.id, b.id)
        }

        return result
    }
}
