/*
 * Refreshes every list widget of this provider. For each one it reads the saved period, fetches
 * the events in that window, and binds a RemoteViews whose list is fed by WidgetListService when
 * any event is visible, or by WidgetServiceEmpty otherwise. The header button broadcasts back
 * here, and onReceive turns that broadcast into a new-event screen.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.adapters.EventListWidgetAdapter
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.launchNewEventIntent
import com.daldania.businesscalendars.calendar.extensions.widgetsDB
import com.daldania.businesscalendars.calendar.services.WidgetListService
import com.daldania.businesscalendars.calendar.services.WidgetServiceEmpty
import org.joda.time.DateTime

/** Home-screen list of the coming events (WidgetListService), or one "no events" row (WidgetServiceEmpty). */
class MyWidgetListProvider : AppWidgetProvider() {
    /**
     * The monthly provider uses the same string, but each broadcast names its own provider class
     * explicitly.
     */
    private val newEventAction = "new_event"

    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager) {
        appWidgetManager.getAppWidgetIds(ComponentName(context, MyWidgetListProvider::class.java)).forEach { widgetId ->
            val period = context.widgetsDB.findByWidgetId(widgetId)?.period ?: 0
            val (fromTS, toTS) = EventListWidgetAdapter.periodRange(if (period > 0) period else 30 * 86400)
            // Here the fetched events only choose which service fills the list; the rows
            // themselves come from that service.
            context.eventsHelper.getEvents(fromTS, toTS) { events ->
                val service = if (events.any { !it.isHidden() }) WidgetListService::class.java else WidgetServiceEmpty::class.java
                val views = RemoteViews(context.packageName, R.layout.widget_list).apply {
                    setInt(R.id.widget_holder, "setBackgroundColor", context.config.widgetBgColor)
                    setTextViewText(R.id.widget_title, Formatter.getDisplayDate(context, Formatter.getDayCode(DateTime())))
                    setTextColor(R.id.widget_title, context.config.widgetTextColor)
                    setTextColor(R.id.widget_new_event, context.config.widgetTextColor)
                    setRemoteAdapter(R.id.widget_event_list, Intent(context, service).apply {
                        // The widget's stored period goes along as it is, 0 included, not the
                        // 30-day fallback.
                        putExtra("event_list_period", period)
                        // Keeps the intents of widgets with other periods apart.
                        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    })
                    setOnClickPendingIntent(R.id.widget_new_event, PendingIntent.getBroadcast(context, 0,
                        Intent(context, MyWidgetListProvider::class.java).setAction(newEventAction), PendingIntent.FLAG_IMMUTABLE))
                    // Rows fill in their event's extras, so the template must be mutable.
                    setPendingIntentTemplate(R.id.widget_event_list, PendingIntent.getActivity(context, 0,
                        Intent(context, FirstActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
                }
                appWidgetManager.updateAppWidget(widgetId, views)
                // Makes the list's factory reload its data once the new views are set.
                appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.widget_event_list)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == newEventAction) {
            context.launchNewEventIntent()
        } else {
            // Other actions, the update broadcast among them, go to the base class, which
            // dispatches them to onUpdate.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The passed ids are ignored and all widgets of the provider are refreshed, off the main
        // thread since this reads the databases.
        ensureBackgroundThread { updateWidgets(context, appWidgetManager) }
    }
}
