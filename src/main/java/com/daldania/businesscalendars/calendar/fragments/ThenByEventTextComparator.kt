/*
 * Wraps another comparator and breaks its ties by location when useLocation is true, otherwise by
 * description.
 */
package com.daldania.businesscalendars.calendar.fragments

import com.daldania.businesscalendars.calendar.databases.`object`.Event

class ThenByEventTextComparator<T>(
    private val comparator: Comparator<Event>,
    private val useLocation: Boolean
) : Comparator<Event> {
    override fun compare(a: Event, b: Event): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            // compareValues puts null before any string, and strings compare by character code, so
            // uppercase sorts before lowercase.
            return compareValues(if (useLocation) a.location else a.description,
                if (useLocation) b.location else b.description)
        }

        return result
    }
}
