/*
 * Short-lived guide screen shown over the system overlay settings page. Before its content is set,
 * it turns its window into a top-anchored, full-width, dimmed panel that can show over the lock
 * screen and keeps the screen on. It closes on the first touch anywhere, on a tap on its root
 * container, or after four seconds, whichever comes first.
 */
package com.daldania.businesscalendars.calendar.privacy

import android.os.Bundle
import android.transition.Explode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldania.businesscalendars.calendar.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayGuideActivity : AppCompatActivity() {
    /**
     * Holds the window attributes, which are edited in place and then written back.
     */
    private var layoutParams: WindowManager.LayoutParams? = null


    private fun configureWindow() {
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        setFinishOnTouchOutside(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Applies the enter animation at once with no exit animation for the activity below.
        overridePendingTransition(R.anim.d, 0)

        window.enterTransition = Explode()
        window.exitTransition = Explode()
        layoutParams = window?.attributes?.apply {
            gravity = Gravity.TOP
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dimAmount = 0.5f
        }
        // Writing the attributes back is what makes the window apply the new gravity, size and dim
        // amount.
        window.attributes = layoutParams
    }

    private fun onDismissClick(view: View) {
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch, even the first down event, finishes the activity, though the event is still
        // dispatched normally.
        finish()
        return super.dispatchTouchEvent(ev)
    }

    // --- Overrides ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setContentView(R.layout.C)
        findViewById<ConstraintLayout>(R.id.Kb).setOnClickListener { view -> onDismissClick(view) }

        // The scope is not tied to this activity, so the four-second timer keeps running even when
        // the screen closes earlier.
        CoroutineScope(Dispatchers.Main).launch {
            delay(4000)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses an exit animation from the Calldorado resources with no enter animation for the
        // next screen.
        overridePendingTransition(0, com.calldorado.android.R.anim.a)
    }
}
