/*
 * Callback that deletes event types, optionally with their events, and reports success.
 */
package com.daldania.businesscalendars.calendar.interfaces

import com.daldania.businesscalendars.calendar.databases.`object`.EventType

interface DeleteEventTypesListener {
    fun deleteEventTypes(eventTypes: ArrayList<EventType>, deleteEvents: Boolean): Boolean
}
