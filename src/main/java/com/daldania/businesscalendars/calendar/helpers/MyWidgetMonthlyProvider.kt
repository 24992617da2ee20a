/*
 * Draws one month grid that is shared by all monthly widgets. The 42 days from the start of the
 * week holding the current month's 1st are fetched in one events query. The days touched by a
 * visible event are collected, and a header row plus six week rows of dayCell views go into a
 * single RemoteViews. Each day cell opens FirstActivity on its day, and the header button
 * broadcasts back so that onReceive starts a new event.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.RemoteViews
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.FirstActivity
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.launchNewEventIntent
import org.joda.time.DateTime

/**
 * Home-screen month: a row of weekday names and six weeks of days; days with visible events are bold
 * and marked with a dot, today is in the primary colour. A day opens that day in the app.
 */
class MyWidgetMonthlyProvider : AppWidgetProvider() {
    private val newEventAction = "new_event"

    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager) {
        val config = context.config
        val month = DateTime().withDayOfMonth(1).withTimeAtStartOfDay()
        // Back to the first day of the week: Sunday (7) or Monday (1).
        val firstDayOfWeek = if (config.isSundayFirst) 7 else 1
        // This is how many days to step back to the grid start. A month starting on a Wednesday
        // (3) goes back (3 - 1 + 7) % 7 = 2 days with Monday first, and (3 - 7 + 7) % 7 = 3 days
        // with Sunday first.
        val gridStart = month.minusDays((month.dayOfWeek - firstDayOfWeek + 7) % 7)
        val days = (0 until 42).map { gridStart.plusDays(it) }
        val fromTS = Formatter.getDayStartTs(Formatter.getDayCode(days.first()))
        val toTS = Formatter.getDayEndTs(Formatter.getDayCode(days.last()))

        context.eventsHelper.getEvents(fromTS, toTS) { events ->
            val eventSpans = events.filterNot { it.isHidden() }.map { Formatter.getLocalDayCode(it.startTS) to Formatter.getLocalDayCode(if (it.isAllDay) it.endTS else maxOf(it.startTS, it.endTS - 1)) }
            // Codes are compared as strings, and this one set drives both the dot and the bold
            // style.
            val eventDays = days.map { Formatter.getDayCode(it) }.filter { code -> eventSpans.any { code >= it.first && code <= it.second } }.toSet()
            val todayCode = Formatter.getCurrentDayCode()
            val views = RemoteViews(context.packageName, R.layout.widget_monthly).apply {
                setInt(R.id.widget_holder, "setBackgroundColor", config.widgetBgColor)
                setTextViewText(R.id.widget_title, Formatter.formatMonthAndYear(context, Formatter.getDayCode(month)))
                setTextColor(R.id.widget_title, config.widgetTextColor)
                setTextColor(R.id.widget_new_event, config.widgetTextColor)
                setOnClickPendingIntent(R.id.widget_new_event, PendingIntent.getBroadcast(context, 0,
                    Intent(context, MyWidgetMonthlyProvider::class.java).setAction(newEventAction), PendingIntent.FLAG_IMMUTABLE))
                // Clears the container so that only the rows added below are shown.
                removeAllViews(R.id.widget_month_days)
                addView(R.id.widget_month_days, RemoteViews(context.packageName, R.layout.widget_month_row).apply {
                    // Weekday names come from the first grid week, so the header follows the
                    // chosen first day of the week.
                    days.take(7).forEach { addView(R.id.widget_month_row, dayCell(context, it.dayOfWeek().asShortText, config.widgetTextColor)) }
                })
                days.chunked(7).forEach { week ->
                    addView(R.id.widget_month_days, RemoteViews(context.packageName, R.layout.widget_month_row).apply {
                        week.forEach { day ->
                            val code = Formatter.getDayCode(day)
                            val label = if (eventDays.contains(code)) "${day.dayOfMonth}•" else "${day.dayOfMonth}"
                            val color = if (code == todayCode) config.primaryColor else config.widgetTextColor
                            val cell = dayCell(context, label, color, eventDays.contains(code), day.monthOfYear == month.monthOfYear)
                            val intent = Intent(context, FirstActivity::class.java).apply {
                                putExtra("day_code", code)
                                putExtra("view_to_open", config.viewToOpen)
                            }
                            // Using the day code as request code keeps each cell's PendingIntent
                            // distinct. Intents that differ only in extras would otherwise share
                            // one, and FLAG_UPDATE_CURRENT would give every cell the last day's
                            // extras.
                            cell.setOnClickPendingIntent(R.id.widget_month_day,
                                PendingIntent.getActivity(context, code.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                            addView(R.id.widget_month_row, cell)
                        }
                    })
                }
            }
            // One RemoteViews is pushed to every monthly widget at once.
            appWidgetManager.updateAppWidget(appWidgetManager.getAppWidgetIds(ComponentName(context, MyWidgetMonthlyProvider::class.java)), views)
        }
    }

    private fun dayCell(context: Context, text: String, color: Int, bold: Boolean = false, inMonth: Boolean = true) =
        RemoteViews(context.packageName, R.layout.widget_month_day).apply {
            setTextViewText(R.id.widget_month_day, SpannableString(text).apply {
                if (bold) setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
            })
            // Days of the months around are dimmed.
            setTextColor(R.id.widget_month_day, if (inMonth) color else (color and 0x00FFFFFF) or 0x60000000)
        }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == newEventAction) {
            context.launchNewEventIntent()
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Refreshes all monthly widgets off the main thread, whatever ids were passed.
        ensureBackgroundThread { updateWidgets(context, appWidgetManager) }
    }
}
