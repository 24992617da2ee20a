/*
 * Callback that receives a month's title text, its day cells and the date in focus.
 */
package com.daldania.businesscalendars.calendar.interfaces

import android.content.Context
import com.daldania.businesscalendars.calendar.models.DayMonthly
import org.joda.time.DateTime

interface MonthlyCalendar {
    fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime)
}
