package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Rows of the list widget: the visible events from the start of today through the widget's period
 * ("event_list_period", seconds; none stored means [defaultPeriod]), each with its date and time.
 */
open class EventListWidgetAdapter(
    protected val context: Context, intent: Intent, private val defaultPeriod: Int = 30 * 86400
) : RemoteViewsService.RemoteViewsFactory {
    private val period = intent.getIntExtra("event_list_period", 0)
    var events = listOf<Event>()
        private set

    override fun onCreate() {}

    /** Runs on a binder thread: waits for the events, whose callback comes on the main thread. */
    override fun onDataSetChanged() {
        val (fromTS, toTS) = periodRange(if (period > 0) period else defaultPeriod)
        val loaded = CountDownLatch(1)
        var result: List<Event>? = null
        context.eventsHelper.getEvents(fromTS, toTS) {
            result = it.filterNot { it.isHidden() }
            loaded.countDown()
        }
        if (loaded.await(10, TimeUnit.SECONDS)) {
            result?.let { events = it }
        }
    }

    protected open fun timeText(event: Event): String {
        val date = Formatter.getDisplayDate(context, Formatter.getLocalDayCode(event.startTS), true)
        return if (event.isAllDay) date else date + " " + Formatter.formatTimeFromSeconds(context, event.startTS)
    }

    override fun getViewAt(position: Int): RemoteViews {
        val event = events[position]
        return RemoteViews(context.packageName, R.layout.widget_event_row).apply {
            setTextViewText(R.id.widget_event_title, event.title)
            setTextViewText(R.id.widget_event_time, timeText(event))
            setTextColor(R.id.widget_event_title, context.config.widgetTextColor)
            setTextColor(R.id.widget_event_time, context.config.widgetTextColor)
            setInt(R.id.widget_event_color, "setColorFilter", event.color)
            // Merged into the list's template intent; MainActivity opens the task or the event.
            setOnClickFillInIntent(R.id.widget_event_row, Intent().apply {
                putExtra(if (event.isTask) "task_id" else "event_id", event.id)
                putExtra("event_occurrence_ts", event.startTS)
            })
        }
    }

    override fun onDestroy() {}

    override fun getCount() = events.size

    override fun getLoadingView() = null

    override fun getViewTypeCount() = 1

    override fun getItemId(position: Int) = position.toLong()

    override fun hasStableIds() = false

    companion object {
        /** From the start of today for [period] seconds; 0 is today alone. */
        fun periodRange(period: Int): Pair<Long, Long> {
            val fromTS = Formatter.getDayStartTs(Formatter.getCurrentDayCode())
            return Pair(fromTS, if (period > 0) fromTS + period else Formatter.getDayEndTs(Formatter.getCurrentDayCode()))
        }
    }
}
