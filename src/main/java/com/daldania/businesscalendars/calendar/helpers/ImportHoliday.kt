package com.daldania.businesscalendars.calendar.helpers

import android.content.Context

/** Imports a country's holiday file from the assets, with the given reminders on every holiday. */
class ImportHoliday(private val context: Context) {
    enum class ImportResult { IMPORT_FAIL, IMPORT_OK, IMPORT_PARTIAL, IMPORT_NOTHING_NEW }

    fun importEvents(file: String, eventTypeId: Long, calDAVCalendarId: Int, removeOldEvents: Boolean, reminders: ArrayList<Int>): ImportResult =
        try {
            val result = context.assets.open(file).use {
                IcsImporter(context).importEvents(it, eventTypeId, calDAVCalendarId, removeOldEvents, reminders)
            }
            ImportResult.valueOf(result.name)
        } catch (e: Exception) {
            ImportResult.IMPORT_FAIL
        }
}
