package com.daldania.businesscalendars.calendar.models

import android.provider.CalendarContract

/**
 * A guest of an event; the list is stored as JSON in Event.attendees. status is one of
 * CalendarContract.Attendees.ATTENDEE_STATUS_*.
 */
data class Attendee(
    val contactId: Int,
    var name: String,
    var email: String,
    var status: Int,
    var photoUri: String,
    var isMe: Boolean,
    var relationship: Int,
    var number: String = ""
) {
    val me get() = isMe

    companion object {
        const val NO_STATUS = CalendarContract.Attendees.ATTENDEE_STATUS_NONE
    }
}
