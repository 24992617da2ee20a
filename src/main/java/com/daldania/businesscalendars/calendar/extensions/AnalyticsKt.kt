/*
 * Sends every analytics call, whatever its name, to one debug log line under a single tag, so the
 * event or tab name is the whole record and nothing is counted or sent anywhere else.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.app.Activity
import android.content.Context
import android.util.Log

private const val ANALYTICS_TAG = "Analytics"

/** Every analytics event goes to the log: the app has no analytics service here. */
fun Context.logEvent(name: String) {
    Log.d(ANALYTICS_TAG, name)
}

@JvmName("logEventOf")
fun logEvent(context: Context?, name: String) {
    // A null context drops the event without logging it.
    context?.logEvent(name)
}

fun Context.logAnalyticsEvent(name: String) = logEvent(name)

fun Context.trackEvent(name: String) = logEvent(name)

fun logScreenEvent(context: Context?, name: String) = logEvent(context, name)

fun Context.logNewEventAppsFlyer(name: String) = logEvent(name)

fun Activity.saveViewState(name: String) = logEvent(name)

fun Context.setManagerTab(tab: String) = logEvent(tab)
