package com.daldania.businesscalendars.calendar.views.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the scrolling of the RecyclerView that shows a banner: attach it to that RecyclerView, subclasses
 * work out the current item from its layout manager.
 */
abstract class RecyclerViewBannerBase<L : RecyclerView.LayoutManager, A : RecyclerView.Adapter<*>> : RecyclerView.OnScrollListener() {
    private var recyclerView: RecyclerView? = null
    protected val layoutManager get() = recyclerView?.layoutManager
    protected val width get() = recyclerView?.width ?: 0
    protected val itemCount get() = recyclerView?.adapter?.itemCount ?: 0
    protected var currentPosition = 0
    private var onPositionChanged: ((Int) -> Unit)? = null

    fun attachTo(recyclerView: RecyclerView, onPositionChanged: (Int) -> Unit) {
        this.recyclerView = recyclerView
        this.onPositionChanged = onPositionChanged
        recyclerView.addOnScrollListener(this)
    }

    protected fun notifyPositionChanged() {
        onPositionChanged?.invoke(currentPosition)
    }
}
