/*
 * Exposes one CalDAVHelper under many names and drives CalDAV syncing. refreshCalDAVCalendars asks
 * the system sync framework for a manual, expedited sync for each account behind the chosen
 * calendars, then has the helper refresh those ids. recheckCalDAVCalendars hands off to the helper
 * only when CalDAV sync is on in the settings.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.provider.CalendarContract
import com.daldania.businesscalendars.calendar.helpers.CalDAVHelper
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

/**
 * Each access builds a new helper, on the application context when one exists and on this context
 * otherwise.
 */
val Context.calDAVHelper get() = CalDAVHelper(applicationContext ?: this)
fun Context.getCalDavHelper() = calDAVHelper
val Context.calDAVDb get() = calDAVHelper
val Context.calDavDatabase get() = calDAVHelper
val Context.calendarDb get() = calDAVHelper
fun Context.calendarsDb() = calDAVHelper
val Context.syncManager get() = calDAVHelper
val Context.syncedCalendarsHelper get() = calDAVHelper

fun Context.getCalDavCalendars(): List<CalDAVCalendar> = calDAVHelper.getCalDAVCalendars("", false)

fun Context.getSyncedCalDAVCalendars(): List<CalDAVCalendar> = calDAVHelper.getCalDAVCalendars(config.caldavSyncedCalendarIds, false)

/** Asks the accounts of these calendars to sync with their servers, then copies what the device holds now. */
fun Context.refreshCalDAVCalendars(ids: String, showToasts: Boolean) {
    val extras = Bundle().apply {
        putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
    }
    // Calendars missing an account name or type cannot form an Account, so they are skipped.
    // distinctBy then sends one request per account, so three calendars on one account give a
    // single sync request.
    calDAVHelper.getCalDAVCalendars(ids, showToasts).filter { it.accountName.isNotEmpty() && it.accountType.isNotEmpty() }
        .distinctBy { it.accountName to it.accountType }.forEach {
        ContentResolver.requestSync(Account(it.accountName, it.accountType), CalendarContract.AUTHORITY, extras)
    }
    // requestSync only queues the sync, so this refresh runs at once, without waiting for the
    // server round trip to finish.
    calDAVHelper.refreshCalendarIds(ids, true)
}

fun Context.recheckCalDAVCalendars(scheduleNextSync: Boolean, callback: () -> Unit) {
    // With CalDAV sync off, nothing is refreshed and the callback runs at once.
    if (config.caldavSync) {
        calDAVHelper.refreshCalendars(true, scheduleNextSync, callback)
    } else {
        callback()
    }
}
