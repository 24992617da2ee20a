/*
 * Orders events by ascending startTS; it is the base that the ThenBy comparators wrap.
 */
package com.daldania.businesscalendars.calendar.fragments

import com.daldania.businesscalendars.calendar.databases.`object`.Event

class EventTimeComparator<T> : Comparator<Event> {
    override fun compare(a: Event, b: Event) = compareValues(a.startTS, b.startTS)
}
