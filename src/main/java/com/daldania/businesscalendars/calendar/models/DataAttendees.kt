/*
 * Holds an Attendee list, keeping the caller's list reference rather than a copy.
 */
package com.daldania.businesscalendars.calendar.models

class DataAttendees {
    val data: ArrayList<Attendee>

    constructor(data: ArrayList<Attendee>) {
        this.data = data
    }
}
