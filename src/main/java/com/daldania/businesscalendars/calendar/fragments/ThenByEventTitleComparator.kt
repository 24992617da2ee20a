/*
 * Wraps another comparator and breaks its ties alphabetically by event title.
 */
package com.daldania.businesscalendars.calendar.fragments

import com.daldania.businesscalendars.calendar.databases.`object`.Event

class ThenByEventTitleComparator<T>(private val comparator: Comparator<Event>) : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            // For example, two events with the same start titled "Gym" and "Lunch" sort with "Gym"
            // first. The comparison is case-sensitive.
            return compareValues(a.title, b.title)
        }

        return result
    }
}
