/*
 * Extends ScrollView in two ways. Each scroll change is forwarded to the one listener set by
 * setOnScrollviewListener. setScrollable(false) makes onTouchEvent and onInterceptTouchEvent
 * return false without calling ScrollView, so the view neither scrolls nor takes touches from its
 * children until it is enabled again.
 */
package com.daldania.businesscalendars.calendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView that reports its scroll position and can be frozen (while pinching).
 */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ScrollView(context, attrs, defStyle) {
    private var scrollViewListener: ScrollViewListener? = null
    private var isScrollable = true

    fun setOnScrollviewListener(listener: ScrollViewListener) {
        scrollViewListener = listener
    }

    fun setScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = isScrollable && super.onTouchEvent(ev)

    /**
     * When not intercepting, gestures go to child views while scrolling is frozen.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = isScrollable && super.onInterceptTouchEvent(ev)

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
