package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.util.AttributeSet
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.models.DayMonthly
import org.joda.time.DateTime

/**
 * Preview of the month view at a font size that is not saved yet: this month with its events.
 */
class ChangeFontMonthView(context: Context, attrs: AttributeSet?) : MonthView(context, attrs), MonthlyCalendar {
    init {
        if (!isInEditMode) {
            MonthlyCalendarImpl(this, context).updateMonthlyCalendar(DateTime())
        }
    }

    fun updateFontSize(size: Int) {
        fontSize = size
        invalidate()
    }

    override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
        post { updateDays(days, true) }
    }
}
