/*
 * Orders reminders by ascending minutes; equal minutes compare as 0, so stable sorts keep their
 * order.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.models.Reminder

class ReminderMinutesComparator : Comparator<Reminder> {
    override fun compare(reminder1: Reminder, reminder2: Reminder): Int {
        return compareValues(reminder1.minutes, reminder2.minutes)
    }
}
