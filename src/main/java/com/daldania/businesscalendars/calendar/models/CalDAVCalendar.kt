/*
 * Holds one device calendar's identity, colour and access level.
 */
package com.daldania.businesscalendars.calendar.models

import android.provider.CalendarContract

/** A calendar of the device's calendar provider. */
data class CalDAVCalendar(
    val id: Int,
    val displayName: String,
    val accountName: String,
    val accountType: String,
    val ownerName: String,
    var color: Int,
    val accessLevel: Int
) {
    /**
     * Display name with the account name, for example Work (Personal).
     */
    val fullTitle get() = "$displayName ($accountName)"

    /**
     * Writable from contributor access upward.
     */
    fun canWrite() = accessLevel >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
}
