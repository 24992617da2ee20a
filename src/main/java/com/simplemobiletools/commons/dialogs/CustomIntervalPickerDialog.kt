/*
 * Shows selectedSeconds as a number in the largest unit that divides it evenly. On OK, the typed
 * number is multiplied by the checked unit and the result in seconds goes to callback. The options
 * map first to seconds, second to minutes, third to hours and fourth to days.
 */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.databinding.DialogCustomIntervalPickerBinding
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.hideKeyboard
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.extensions.value
import com.simplemobiletools.commons.helpers.DAY_SECONDS
import com.simplemobiletools.commons.helpers.HOUR_SECONDS
import com.simplemobiletools.commons.helpers.MINUTE_SECONDS

/**
 * A number and a unit (seconds when showSeconds, minutes, hours, days); the callback gets seconds.
 */
class CustomIntervalPickerDialog(val activity: Activity, val selectedSeconds: Int = 0, val showSeconds: Boolean = false, val callback: (seconds: Int) -> Unit) {
    private val binding = DialogCustomIntervalPickerBinding.inflate(activity.layoutInflater)

    init {
        binding.apply {
            firstIntervalOption.beVisibleIf(showSeconds)
            val (value, option) = when {
                // Zero is shown as 0 minutes.
                selectedSeconds == 0 -> 0 to secondIntervalOption
                // Checked from the largest unit down, e.g. 172800 shows as 2 days and 7200 as 2
                // hours.
                selectedSeconds % DAY_SECONDS == 0 -> selectedSeconds / DAY_SECONDS to fourthIntervalOption
                selectedSeconds % HOUR_SECONDS == 0 -> selectedSeconds / HOUR_SECONDS to thirdIntervalOption
                // Without seconds, a remainder is dropped by integer division, e.g. 90 shows as 1
                // minute; with seconds shown, 90 stays as 90 seconds.
                selectedSeconds % MINUTE_SECONDS == 0 || !showSeconds -> selectedSeconds / MINUTE_SECONDS to secondIntervalOption
                else -> selectedSeconds to firstIntervalOption
            }
            intervalValue.setText(value.toString())
            intervalRadioGroup.check(option.id)
        }

        AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirmReminder() }
            .setNegativeButton(android.R.string.cancel, null)
            .create().apply {
                activity.setupDialogStuff(binding.root, this)
            }
    }

    private fun confirmReminder() {
        val value = binding.intervalValue.value
        // The second option, or no checked option, counts as minutes.
        val multiplier = when (binding.intervalRadioGroup.checkedRadioButtonId) {
            binding.firstIntervalOption.id -> 1
            binding.thirdIntervalOption.id -> HOUR_SECONDS
            binding.fourthIntervalOption.id -> DAY_SECONDS
            else -> MINUTE_SECONDS
        }
        // Empty or non-numeric input becomes 0; e.g. 3 with hours checked gives 10800.
        callback((value.toIntOrNull() ?: 0) * multiplier)
        activity.hideKeyboard()
    }
}
