/*
 * Refreshes the app's home-screen widgets and opens the new-event editor. Both update functions go
 * through updateWidgetsOf, which broadcasts ACTION_APPWIDGET_UPDATE to each given provider along
 * with the ids of its placed widgets. updateListWidget leaves out the monthly provider.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.MyWidgetDateProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetListProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetMonthlyProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetTaskProvider
import com.daldania.businesscalendars.calendar.helpers.getActivityClass

/** Sends each provider's placed widgets an update, so they read the stored events again. */
private fun Context.updateWidgetsOf(vararg providers: Class<*>) {
    // A null manager means no broadcast is sent.
    val manager = AppWidgetManager.getInstance(applicationContext) ?: return
    providers.forEach { provider ->
        val ids = manager.getAppWidgetIds(ComponentName(applicationContext, provider))
        // A provider with no widgets placed gets no broadcast, so widget types that are not in use
        // cost nothing.
        if (ids.isNotEmpty()) {
            sendBroadcast(Intent(applicationContext, provider).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // These ids are what the provider's onUpdate receives; without them it would have
                // no widgets to redraw.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            })
        }
    }
}

fun Context.updateWidgets() = updateWidgetsOf(
    MyWidgetMonthlyProvider::class.java, MyWidgetListProvider::class.java, MyWidgetDateProvider::class.java, MyWidgetTaskProvider::class.java
)

/** The widgets that list events. */
fun Context.updateListWidget() = updateWidgetsOf(MyWidgetListProvider::class.java, MyWidgetDateProvider::class.java, MyWidgetTaskProvider::class.java)

/** Opens the editor for a new event (or task) starting today. */
fun Context.launchNewEventIntent(isTask: Boolean = false) {
    Intent(applicationContext, getActivityClass(isTask)).apply {
        // The start is the next full hour of today, held to today even late at night.
        putExtra("new_event_start_ts", getNewEventStartTs(Formatter.getCurrentDayCode(), false))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}
