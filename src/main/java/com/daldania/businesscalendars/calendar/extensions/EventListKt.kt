/*
 * Turns events into the flat row list the event adapters show: events sorted by time, with a day
 * header row before the first event of each local day.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.content.Context
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.ListEvent
import com.daldania.businesscalendars.calendar.models.ListItem
import com.daldania.businesscalendars.calendar.models.ListSectionDay

/**
 * The rows of an event list: events by start time, each day led by its title.
 */
fun Context.getEventListItems(events: List<Event>): ArrayList<ListItem> {
    val listItems = ArrayList<ListItem>(events.size)
    var prevCode = ""
    // Ties on start time are broken by end time, then by title.
    events.sortedWith(compareBy({ it.startTS }, { it.endTS }, { it.title })).forEach { event ->
        val code = Formatter.getLocalDayCode(event.startTS)
        // The headers rely on the sort: since days arrive in order, each day code opens exactly
        // one section.
        if (code != prevCode) {
            listItems.add(ListSectionDay(Formatter.getDisplayDate(this, code) + ", " + Formatter.parseDayCode(code).toString("EEEE"), code))
            prevCode = code
        }
        // id!! throws for an event that has no id yet, so only stored events may be passed in.
        listItems.add(ListEvent(event.id!!, event.startTS, event.endTS, event.title, event.location, event.isAllDay, event.color,
            event.description, event.isRepeating, event.repeatInterval > 0, event.isTask, event.isTaskCompleted, event.parentId))
    }
    return listItems
}
