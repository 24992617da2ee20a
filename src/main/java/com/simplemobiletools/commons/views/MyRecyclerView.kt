/*
 * Adds drag selection to RecyclerView: a caller registers a MyDragListener, then calls
 * setDragSelectActive with the starting row, after which dispatchTouchEvent handles every touch
 * itself. Each move onto a new row reports the range from the start row to that row, and lifting
 * or cancelling the gesture ends the mode.
 */
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, once drag selection is started at a row, reports every row the finger moves
 * over until it is lifted.
 */
open class MyRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var dragListener: MyDragListener? = null
    private var dragSelectActive = false
    private var initialSelection = -1
    private var lastDraggedIndex = -1

    fun setupDragListener(dragListener: MyDragListener?) {
        this.dragListener = dragListener
    }

    fun setDragSelectActive(initialSelection: Int) {
        // Ignored without a listener or while a drag runs, so a second call cannot move the anchor
        // mid-drag.
        if (dragSelectActive || dragListener == null) {
            return
        }

        dragSelectActive = true
        this.initialSelection = initialSelection
        lastDraggedIndex = initialSelection
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While active, no event reaches super, so scrolling and child clicks stay off until the
        // finger lifts.
        if (!dragSelectActive) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSelectActive = false
            MotionEvent.ACTION_MOVE -> {
                val child = findChildViewUnder(ev.x, ev.y)
                val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
                // Gaps between rows and the row last reported are skipped, so each row change
                // fires once; starting at 3 and moving back from 7 to 5 reports (3, 5).
                if (position != NO_POSITION && position != lastDraggedIndex) {
                    lastDraggedIndex = position
                    dragListener?.selectRange(initialSelection, position)
                }
            }
        }
        return true
    }

    interface MyDragListener {
        fun selectRange(initialSelection: Int, lastDraggedIndex: Int)
    }
}
