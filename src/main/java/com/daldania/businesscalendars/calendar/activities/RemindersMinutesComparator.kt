/*
 * Sorts reminders by ascending minutes, so 5 comes before 30, and equal minutes compare as 0. Both
 * items must be Reminder instances.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.models.Reminder

class RemindersMinutesComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Reminder).minutes, (o2 as Reminder).minutes)
}
