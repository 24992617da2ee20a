/*
 * Draws a 24-row hour ruler: one horizontal line every hourHeight pixels, with rows from hour 1
 * onward preceded by their formatted hour label, then three full-height vertical lines. Each
 * label's text is measured on every draw so that its line starts just right of that label, and
 * previousX carries the last computed label end into the final vertical separator.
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
import com.daldania.businesscalendars.calendar.extensions.hourHeight
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime

class DailyViewCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val linePaint: Paint
    private val labels = ArrayList<String>()
    private val hourCount: Int = 24

    init {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = ContextCompat.getColor(context, R.color.L)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val context = context
        val hourHeight = context.hourHeight
        // Only the hour of this fixed date-time matters; it just carries the hour into
        // Formatter.formatHour.
        val dateTime = DateTime().withDate(2000, 1, 1).withTime(0, 0, 0, 0)
        var currentY: Float
        // Used only for the hour-0 line, which has no label; after any labelled row it holds that
        // label's end.
        var previousX = resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.g).toFloat()

        for (i in 0 until hourCount) {
            // With hourHeight 60, row 3 lies at y = 180.
            currentY = i * hourHeight.toFloat()

            if (i != 0 && i < hourCount) {
                val hourString = Formatter.formatHour(context, dateTime.withHourOfDay(i))
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = context.config.textColor
                    textSize = resources.getDimensionPixelSize(R.dimen.h0).toFloat()
                    textAlign = Paint.Align.LEFT
                }

                val bounds = Rect()
                paint.getTextBounds(hourString, 0, hourString.length, bounds)

                val leftStart = bounds.width() + resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.n) * 2f
                canvas.drawLine(leftStart, currentY, width.toFloat(), currentY, linePaint)
                // Adding half the text bounds height to the line's y roughly centres the label's
                // glyphs on the line.
                canvas.drawText(hourString, resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.n).toFloat(), currentY + (bounds.height() / 2), paint)
                previousX = bounds.width().toFloat() + resources.getDimensionPixelSize(com.simplemobiletools.commons.R.dimen.n) * 2f
            } else {
                canvas.drawLine(previousX, currentY, width.toFloat(), currentY, linePaint)
            }
        }
        // Separator at the end of the last label drawn (hour 23), then the right and left edges.
        canvas.drawLine(previousX, 0f, previousX, height.toFloat(), linePaint)
        canvas.drawLine(width.toFloat(), 0f, width.toFloat(), height.toFloat(), linePaint)
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
    }
}
