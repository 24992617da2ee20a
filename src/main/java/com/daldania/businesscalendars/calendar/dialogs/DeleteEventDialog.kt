/*
 * Shows a confirmation for deleting one or more events or tasks and reports the chosen delete type
 * through callback. The init block prepares the view and hands the view and the built AlertDialog
 * to the activity's c0 extension. It then keeps the dialog in the dialog field. The positive
 * button reads the radio group, dismisses and calls back, while the negative button has no
 * listener and only closes.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogDeleteEventBinding
import com.daldania.businesscalendars.calendar.extensions.config

class DeleteEventDialog(
    private val activity: Activity,
    eventIds: List<Any>,
    hasRepeatableEvent: Boolean,
    isTask: Boolean = false,
    private val callback: (deleteType: Int) -> Unit,
) {
    private val dialog: AlertDialog?

    init {
        val binding = DialogDeleteEventBinding.inflate(activity.layoutInflater, null, false).apply {
            titleText.f(hasRepeatableEvent)
            radioGroup.f(hasRepeatableEvent)

            // Without a repeatable event the X0 option is pre-checked, so confirming yields delete
            // type 2.
            if (!hasRepeatableEvent) {
                radioGroup.check(R.id.X0)
            }
            // The title depends first on the count and then on isTask: two or more ids choose Z0
            // even for tasks, a single task chooses i1, and a single event chooses U.
            if (eventIds.size>1)
            {
                titleText.text=activity.resources.getString(R.string.Z0);
            }
            else if (isTask)
            {
                titleText.setText(R.string.i1);
            }
            else{
                titleText.setText(R.string.U);
            }
            messageText.setTextColor(ContextCompat.getColor(activity, if (activity.config.isDarkTheme) R.color.C else R.color.Q))
            titleText.setTextColor(ContextCompat.getColor(activity, if (activity.config.isDarkTheme) R.color.C else R.color.Q))

        }

        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(com.simplemobiletools.commons.R.string.i0) { dialogInterface, i -> onPositiveClick(binding) }
            .setNegativeButton(com.simplemobiletools.commons.R.string.H, null)
            .create()

        activity.c0(binding.root, builder, true)
        dialog = builder
    }

    private fun confirmDeletion(view: DialogDeleteEventBinding) {
        // Delete type handed to the callback, chosen by the checked radio button
        val deleteType = when (view.radioGroup.checkedRadioButtonId) {
            R.id.X0 -> 2
            R.id.Z0 -> 1
            else -> 0
        }
        // The dialog closes before the callback runs, so the caller acts after it is gone.
        dialog?.dismiss()
        callback(deleteType)
    }

    private fun onPositiveClick(view: DialogDeleteEventBinding) {
        confirmDeletion(view)
    }
}
