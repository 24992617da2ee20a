/*
 * Puts a MonthView as child 0, filling the frame, and one plain View per day as children 1 onward
 * to take clicks and give spoken descriptions. updateDays passes the days to MonthView and
 * rebuilds those targets. onLayout places target i over the cell of day i - 1, using the same
 * seven columns, headerHeight and six rows that MonthView draws with, so the two must keep the
 * same geometry.
 */
package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.daldania.businesscalendars.calendar.models.DayMonthly

/**
 * Holds a MonthView and, over it, one touch target per day cell (7 by 6 under the weekday names, in
 * day order).
 */
class MonthViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val monthView = MonthView(context, null)
    private var clickListener: MonthView.MonthClickEventListener? = null

    init {
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun updateDays(
        days: ArrayList<DayMonthly>, addEvents: Boolean, onDayClick: (DayMonthly) -> Unit, onDayLongClick: ((DayMonthly) -> Unit)?,
        listener: MonthView.MonthClickEventListener
    ) {
        clickListener = listener
        monthView.updateDays(days, addEvents)
        // Rebuilt on each update, so every target holds the day of its current cell.
        removeViews(1, childCount - 1)
        days.forEach { day ->
            addView(View(context).apply {
                // Read out as the day number followed by its event titles, e.g. "5, Meeting,
                // Lunch".
                contentDescription = (listOf(day.value.toString()) + day.dayEvents.map { it.title }).joinToString(", ")
                setOnClickListener { onDayClick(day) }
                // Without a long-click callback the target gets no long-click listener.
                if (onDayLongClick != null) {
                    setOnLongClickListener {
                        onDayLongClick(day)
                        true
                    }
                }
            })
        }
    }

    fun refreshLayout() {
        requestLayout()
        monthView.invalidate()
    }

    fun refreshWeather() {
        monthView.invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val cellWidth = width / 7f
        val top = monthView.headerHeight
        val cellHeight = (height - top) / 6f
        for (i in 1 until childCount) {
            // Child 8 holds day index 7 and so lands in column 0 of the second row.
            val x = ((i - 1) % 7 * cellWidth).toInt()
            val y = (top + (i - 1) / 7 * cellHeight).toInt()
            getChildAt(i).layout(x, y, (x + cellWidth).toInt(), (y + cellHeight).toInt())
        }
    }
}
