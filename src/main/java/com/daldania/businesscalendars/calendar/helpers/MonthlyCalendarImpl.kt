package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import org.joda.time.DateTime

/**
 * Builds the 42 cells (6 weeks) of the month that holds the target date, starting on the first
 * day of the week that holds the 1st, and fills each cell with the events that touch its day.
 */
open class MonthlyCalendarImpl(private val callback: MonthlyCalendar, private val context: Context) {
    private val DAYS_CNT = 42
    private val today = Formatter.getCurrentDayCode()
    private var targetDate: DateTime = DateTime().withTimeAtStartOfDay()

    fun setTargetDate(dateTime: DateTime) {
        targetDate = dateTime
    }

    /** Passes the grid to the callback, with the stored events when withEvents is true. */
    fun loadDays(withEvents: Boolean) {
        if (!withEvents) {
            callback.updateMonthlyCalendar(context, getMonthName(), buildDays(ArrayList()), false, targetDate)
            return
        }
        val days = buildDays(ArrayList())
        val startTS = Formatter.getDayStartTs(days.first().code)
        val endTS = Formatter.getDayEndTs(days.last().code)
        val tagColors = context.eventsHelper.getEventTypes().associate { it.id to it.color }
        context.eventsHelper.getEvents(startTS, endTS) {
            // Each event shows its tag's colour, as in the day view.
            it.forEach { event -> event.color = tagColors[event.eventType] ?: event.color }
            callback.updateMonthlyCalendar(context, getMonthName(), buildDays(it), true, targetDate)
        }
    }

    fun updateMonthlyCalendar(dateTime: DateTime) {
        targetDate = dateTime
        loadDays(true)
    }

    private fun buildDays(events: ArrayList<Event>): ArrayList<DayMonthly> {
        val sundayFirst = context.config.isSundayFirst
        val firstOfMonth = targetDate.withDayOfMonth(1).withTimeAtStartOfDay()
        // Joda numbers Monday 1 to Sunday 7; this is how many days of the previous month lead.
        val leading = (firstOfMonth.dayOfWeek - if (sundayFirst) 0 else 1) % 7
        var day = firstOfMonth.minusDays(leading)
        val days = ArrayList<DayMonthly>(DAYS_CNT)
        for (i in 0 until DAYS_CNT) {
            val code = Formatter.getDayCode(day)
            val dayStart = Formatter.getDayStartTs(code)
            val dayEnd = Formatter.getDayEndTs(code)
            // An event touches a day when it starts before the day ends and ends after it starts;
            // one that ends right at midnight does not reach the next day.
            val dayEvents = ArrayList(events.filter {
                it.startTS <= dayEnd && (it.endTS > dayStart || (it.endTS == dayStart && it.startTS == dayStart))
            }.sortedWith(compareBy({ !it.isAllDay }, { it.startTS }, { it.title })))
            days.add(
                DayMonthly(day.dayOfMonth, day.monthOfYear == targetDate.monthOfYear, code == today, code, day.weekOfWeekyear,
                    dayEvents, i, isWeekend(i % 7, sundayFirst))
            )
            day = day.plusDays(1)
        }
        return days
    }

    private fun getMonthName() = Formatter.formatMonthAndYear(context, Formatter.getDayCode(targetDate))
}
