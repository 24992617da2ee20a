/*
 * Captures the full List<Attendee> type so Gson can turn a JSON array into attendees despite
 * generic erasure.
 */
package com.daldania.businesscalendars.calendar.activities

import com.google.gson.reflect.TypeToken
import com.daldania.businesscalendars.calendar.models.Attendee

class OnRestoreAttendeeTypeToken : TypeToken<List<Attendee>>()
