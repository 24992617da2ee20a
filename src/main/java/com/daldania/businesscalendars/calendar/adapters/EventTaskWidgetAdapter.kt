/*
 * Feeds a home-screen widget list with today's tasks. When the host asks for a refresh,
 * onDataSetChanged asks the events helper for the span from the start to the end of the current
 * day. buildEventList then sorts the result, keeps only tasks and stores them in listItems.
 * getCount and getViewAt read that list, so each row shows a task title, a completion icon and
 * strike-through when done, and a click carries the task id to FirstActivity.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.simplemobiletools.commons.extensions.setText
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.ListEvent
import com.daldania.businesscalendars.calendar.models.ListItem

class EventTaskWidgetAdapter(private val context: Context, private val intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * buildEventList replaces this list wholesale rather than appending to it. getViewAt casts
     * every entry to ListEvent, which holds because only ListEvent items are ever added.
     */
    private var listItems = ArrayList<ListItem>()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        context.eventsHelper.getEvents(Formatter.getDayStartTs(Formatter.getCurrentDayCode()), Formatter.getDayEndTs(Formatter.getCurrentDayCode()), callback = {
            buildEventList(it)
        })
    }

    private fun buildEventList(events: ArrayList<Event>) {
        val eventsList = ArrayList<ListItem>(events.size)
        val isSortedByDescription = context.config.isSortByDescription
        // All-day events are keyed 1 below their local day start, so they sort ahead of timed
        // events starting at that day's midnight: with a day start of 1000, an all-day task keys
        // to 999 and a midnight task to 1000. Ties fall through to end time, then title, then
        // description or location depending on the sort setting.
        events.sortedWith(compareBy({ if (it.isAllDay) Formatter.getDayStartTs(Formatter.getLocalDayCode(it.startTs)) - 1L else it.startTs},
            { if (it.isAllDay) Formatter.getDayEndTs(Formatter.getLocalDayCode(it.endTs)) else it.endTs },
            { it.title },
            { if (isSortedByDescription) it.description else it.location })).forEach {event ->

            if (!event.isTask) {
                // Non-task events are dropped only after sorting, so the kept tasks keep the order
                // of the full sort.
                return@forEach
            }
            // The id is asserted non-null, so an event without one throws here and aborts the
            // whole rebuild.
            eventsList.add(ListEvent(event.id!!, event.startTs, event.endTs, event.title, event.location, event.isAllDay,
                event.color, event.description, event.isRepeating, event.repeatInterval > 0, event.isTask, event.isTaskCompleted, event.parentId))
        }
        listItems = eventsList
    }

    override fun onDestroy() {}

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getViewAt(position: Int): RemoteViews {
        return RemoteViews(context.packageName, R.layout.P1).apply {
            fillItemView(this, listItems[position] as ListEvent)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun fillItemView(remoteView: RemoteViews, item: ListEvent) {
        remoteView.apply {
            setText(R.id.kk, item.title)
            if (item.isTaskCompleted) {
                // Setting the flags outright rather than adding to them lets the else branch clear
                // the strike-through when a recycled row shows an unfinished task.
                setInt(R.id.kk, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                setImageViewResource(R.id.L1, R.drawable.X0)
            } else {
                setImageViewResource(R.id.L1, R.drawable.Z0)
                setInt(R.id.kk, "setPaintFlags", Paint.ANTI_ALIAS_FLAG)
            }

            val fillInIntent = Intent(context, FirstActivity::class.java)
            fillInIntent.putExtra("task_id", item.id)
            // A fill-in intent only takes effect when the widget's collection view has a pending
            // intent template; its task_id extra is merged into that template on click.
            setOnClickFillInIntent(R.id.b9, fillInIntent)
        }
    }

    override fun getLoadingView() = null

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = listItems.size

    override fun getViewTypeCount() = 1
}
