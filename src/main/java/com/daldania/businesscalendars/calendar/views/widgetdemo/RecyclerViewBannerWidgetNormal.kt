/*
 * Banner view for widget previews that gives the base class a BannerWidget adapter and a
 * SpeedyLinearLayoutManager and tracks the current item. onScrolled moves the inherited
 * currentPosition mid-drag from how much of the first visible item remains. onScrollStateChanged
 * settles it once one item alone is visible, and each move calls notifyPositionChanged.
 */
package com.daldania.businesscalendars.calendar.views.widgetdemo

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBannerWidgetNormal @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerViewBannerWidgetBase<SpeedyLinearLayoutManager, BannerWidget>(context, attrs, defStyleAttr) {
    private var positionChangeListener: PositionItemChangeListener? = null
    private var widget: BannerWidget? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val firstPosition = (layoutManager as SpeedyLinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = (layoutManager as SpeedyLinearLayoutManager).findLastVisibleItemPosition()
        // Adopt a new position only when the first and last visible positions match, and notify only when
        // it changed.
        if (currentPosition != firstPosition) {
            if (firstPosition == lastPosition) {
                currentPosition = firstPosition
                notifyPositionChanged()
            }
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
            // The first visible item's right edge over the view width: 900 of 1000 gives 0.9,
            // which is above 0.8, so that item becomes current.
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

    override fun createWidget(context: Context, list: ArrayList<BannerWidgetItem>): BannerWidget {
        // Kept so setListeners can reach the adapter.
        widget = BannerWidget(context, list)
        return widget!!
    }

    override fun createLayoutManager(
        context: Context,
        orientation: Int
    ): SpeedyLinearLayoutManager {
        return SpeedyLinearLayoutManager(context, orientation, false)
    }

    fun  setListeners(listener: PositionItemChangeListener?, bannerItemClickListener: BannerWidget.BannerWidgetClickListener?) {
         this@RecyclerViewBannerWidgetNormal.positionChangeListener =  listener
        // If createWidget has not run yet, widget is null and the click listener is not set.
        widget?.setClickListener(bannerItemClickListener)
    }
}
