/*
 * Draws a month as a 6-row by 7-column grid of DayMonthly entries under a weekday header,
 * optionally with a week-number column on the left. onDraw recomputes cell sizes from the canvas,
 * then draws the grid, the header, the week numbers and finally each day number with its today,
 * selection and event markers. Colours, flags and the day list are fields read during drawing; the
 * lateinit ones must be assigned before the first draw, since Kotlin throws on reading an
 * unassigned lateinit property. Each paint helper copies textPaint and changes only its colour.
 */
package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.getContrastColor
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.helpers.Config
import com.daldania.businesscalendars.calendar.helpers.isWeekend
import com.daldania.businesscalendars.calendar.models.DayMonthly
import kotlin.math.roundToInt

class DoradoMonthView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Read as consecutive cells at row * 7 + col; drawWeekNumbers takes seven-day sublists, which
     * throw if fewer than 42 entries exist while week numbers are shown.
     */
    private lateinit var days: ArrayList<DayMonthly>
    private lateinit var config: Config
    private lateinit var gridPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var circlePaint: Paint

    private var columnWidth = 0f
    private var rowHeight = 0f
    private var primaryColor = 0
    private var secondaryColor = 0
    private var weekendColor = 0
    private var headerHeight = 0
    private var divider = 0
    private var selectedWeekday = 0
    private var eventsPerCell = 0
    private var leftOffset = 0
    private lateinit var textBounds: Rect
    private var showWeekNumbers = false
    private var highlightWeekends = false
    private var disableHighlight = false
    private var showEvents = false
    private lateinit var weekdayLabels: ArrayList<String>

    /**
     * Per indexOnMonthView, the y offset reached inside that cell; cleared at the start of each
     * draw.
     */
    private lateinit var eventHeights: SparseIntArray
    /**
     * Column in x and row in y; x == -1 means no cell is selected.
     */
    private lateinit var selectedCell: Point

    private fun drawWeekdays(canvas: Canvas) {
        val weekdayBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = withAlpha(config.backgroundColor, 0.05f)
        }

        // The header band spans eight column widths from leftOffset, so it reaches past the
        // seventh column.
        canvas.drawRect(leftOffset.toFloat(), 0.toFloat(), (leftOffset + columnWidth * 8), headerHeight.toFloat(), weekdayBackgroundPaint)
        for (currentDay in 0 until 7) {
            // Centre of column currentDay: with columnWidth 100 and leftOffset 0, index 2 gives
            // 100 * 3 - 50 = 250.
            val xPosition = leftOffset + (columnWidth * (currentDay + 1)) - columnWidth / 2f
            var paint = textPaint
            val textColor = if (config.isDarkTheme) ContextCompat.getColor(context, R.color.y) else primaryColor

            if (currentDay == selectedWeekday && !disableHighlight) {
                paint = createPaint(textColor)
            } else if (highlightWeekends && isWeekend(currentDay, config.sundayFirst)) {
                paint = createPaint(weekendColor)
            }
            canvas.drawText(weekdayLabels[currentDay], xPosition, headerHeight * 0.7f, paint)
        }
    }

    private fun drawWeekNumbers(canvas: Canvas) {
        val paint = Paint(textPaint).apply { textAlign = Paint.Align.RIGHT }
        for (week in 0 until 6) {
            val weekDays = days.subList(week * 7, (week * 7) + 7)
            paint.color = if (weekDays.any { it.isToday } && !disableHighlight) primaryColor else secondaryColor

            // The week number comes from the row's fourth day, falling back to 1 when that entry
            // is absent.
            val weekOfYear = days.getOrNull(week * 7 + 3)?.weekOfYear ?: 1
            canvas.drawText("$weekOfYear:", leftOffset * 0.9f, headerHeight + week * rowHeight + textPaint.textSize, paint)
        }
    }

    private fun drawGrid(canvas: Canvas) {
        for (column in 0 until 7) {
            // Vertical lines shift right by leftOffset only when week numbers are shown.
            val startX = column * columnWidth + (if (showWeekNumbers) leftOffset else 0)
            canvas.drawLine(startX.toFloat(), 0f, startX.toFloat(), canvas.height.toFloat(), gridPaint)
        }
        canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, gridPaint)
        for (row in 0 until 6) {
            val startY = headerHeight + row * rowHeight
            canvas.drawLine(0f, startY, canvas.width.toFloat(), startY, gridPaint)
        }
        canvas.drawLine(0f, canvas.height.toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), gridPaint)
    }

    private fun createDayPaint(day: DayMonthly): Paint {
        val paint = Paint(textPaint)
        val baseColor = if (config.isDarkTheme) ContextCompat.getColor(context, R.color.y) else primaryColor
        // Days outside the current month are drawn at half alpha.
        paint.color = if (day.isThisMonth) baseColor else baseColor.adjustAlpha(0.5f)
        return paint
    }

    private fun createPaint(color: Int): Paint {
        return Paint(textPaint).apply { this.color = color }
    }

    private fun createEventPaint(event: Event): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply { color = event.color }
    }

    private fun createDayNumberPaint(startDay: DayMonthly): Paint {
        // Priority: today takes the contrast of primaryColor, then highlighted weekends, else
        // secondaryColor; disableHighlight skips both overrides.
        var numberColor = secondaryColor
        if (!disableHighlight) {
            if (startDay.isToday) {
                numberColor = primaryColor.getContrastColor()
            } else if (highlightWeekends && startDay.isWeekend) {
                numberColor = weekendColor
            }
        }
        return createPaint(if (startDay.isThisMonth) numberColor else numberColor.adjustAlpha(0.5f))
    }

    private fun updateLayoutSizes(canvas: Canvas) {
        // Example: a 720x640 canvas with leftOffset 20 and headerHeight 40 gives columnWidth 100
        // and rowHeight 100.
        columnWidth = (canvas.width - leftOffset) / 7f
        rowHeight = (canvas.height - headerHeight) / 6f
        // Integer division, so divider must be nonzero here or this throws ArithmeticException.
        eventsPerCell = (rowHeight.toInt() - headerHeight) / divider
    }

    @ColorInt
    fun withAlpha(@ColorInt color: Int, factor: Float): Int {
        // Scales only alpha: an opaque colour with factor 0.05 gets alpha round(12.75) = 13.
        return Color.argb((factor * Color.alpha(color)).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clearing first keeps offsets from the previous draw from pushing day numbers down.
        eventHeights.clear()
        updateLayoutSizes(canvas)

        if (config.showGrid && !showEvents) {
            drawGrid(canvas)
        }

        drawWeekdays(canvas)
        if (showWeekNumbers && days.isNotEmpty()) {
            drawWeekNumbers(canvas)
        }

        var day: DayMonthly?
        var dayIndex: Int
        var currentHeight: Int
        var xStart: Float
        var yStart: Float
        var xOffset: Float

        for (row in 0 until 6) {
            for (col in 0 until 7) {
                day = days.getOrNull(row * 7 + col)
                if (day != null) {
                    dayIndex = day.indexOnMonthView
                    // After the clear this stores 0 + headerHeight, so with headerHeight 40 and
                    // rowHeight 100 a row-2 cell starts at y = 240; a repeated indexOnMonthView
                    // would keep accumulating.
                    eventHeights.put(dayIndex, eventHeights.get(dayIndex) + headerHeight)

                    currentHeight = eventHeights.get(dayIndex)
                    xStart = columnWidth * col + leftOffset
                    yStart = rowHeight * row + currentHeight
                    xOffset = xStart + columnWidth / 2
                    var cellPaint: Paint
                    val dayNumber = day.value.toString()
                    cellPaint = createDayNumberPaint(day)

                    // A selected cell gets the circlePaint disc, and if it is also today its
                    // number switches to secondaryColor instead of the contrast colour.
                    if (selectedCell.x != -1 && col == selectedCell.x && row == selectedCell.y) {
                        canvas.drawCircle(xOffset, yStart + cellPaint.textSize * 0.7f + 6, cellPaint.textSize * 0.8f, circlePaint)

                        if (day.isToday) {
                            cellPaint.color = secondaryColor
                        }
                    } else if (day.isToday && !disableHighlight) {
                        // An unselected today is circled in the day's base colour, and the
                        // contrast-coloured number is drawn over it.
                        canvas.drawCircle(xOffset, yStart + cellPaint.textSize * 0.7f + 6, cellPaint.textSize * 0.8f, createDayPaint(day))
                    }

                    if (showEvents && day.dayEvents.isNotEmpty()) {
                        createDayPaint(day).getTextBounds(dayNumber, 0, dayNumber.length, textBounds)
                        // One small dot, 0.2 text sizes in radius, coloured by the first event
                        // only, below the day number.
                        canvas.drawCircle(xOffset, yStart + textBounds.height() * 1.25f + cellPaint.textSize / 2, cellPaint.textSize * 0.2f, createEventPaint(day.dayEvents.first()))
                    }

                    canvas.drawText(dayNumber, xOffset, yStart + cellPaint.textSize + 8, cellPaint)
                    // Records the offset past the number; it is read back only if the same
                    // indexOnMonthView appears again in this draw.
                    eventHeights.put(dayIndex, (currentHeight + cellPaint.textSize * 2).toInt())
                }
            }
        }

    }
}
