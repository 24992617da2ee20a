/*
 * Keeps the inherited currentPosition in step with scrolling and calls notifyPositionChanged when
 * it moves. onScrolled switches it mid-drag from how much of the first visible item remains, and
 * onScrollStateChanged settles it once one item alone is visible.
 */
package com.daldania.businesscalendars.calendar.views.banner

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBannerNormal : RecyclerViewBannerBase<SpeedyLinearLayoutManager, Banner2Adapter>() {
    private var positionChangeListener: PositionItemChangeListener? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val firstPosition = (layoutManager as SpeedyLinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = (layoutManager as SpeedyLinearLayoutManager).findLastVisibleItemPosition()
        // The current position moves only when the first and last visible positions agree and differ from
        // it, so listeners hear of it once.
        if (currentPosition != firstPosition && firstPosition == lastPosition) {
            currentPosition = firstPosition
            notifyPositionChanged()
        }
        // Sent, when a listener is set, on each scroll state change, whether the position moved or
        // not.
        positionChangeListener?.onPositionChanged(currentPosition)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (itemCount < 2)
            return
        var position = (layoutManager as SpeedyLinearLayoutManager).findFirstVisibleItemPosition()

        val child = (layoutManager as SpeedyLinearLayoutManager).findViewByPosition(position)
        val width = width.toFloat()
        if (width != 0f && child != null) {
            // This is the share of the width the first visible item still covers: a right edge at
            // 850 in a width of 1000 gives 0.85.
            val currentItemVisibilityPercentage = child.right.div(width).toDouble()
            if (currentItemVisibilityPercentage > 0.8) {
                if (currentPosition != position) {
                    currentPosition = position
                    notifyPositionChanged()
                }
            } else if (currentItemVisibilityPercentage < 0.2 && currentPosition != ++position) {
                currentPosition = position
                notifyPositionChanged()
            }
        }
    }

    interface PositionItemChangeListener {
        fun onPositionChanged(position: Int)
    }
}
