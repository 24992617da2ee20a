/*
 * Reports which item sits across the horizontal middle point once scrolling settles. Scroll
 * callbacks trigger a search of the visible positions, and the listener fires only when the view
 * is idle and the found position differs from currentPost.
 */
package com.daldania.businesscalendars.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.D

class MiddleItemRecyclerview(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var listener: MiddleItemSelectedListener? = null
    /**
     * When false, scrolling still happens but no item is selected.
     */
    private var enableScroll = true

    /**
     * Starts at 0, so settling on position 0 the first time notifies nobody.
     */
    var currentPost = 0
    private fun selectMiddleItem() {
        val linearLayoutManager = (layoutManager as LinearLayoutManager)
        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()

        for (i in firstVisiblePosition..lastVisiblePosition) {
            val childHolder = findViewHolderForLayoutPosition(i)
            if (childHolder?.itemView == null) {
                continue
            }
            val location = IntArray(2)
            childHolder.itemView.getLocationOnScreen(location)
            val start = location[0]
            val end = start + childHolder.itemView.width

            // The middle point is half the x value returned by D().
            val centerScreen = context.D().x * 0.5f

            // The first visible item containing the point ends the search, even while scrolling,
            // when nothing is reported.
            if (start <= centerScreen && centerScreen <= end) {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (currentPost != i) {
                        currentPost = i
                        listener?.onItemSelected(i)
                    }
                }
                break
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (!enableScroll) return
        if (layoutManager is LinearLayoutManager) {
            // Posted to run after the current scroll frame; it reports only if the state is idle
            // by then.
            post { selectMiddleItem() }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (!enableScroll) return
        if (state == RecyclerView.SCROLL_STATE_IDLE && layoutManager is LinearLayoutManager) {
            selectMiddleItem()
        }
    }

    fun setEnableScroll(enableScroll: Boolean) {
        this.enableScroll = enableScroll
    }

    interface MiddleItemSelectedListener {
        fun onItemSelected(midPos: Int)
    }

}
