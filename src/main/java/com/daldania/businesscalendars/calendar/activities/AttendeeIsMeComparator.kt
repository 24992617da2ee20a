/*
 * Orders attendees by isMe, putting false before true in an ascending sort, because false compares
 * below true.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.models.Attendee

class AttendeeIsMeComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        // Both items must be Attendee instances, or the cast throws.
        val firstValue = (item1 as Attendee).isMe
        val secondValue = (item2 as Attendee).isMe
        return compareValues(firstValue, secondValue)
    }
}
