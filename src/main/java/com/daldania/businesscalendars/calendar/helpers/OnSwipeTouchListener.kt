/*
 * Turns raw touches on a view into gesture callbacks, so a subclass only implements
 * handleSingleTap to react to a completed single tap.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener(context: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    protected abstract fun handleSingleTap(e: MotionEvent)

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture; if it returned false, the detector would ignore the
        // rest and onSingleTapUp would never fire.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Flings are reported as unhandled.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handleSingleTap(e)
            return true
        }
    }

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }
}
