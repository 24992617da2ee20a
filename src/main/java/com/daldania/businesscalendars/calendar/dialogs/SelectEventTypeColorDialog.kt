/*
 * Shows a dialog that lists the colors stored for one event type as radio rows, each with a color
 * swatch and a label. Clicking a row returns that color through the callback and closes the
 * dialog. The text view instead opens a ColorPickerDialog that starts at the type's current color.
 * When the type has no stored colors, the picker opens as soon as the dialog is built.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.dialogs.ColorPickerDialog
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.DialogSelectEventTypeColorBinding
import com.daldania.businesscalendars.calendar.databinding.RadioButtonWithColorBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB

class SelectEventTypeColorDialog(
    private val activity: Activity,
    private val eventType: EventType,
    private val callback: (color: Int) -> Unit
) {

    /**
     * Fails with an exception if the event type has no id. The position of each color in this list
     * is the key that identifies its row.
     */
    private val colors = activity.eventTypesDB.getEventTypeColors(eventType.id!!)
    private var dialog: AlertDialog? = null
    private val binding = DialogSelectEventTypeColorBinding.inflate(activity.layoutInflater)

    /**
     * Becomes true only after every row has been added, so selectColor ignores any click that
     * arrives before then.
     */
    private var initialized = false

    init {
        binding.textView.setOnClickListener {
            openColorPicker()
        }

        colors.forEachIndexed { index, color ->
            addColorOption(index, color)
        }

        initialized = true
        AlertDialog.Builder(activity)
            .create().apply {
                activity.setupDialogStuff(binding.root, this)
                // No stored colors to choose from, go straight to the picker
                if (colors.isEmpty()) {
                    openColorPicker()
                }

                dialog = this
            }
    }

    private fun openColorPicker() {
        // A negative answer passes nothing to the callback, but it still dismisses this dialog.
        ColorPickerDialog(activity, eventType.color) { wasPositivePressed, color ->
            if (wasPositivePressed) {
                callback(color)
            }
            dialog?.dismiss()
        }
    }

    private fun addColorOption(colorKey: Int, color: Int) {
        val inflater = LayoutInflater.from(activity)
        RadioButtonWithColorBinding.inflate(inflater, binding.radioGroup, false).apply {
            // Color 0 gets a text label. Any other color is shown as its low 24 bits in hex, so
            // 0xFF3366CC becomes "#3366CC" and the alpha byte is dropped.
            val colorText = if (color == 0) {
                activity.getString(R.string.d0)
            } else {
                String.format("#%06X", 0xFFFFFF and color)
            }

            radioButton.apply {
                text = colorText
                // Pre-checks the row whose color equals the type's current color.
                isChecked = color == eventType.color
                // Uses the list index as the view id, so selectColor can look the color up again
                // with colors[colorKey].
                id = colorKey
            }

            colorIcon.apply {
                setFillWithStroke(color, activity.config.backgroundColor)
            }

            root.setOnClickListener { selectColor(colorKey) }
            binding.radioGroup.addView(root, RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    }

    private fun selectColor(colorKey: Int) {
        if (!initialized) {
            return
        }

        callback(colors[colorKey])
        dialog?.dismiss()
    }
}
