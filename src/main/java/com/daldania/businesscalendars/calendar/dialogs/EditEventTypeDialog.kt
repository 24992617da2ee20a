/*
 * Builds the dialog around one working EventType: the one passed in, or a new one with no id, an
 * empty title and the configured primary colour. The colour picker and the save handler both write
 * into that object. The dialog closes only after insertOrUpdateEventType reports back.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.dialogs.ColorPickerDialog
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.DialogEventTypeBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper

/**
 * Creates a tag (event type), or edits the given one: a title and a colour. The callback receives
 * the stored type with its id.
 */
class EditEventTypeDialog(val activity: Activity, var eventType: EventType? = null, val callback: (eventType: EventType) -> Unit) {
    init {
        // With an existing eventType this is the same object, so its fields are changed in place.
        val type = eventType ?: EventType(null, "", activity.config.primaryColor)
        val binding = DialogEventTypeBinding.inflate(activity.layoutInflater, null, false)
        binding.editText.setText(type.title)
        binding.iconImage.setFillWithStroke(type.color, activity.config.backgroundColor)
        binding.iconImage.setOnClickListener {
            ColorPickerDialog(activity, type.color) { wasPositivePressed, color ->
                if (wasPositivePressed) {
                    // The colour is stored on type at once, before the positive button is pressed;
                    // a negative answer from the picker leaves it unchanged.
                    type.color = color
                    binding.iconImage.setFillWithStroke(color, activity.config.backgroundColor)
                }
            }
        }

        val dialog = AlertDialog.Builder(activity)
            .setPositiveButton(com.simplemobiletools.commons.R.string.Q, null)
            .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
            .create()
        activity.c0(binding.root, dialog) {
            // Setting the listener on the button replaces AlertDialog's default dismissal, so an
            // invalid title leaves the dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val title = binding.editText.text.toString().trim()
                // A tag needs a title, and one not taken by another tag.
                val sameTitleId = activity.eventsHelper.getEventTypeIdWithTitle(title)
                // Example: editing the tag with id 5 and keeping its title passes when the lookup
                // returns 5. A new tag has a null id, so any existing match rejects it.
                if (title.isNotEmpty() && (sameTitleId == -1L || sameTitleId == type.id)) {
                    type.title = title
                    activity.eventsHelper.insertOrUpdateEventType(activity, type) {
                        dialog.dismiss()
                        callback(type)
                    }
                }
            }
        }
    }
}
