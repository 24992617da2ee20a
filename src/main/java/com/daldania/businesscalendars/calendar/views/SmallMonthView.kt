/*
 * Draws a compact month from the DayMonthly list given to updateDays, which also sets the spoken
 * description and requests a redraw. The height is split into seven rows: the month's name, taken
 * from the first day of this month, fills the top row, and day i goes to column i % 7 of rows 1 to
 * 6. Only days of this month are drawn, and the text size follows the smaller side of a cell.
 */
package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.simplemobiletools.commons.extensions.getContrastColor
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.DayMonthly

/**
 * One month on the year page: its name over its days in a 7 by 6 grid, today in a filled circle and
 * days with events in the event's colour.
 */
class SmallMonthView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var days = ArrayList<DayMonthly>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun updateDays(newDays: ArrayList<DayMonthly>) {
        days = newDays
        // Read out as the days of the month that have events.
        contentDescription = newDays.filter { it.isThisMonth && it.dayEvents.isNotEmpty() }.joinToString(", ") { it.value.toString() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val config = context.config
        val columnWidth = width / 7f
        // The first row holds the month's name.
        val rowHeight = height / 7f
        // Half the smaller cell side, e.g. cells 40 px wide and 30 px tall give 15 px text.
        paint.textSize = minOf(columnWidth, rowHeight) * 0.5f
        days.firstOrNull { it.isThisMonth }?.let {
            paint.color = config.textColor
            canvas.drawText(Formatter.getMonthName(context, Formatter.parseDayCode(it.code).monthOfYear), width / 2f, rowHeight * 0.7f, paint)
        }
        days.forEachIndexed { index, day ->
            if (!day.isThisMonth) return@forEachIndexed
            val x = (index % 7) * columnWidth + columnWidth / 2
            // Adding one skips the name row, so index 9 is centred in column 2 of row 2.
            val y = (index / 7 + 1) * rowHeight + rowHeight / 2
            paint.color = when {
                // The first event's colour is used, or the primary colour when it is 0; events
                // take precedence over the weekend highlight.
                day.dayEvents.isNotEmpty() -> day.dayEvents.first().color.takeIf { it != 0 } ?: config.primaryColor
                config.highlightWeekends && day.isWeekend -> config.highlightWeekendsColor
                else -> config.textColor
            }
            if (day.isToday) {
                circlePaint.color = config.primaryColor
                canvas.drawCircle(x, y, paint.textSize * 0.8f, circlePaint)
                paint.color = config.primaryColor.getContrastColor()
            }
            // drawText places the baseline, so the text is moved down a third of its size to sit
            // near the cell's centre.
            canvas.drawText(day.value.toString(), x, y + paint.textSize / 3, paint)
        }
    }
}
