/*
 * Builds a frame holding a horizontal RecyclerView that snaps one page at a time, with a row of
 * dots at the bottom. setItems must run before playback can do anything. It gets the layout
 * manager and adapter from the subclass, jumps to a middle position that maps to item 0, builds
 * one dot per item and re-applies the play state. currentPosition is a raw adapter position, and
 * the dots use currentPosition % itemCount. Scroll events are passed on to the open hooks
 * onScrollStateChanged and onScrolled.
 */
package com.daldania.businesscalendars.calendar.views.widgetdemo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Auto-playing banner: a paging RecyclerView over an endless adapter, with a row of indicator dots at the
 * bottom. Subclasses make the adapter and the layout manager and follow the scrolling.
 */
abstract class RecyclerViewBannerWidgetBase<L : LinearLayoutManager, A : RecyclerView.Adapter<*>>(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context!!, attrs, defStyleAttr) {
    private val recyclerView = RecyclerView(context!!)
    private val indicator = LinearLayout(context).apply { gravity = Gravity.CENTER }
    protected var layoutManager: L? = null
    protected var currentPosition = 0
    protected var itemCount = 0
    /**
     * Delay between auto-play steps in milliseconds; each step reads it when posting the next one.
     */
    private var interval = 4000L
    private var isAutoPlaying = false
    private var selectedColor = Color.WHITE

    private val autoPlay = object : Runnable {
        override fun run() {
            // Each step moves one page, marks its dot and posts itself again, so playback
            // continues until removeCallbacks is called in setAutoPlaying or onDetachedFromWindow.
            recyclerView.smoothScrollToPosition(++currentPosition)
            notifyPositionChanged()
            postDelayed(this, interval)
        }
    }

    init {
        addView(recyclerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Makes each drag or fling settle on a single page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) =
                this@RecyclerViewBannerWidgetBase.onScrollStateChanged(recyclerView, newState)

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                this@RecyclerViewBannerWidgetBase.onScrolled(recyclerView, dx, dy)
        })
    }

    protected abstract fun createWidget(context: Context, list: ArrayList<BannerWidgetItem>): A

    protected abstract fun createLayoutManager(context: Context, orientation: Int): L

    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    fun setItems(list: ArrayList<BannerWidgetItem>) {
        itemCount = list.size
        layoutManager = createLayoutManager(context, RecyclerView.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = createWidget(context, list)
        // The adapter is endless: start in its middle, on the first item, so it scrolls both ways.
        currentPosition = if (itemCount > 1) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % itemCount else 0
        recyclerView.scrollToPosition(currentPosition)
        indicator.removeAllViews()
        // 8 dp dots, each with half a dot of margin at the sides and a full dot above and below.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(itemCount) {
            indicator.addView(android.view.View(context), LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        notifyPositionChanged()
        // Applies the last requested play state, so calling setAutoPlaying(true) before setItems
        // starts playback here.
        setAutoPlaying(isAutoPlaying)
    }

    fun setIndicatorInterval(millis: Int) {
        interval = millis.toLong()
    }

    fun setAutoPlaying(playing: Boolean) {
        isAutoPlaying = playing
        // Removing first keeps at most one step pending; with one item or none playback never
        // starts.
        removeCallbacks(autoPlay)
        if (playing && itemCount > 1) postDelayed(autoPlay, interval)
    }

    fun setShowIndicator(show: Boolean) {
        indicator.visibility = if (show) VISIBLE else GONE
    }

    fun setIndicatorSelectedColor(color: Int) {
        selectedColor = color
        notifyPositionChanged()
    }

    /** Marks the dot of the current item. */
    protected fun notifyPositionChanged() {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The modulo maps the large raw position back to a dot; with no items no dot is
                // selected.
                setColor(if (itemCount > 0 && i == currentPosition % itemCount) selectedColor else Color.LTGRAY)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the self-posting step once the view leaves the window.
        removeCallbacks(autoPlay)
        super.onDetachedFromWindow()
    }
}
