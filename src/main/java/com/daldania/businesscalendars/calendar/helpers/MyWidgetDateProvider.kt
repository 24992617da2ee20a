/*
 * Drives a home-screen widget that shows today's weekday and date above a list of events. onUpdate
 * moves the rebuild to a background thread, where every widget id of this provider gets fresh
 * RemoteViews, a remote list adapter backed by WidgetDateService, and click intents. Taps on the
 * new-event button come back as a broadcast to this same provider. onReceive routes that custom
 * action, or the launch-calendar action, to an activity and passes any other action to the base
 * class.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.simplemobiletools.commons.extensions.getLaunchIntent
import com.simplemobiletools.commons.extensions.setBackgroundColor
import com.simplemobiletools.commons.extensions.setText
import com.simplemobiletools.commons.extensions.setVisibleIf
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.launchNewEventIntent
import com.daldania.businesscalendars.calendar.extensions.widgetsDB
import com.daldania.businesscalendars.calendar.services.WidgetDateService
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

class MyWidgetDateProvider : AppWidgetProvider() {
    /**
     * Custom broadcast actions matched in onReceive; only newEventAction is attached to a widget
     * view here.
     */
    private val newEventAction = "new_event"
    private val launchCalendarAction = "launch_cal"

    private fun getWidgetComponent(context: Context) = ComponentName(context, MyWidgetDateProvider::class.java)

    private fun launchCalendar(context: Context) {
        val intent = context.getLaunchIntent() ?: Intent(context, FirstActivity::class.java)
        // Opens on today's day code and the view chosen in config; NEW_TASK is needed because a
        // receiver context is not an activity.
        intent.putExtra("day_code", Formatter.getDayCode(DateTime()))
        intent.putExtra("view_to_open", context.config.viewToOpen)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun updateWidgets(appWidgetManager: AppWidgetManager, context: Context) {
        val widgetIds = appWidgetManager.getAppWidgetIds(getWidgetComponent(context))
        widgetIds.forEach {
            // Null when no stored row exists for this id, in which case the period extra is null.
            val widget = context.widgetsDB.findByWidgetId(it)
            val views = RemoteViews(context.packageName, R.layout.t2).apply {
                setBackgroundColor(R.id.Ul, context.config.widgetBgColor)
                setText(R.id.Wl, SimpleDateFormat("EEEE").format(Date()))
                setText(R.id.em, SimpleDateFormat("dd MMMM, yyyy").format(Date()))
                setTextColor(R.id.Nh, context.config.widgetTextColor)
            }

            // toggles the empty placeholder depending on today's visible events
            context.eventsHelper.getEvents(
                Formatter.getDayStartTs(Formatter.getCurrentDayCode()),
                Formatter.getDayEndTs(Formatter.getCurrentDayCode())
            ) {
                updateEmptyState(views, it)
            }

            Intent(context, WidgetDateService::class.java).apply {
                putExtra("event_list_period", widget?.period)
                // Encoding the intent, extras included, into its data URI stops intents for
                // different widgets from comparing equal, so each widget keeps its own adapter.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                views.setRemoteAdapter(R.id.Vl, this)
            }

            val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, MyWidgetDateProvider::class.java)
                    .setAction(newEventAction), PendingIntent.FLAG_MUTABLE)
            views.setOnClickPendingIntent(R.id.N3, pendingIntent)

            var activityIntent = context.getLaunchIntent()

            if (activityIntent == null) {
                activityIntent = Intent(context, FirstActivity::class.java)
                activityIntent.putExtra("event_id", activityIntent.getLongExtra("event_id", 0L))
                activityIntent.putExtra("event_occurrence_ts", activityIntent.getLongExtra("event_occurrence_ts", 0L))
            }

            // Rows of the Vl list use this as their click template, and a fill-in intent set on a
            // row is merged into it.
            PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).apply {
                views.setPendingIntentTemplate(R.id.Vl, this)
            }

            appWidgetManager.updateAppWidget(it, views)
            // Makes the list's remote adapter reload its data for this widget.
            appWidgetManager.notifyAppWidgetViewDataChanged(it, R.id.Vl)
        }
    }

    private fun updateEmptyState(views: RemoteViews, events: ArrayList<Event>) {
        val visibleEvents = events.filterNot { it.isHidden() }

        // For example, with three events that are all hidden, visibleEvents is empty and the
        // placeholder is shown.
        views.setVisibleIf(R.id.Nh, visibleEvents.isEmpty())
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == newEventAction) {
            context.launchNewEventIntent()
        } else if (intent.action == launchCalendarAction) {
            launchCalendar(context)
        } else {
            super.onReceive(context, intent)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Runs off the main thread because the rebuild reads the widgets database and today's
        // events.
        ensureBackgroundThread { updateWidgets(appWidgetManager, context) }
    }
}
