/*
 * Lays out every child that is not a MonthView into cells one seventh of the width and one sixth
 * of the height, filling columns left to right and wrapping to a new row by accumulated width.
 * Children are measured exactly to the cell size on each layout pass.
 */
package com.daldania.businesscalendars.calendar.views

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DoradoMonthViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var cellWidth = 0f
    private var cellHeight = 0f
    private var paddingTop = 0
    private var paddingLeft = 0

    private fun updateCellSize() {
        cellWidth = (width - paddingLeft) / 7f
        cellHeight = (height - paddingTop) / 6f
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        updateCellSize()
        var xSize: Int
        var xPosition: Float
        var yPosition: Float
        var childView: View

        var rowWidth: Int
        var usableWidth: Int
        var curColumn = 0
        var curRow = 0
        rowWidth = cellWidth.toInt()

        // r is the right edge in parent coordinates, not this view's width.
        usableWidth = r + paddingRight
        val childCount = childCount

        for (index in 0 until childCount) {
            childView = getChildAt(index)
            if (childView !is MonthView) {
                childView.measure(
                    MeasureSpec.makeMeasureSpec(cellWidth.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight.toInt(), MeasureSpec.EXACTLY)
                )

                // Subtracting translation cancels it out, so a translated child still lands on its
                // grid cell once drawn.
                xPosition = paddingLeft + curColumn * cellWidth - childView.translationX
                yPosition = paddingTop + curRow * cellHeight - childView.translationY
                xSize = childView.measuredWidth
                childView.layout(xPosition.toInt(), yPosition.toInt(), (xPosition + xSize).toInt(), (yPosition + childView.measuredHeight).toInt())
                rowWidth += xSize

                // With r 700, no right padding and cellWidth 100, rowWidth starts at 100 and
                // reaches 700 after the sixth child, so the seventh starts row 1.
                if (rowWidth < usableWidth) {
                    curColumn++
                } else {
                    curRow++
                    curColumn = 0
                    rowWidth = xSize
                }
            }
        }

    }
}
