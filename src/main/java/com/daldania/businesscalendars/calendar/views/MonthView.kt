/*
 * Renders a month on a Canvas from the DayMonthly list given to updateDays, which stores it and
 * requests a redraw. onDraw splits the width into seven columns and the height left under
 * headerHeight into six rows. It then draws the optional grid lines, the weekday names from the
 * first seven days, and for each day its number, a circle for today and its event bars. Colours
 * and switches are read from context.config on every draw, while fontSize is read from config
 * once, when the view is built, and subclasses may change it.
 */
package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.getContrastColor
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.DayMonthly

/**
 * Draws a month as the weekday names over 6 rows of 7 days: the day number on top of each cell and
 * below it one bar per event, as many as fit, then "+N".
 */
open class MonthView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var days = ArrayList<DayMonthly>()
    private var showEvents = true
    /**
     * Protected so a subclass can draw at a size other than the saved one; headerHeight and both
     * text sizes follow it on the next draw.
     */
    protected var fontSize = context.config.fontSize
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val eventTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Day i is drawn in column i % 7 and row i / 7, so the list order decides the layout; with
     * addEvents false only the day numbers are drawn.
     */
    fun updateDays(newDays: ArrayList<DayMonthly>, addEvents: Boolean) {
        days = newDays
        showEvents = addEvents
        invalidate()
    }

    /**
     * Converts scale-independent pixels to pixels for this display, so text follows the user's
     * font scale.
     */
    private fun sp(value: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)

    /** Height of the weekday names above the rows. */
    val headerHeight get() = sp(fontSize + 2) * 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val config = context.config
        val columnWidth = width / 7f
        // Six rows share the height under the header, e.g. a 660 px view with a 60 px header gives
        // 100 px rows.
        val rowHeight = (height - headerHeight) / 6f
        val textColor = config.textColor
        val primaryColor = config.primaryColor
        textPaint.textSize = sp(fontSize + 2)
        eventTextPaint.textSize = sp(fontSize)
        val padding = sp(2)
        // Distance from a cell's top to its first event bar, made of the day number plus three
        // paddings; a bar is one line of event text plus two paddings.
        val numberHeight = textPaint.textSize + padding * 3
        val barHeight = eventTextPaint.textSize + padding * 2

        if (config.showGrid) {
            gridPaint.color = textColor.adjustAlpha(0.2f)
            // Six vertical lines separate seven columns, and the horizontal lines start at the
            // header's bottom edge, one at the top of each row.
            for (i in 1 until 7) canvas.drawLine(i * columnWidth, 0f, i * columnWidth, height.toFloat(), gridPaint)
            for (i in 0 until 6) canvas.drawLine(0f, headerHeight + i * rowHeight, width.toFloat(), headerHeight + i * rowHeight, gridPaint)
        }

        textPaint.color = textColor
        // The weekday names come from the first week's days, so the list must begin on the first
        // day of a shown week.
        days.take(7).forEachIndexed { index, day ->
            canvas.drawText(Formatter.parseDayCode(day.code).toString("EEE"), (index + 0.5f) * columnWidth, headerHeight * 0.7f, textPaint)
        }

        days.forEachIndexed { index, day ->
            val x = (index % 7) * columnWidth
            val y = headerHeight + (index / 7) * rowHeight
            // Weekends get their colour only when highlighting is enabled; today overrides it with
            // the primary colour's contrast colour on a filled circle.
            var numberColor = if (config.highlightWeekends && day.isWeekend) config.highlightWeekendsColor else textColor
            if (day.isToday) {
                fillPaint.color = primaryColor
                canvas.drawCircle(x + columnWidth / 2, y + padding + textPaint.textSize / 2 + padding, textPaint.textSize * 0.75f, fillPaint)
                numberColor = primaryColor.getContrastColor()
            }
            // Days outside this month are drawn at half alpha.
            textPaint.color = if (day.isThisMonth) numberColor else numberColor.adjustAlpha(0.5f)
            canvas.drawText(day.value.toString(), x + columnWidth / 2, y + padding + textPaint.textSize, textPaint)

            if (!showEvents) return@forEachIndexed
            // Number of bar slots under the day number, e.g. a 100 px row, 30 px number, 20 px bar
            // and 5 px padding give 70 / 25 = 2.
            val fits = ((rowHeight - numberHeight) / (barHeight + padding)).toInt()
            day.dayEvents.forEachIndexed { i, event ->
                val top = y + numberHeight + i * (barHeight + padding)
                // The last row that fits shows how many more events the day has.
                if (i >= fits - 1 && day.dayEvents.size > fits) {
                    // With more events than slots, the last slot shows the remaining count instead
                    // of a bar, e.g. 2 slots and 5 events draw one bar and "+4", and later events
                    // draw nothing; with 0 slots nothing is drawn.
                    if (i == fits - 1 && fits > 0) {
                        eventTextPaint.color = textColor
                        canvas.drawText("+${day.dayEvents.size - i}", x + padding * 2, top + eventTextPaint.textSize, eventTextPaint)
                    }
                    return@forEachIndexed
                }
                // A colour of 0 means the event has none, so the primary colour is used instead.
                var bgColor = if (event.color != 0) event.color else primaryColor
                var fgColor = bgColor.getContrastColor()
                if (config.dimPastEvents && event.isPastEvent) {
                    bgColor = bgColor.adjustAlpha(0.5f)
                    fgColor = fgColor.adjustAlpha(0.75f)
                }
                fillPaint.color = if (day.isThisMonth) bgColor else bgColor.adjustAlpha(0.5f)
                rect.set(x + padding, top, x + columnWidth - padding, top + barHeight)
                canvas.drawRoundRect(rect, padding * 2, padding * 2, fillPaint)
                eventTextPaint.color = fgColor
                eventTextPaint.isStrikeThruText = event.isTask && event.isTaskCompleted
                // The title is cut with an ellipsis to fit the bar's inner width.
                val title = TextUtils.ellipsize(event.title, eventTextPaint, rect.width() - padding * 2, TextUtils.TruncateAt.END)
                canvas.drawText(title, 0, title.length, rect.left + padding, rect.bottom - padding - eventTextPaint.descent() / 2, eventTextPaint)
            }
        }
    }

    /**
     * Marker type with no members; MonthViewWrapper keeps the instance passed to its updateDays.
     */
    interface MonthClickEventListener
}
