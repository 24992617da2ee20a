package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.extensions.c0
import com.daldania.businesscalendars.calendar.databinding.DialogEditRepeatingEventBinding

/**
 * Asks which occurrences of a repeating event or task an edit applies to. The callback receives
 * 0 (only this occurrence), 1 (this and the future ones) or 2 (all of them).
 */
class EditRepeatingEventDialog(val activity: Activity, val isTask: Boolean = false, val callback: (choice: Int) -> Unit) {
    private val binding = DialogEditRepeatingEventBinding.inflate(activity.layoutInflater, null, false)
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ -> sendResult() }
        .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
        .create()

    init {
        binding.firstRadioButton.isChecked = true
        activity.c0(binding.root, dialog)
    }

    private fun sendResult() {
        val choice = when {
            binding.thirdRadioButton.isChecked -> 2
            binding.secondRadioButton.isChecked -> 1
            else -> 0
        }
        dialog.dismiss()
        callback(choice)
    }
}
