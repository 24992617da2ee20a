package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.daldania.businesscalendars.calendar.R

/**
 * Asks whether to open the display-over-other-apps setting, which the aftercall card needs. The
 * answer goes to the listener: true for the positive button, false for the negative one.
 */
class RequestOverlayDialog(private val activity: Activity, private val listener: RequestOverlayListener) {

    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.overlay_permission_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onOverlayResult(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onOverlayResult(false) }
            .show()
    }

    interface RequestOverlayListener {
        fun onOverlayResult(isAgree: Boolean)
    }
}
