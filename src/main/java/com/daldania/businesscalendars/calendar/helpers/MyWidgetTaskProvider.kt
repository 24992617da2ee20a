/*
 * Builds and refreshes the home-screen task widget: onUpdate hands the work to a background
 * thread, where updateWidgets rebuilds the RemoteViews for every placed instance of this provider.
 * Each instance gets today's weekday and date, an empty view shown when today's events hold no
 * task, a list fed by WidgetTaskService with the instance's stored period, and tap handlers. A tap
 * on the new-task control broadcasts newTaskAction back to this provider, and onReceive turns it
 * into a new-task launch while passing every other broadcast to the base class.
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
import com.simplemobiletools.commons.extensions.setText
import com.simplemobiletools.commons.extensions.setVisibleIf
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.getEventsHelper
import com.daldania.businesscalendars.calendar.extensions.getWidgetsDB
import com.daldania.businesscalendars.calendar.extensions.launchNewEventIntent
import com.daldania.businesscalendars.calendar.services.WidgetTaskService
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class MyWidgetTaskProvider : AppWidgetProvider() {
    /**
     * The same string is set as the broadcast action in updateWidgets and matched in onReceive, so
     * both must stay in step.
     */
    private val newTaskAction = "new_task"

    private fun getComponentName(context: Context) = ComponentName(context, MyWidgetTaskProvider::class.java)

    private fun updateWidgets(appWidgetManager: AppWidgetManager, context: Context) {
        // Asks for all instances of this provider rather than only the ids passed to onUpdate, so
        // every placed widget is rebuilt.
        val widgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context))
        widgetIds.forEach {
            val widgetID = it
            val widget = context.getWidgetsDB().findByWidgetId(it)
            val views = RemoteViews(context.packageName, R.layout.w2).apply {
                // The pattern "EEE" yields the short weekday in the default locale, for example
                // "Mon", and "dd MMM" yields a date such as "05 Mar".
                setText(R.id.Fj,SimpleDateFormat("EEE").format(Date()))
                setText(R.id.Ej,SimpleDateFormat("dd MMM").format(Date()))
                // Today's range runs from the start to the end of the current day code.
                context.getEventsHelper().getEvents(Formatter.getDayStartTs(Formatter.getCurrentDayCode()),Formatter.getDayEndTs(Formatter.getCurrentDayCode())) { list ->
                    updateEmptyState(this, list)
                }
                val intent = Intent(context, WidgetTaskService::class.java).apply {
                    // The widget row may be missing from the database, in which case a null period
                    // is passed.
                    putExtra("event_list_period", widget?.period)
                    // Extras take no part in intent equality, so writing the whole intent into its
                    // data URI keeps intents with different periods from being treated as the same
                    // one.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                setRemoteAdapter(R.id.w9, intent)

                Intent(context, MyWidgetTaskProvider::class.java).apply {
                    action = newTaskAction
                }.let {
                    // The "new task" tap comes back to onReceive, which opens the task editor.
                    PendingIntent.getBroadcast(context, 0, it, PendingIntent.FLAG_MUTABLE)
                }.also { pendingIntent ->
                    setOnClickPendingIntent(R.id.Q3, pendingIntent)
                }

                var eventIntent = context.getLaunchIntent()
                if (eventIntent == null) {
                    eventIntent = Intent(context, FirstActivity::class.java).apply {
                        putExtra("task_id", getLongExtra("event_id", 0L))

                    }
                }

                // The template must be mutable so the list rows' fill-in intents can be merged
                // into it; FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent
                // with request code 0.
                val pendingIntent = PendingIntent.getActivity(context, 0, eventIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                setPendingIntentTemplate(R.id.w9, pendingIntent)

            }

            appWidgetManager.updateAppWidget(widgetID, views)
            // Makes the list re-query the service, since updateAppWidget alone does not refresh
            // collection data.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetID, R.id.w9)
        }
    }

    // Shows the empty view when no task is among today's events
    private fun updateEmptyState(views: RemoteViews, allTask: ArrayList<Event>) {
        var list = arrayListOf<Event>()
        allTask.forEach {
            if (it.isTask())
                list.add(it)
        }
        views.setVisibleIf(R.id.Ph, list.isEmpty())
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without the super call, standard widget broadcasts would never reach onUpdate.
        if (intent.action == newTaskAction) {
            context.launchNewEventIntent(true)
        } else {
            super.onReceive(context, intent)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Keeps the database and event lookups off the thread that calls onUpdate.
        ensureBackgroundThread {
            updateWidgets(appWidgetManager, context)
        }
    }
}
