/*
 * Draws the column grid for a multi-day view: a left gutter as wide as a measured hour label, a
 * top line across the rest, one vertical line at the start of each of daysCount equal columns, and
 * a left edge.
 */
package com.daldania.businesscalendars.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime

class GridDayOfWeek @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : View(context, attrs, defStyle) {
    /**
     * Read from config once at construction; a value set later is used on the next draw.
     */
    var daysCount: Int = context.config.daysToShow
    private val linePaint: Paint

    init {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = ContextCompat.getColor(context, R.color.L)

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        val time = DateTime().withDate(2000, 1, 1)
        val dateTime = time.withTime(20, 0, 0, 0)
        // Only this label's measured width is used, to size the gutter with the same formula
        // DailyViewCustom applies to its labels.
        val String = Formatter.formatHour(context, dateTime.withHourOfDay(20))

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.config.textColor
        paint.textSize = resources.getDimensionPixelSize(R.dimen.h0).toFloat()
        paint.textAlign = Paint.Align.LEFT

        val bounds = Rect()
        paint.getTextBounds(String, 0, String.length, bounds)
        canvas.drawLine(bounds.width() + resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.n).toFloat() * 2, 0f, width.toFloat(), 0f, linePaint)

        val startX = bounds.width() + resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.n) * 2f
        // Example: width 700, startX 100 and 3 days give 200 per column, with lines at 100, 300
        // and 500; with 0 days the loop draws nothing.
        val widthPerDay = (width - startX) / daysCount
        for (i in 0 until daysCount) {
            val currentX = startX + (i * widthPerDay)
            canvas.drawLine(currentX, 0f, currentX, height.toFloat(), linePaint)
        }
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
    }
}
