/*
 * Builds the dialog in its constructor and shows it only while the activity is neither finishing
 * nor destroyed. The positive button dismisses the dialog and then runs callback, while the
 * negative button only closes it.
 */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.R

/**
 * Asks a yes/no question and runs callback on the positive button. A negative of 0 shows no negative
 * button.
 */
class ConfirmationDialog(
    activity: Activity,
    messageId: Int = R.string.are_you_sure,
    positive: Int = android.R.string.yes,
    negative: Int = android.R.string.no,
    val callback: () -> Unit
) {
    private var dialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(positive) { _, _ -> dialogConfirmed() }

        if (negative != 0) {
            builder.setNegativeButton(negative, null)
        }

        dialog = builder.create().apply {
            // When the activity is finishing or destroyed, the dialog is created but never shown.
            if (!activity.isFinishing && !activity.isDestroyed) {
                show()
            }
        }
    }

    private fun dialogConfirmed() {
        dialog?.dismiss()
        callback()
    }
}
