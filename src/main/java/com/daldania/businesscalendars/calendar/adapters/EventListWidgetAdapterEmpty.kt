package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.config

/** The list widget's single row when its period holds no event. */
class EventListWidgetAdapterEmpty(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    override fun onCreate() {}

    override fun onDataSetChanged() {}

    override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.widget_event_row).apply {
        setTextViewText(R.id.widget_event_title, context.getString(R.string.no_upcoming_events))
        setTextColor(R.id.widget_event_title, context.config.widgetTextColor)
    }

    override fun onDestroy() {}

    override fun getCount() = 1

    override fun getLoadingView() = null

    override fun getViewTypeCount() = 1

    override fun getItemId(position: Int) = position.toLong()

    override fun hasStableIds() = true
}
