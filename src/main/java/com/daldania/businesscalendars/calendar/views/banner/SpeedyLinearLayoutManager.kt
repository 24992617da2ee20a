/*
 * Replaces LinearLayoutManager's smooth scroll with one whose speed is fixed per inch rather than
 * per pixel. A banner scroll therefore covers the same physical distance in the same time on any
 * screen density.
 */
package com.daldania.businesscalendars.calendar.views.banner

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager protected constructor() : LinearLayoutManager(null as Context?) {
    override  fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Milliseconds per pixel: at 400 dpi this is 200 / 400 = 0.5 ms, so one inch
                    // of scroll takes 200 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 200f
    }
}
