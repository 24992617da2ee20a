package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.content.Intent
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.Formatter

/** Rows of the date widget: today's events (or the widget's period), with their times. */
class EventDateWidgetAdapter(context: Context, intent: Intent) : EventListWidgetAdapter(context, intent, 0) {
    override fun timeText(event: Event) = if (event.isAllDay) "" else
        Formatter.formatTimeFromSeconds(context, event.startTS) + " – " + Formatter.formatTimeFromSeconds(context, event.endTS)
}
