package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.hideKeyboard
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.extensions.updateTextColors
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.DialogSelectRadioGroupBinding
import com.daldania.businesscalendars.calendar.databinding.RadioButtonWithColorBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.logAnalyticsEvent

class SelectEventTypeDialog(
    private val activity: Activity,
    private val currEventType: Long,
    private val showCalDAVCalendars: Boolean,
    private val addLastUsedOneAsFirstOption: Boolean,
    private val showOnlyWritable: Boolean,
    private val callback: (newEventType: EventType) -> Unit
) {
    private var dialog: AlertDialog? = null
    private var initialized = false
    private val editTypeId = -2L
    private val lastUsedTypeId = -1L

    private var eventTypes = ArrayList<EventType>()
    private val binding = DialogSelectRadioGroupBinding.inflate(activity.layoutInflater)
    private val radioGroup = binding.radioGroup

    init {
        binding.apply {
            // Hands the newly created type straight to the caller, hides the keyboard and closes
            // this dialog.
            titleView.setOnClickListener {
                activity.logAnalyticsEvent("EVENT_ADD_NEW_TAG")
                EditEventTypeDialog(activity) {
                    callback(it)
                    activity.hideKeyboard()
                    dismissDialog()
                }
            }

            imageView.setOnClickListener {
                dismissDialog()
            }

            // The content background and the container color are both chosen by the dark-theme
            // setting.
            val bgColor = ContextCompat.getColor(activity, if (activity.config.isDarkTheme) R.color.G else com.simplemobiletools.commons.R.color.e)
            val labelColor = ContextCompat.getColor(activity, if (activity.config.isDarkTheme) R.color.E else R.color.C)
            contentLayout.setBackgroundColor(bgColor)
            container.setBackgroundColor(labelColor)
        }

        // The loaded list replaces eventTypes. Rows are then built on the UI thread because the
        // load may finish on another thread.
        activity.eventsHelper.getEventTypes(activity, showOnlyWritable) {
            eventTypes = it
            activity.runOnUiThread {
                populateEventTypes()
            }
        }

        AlertDialog.Builder(activity).create().apply {
            activity.setupDialogStuff(binding.root, this)
            // Reassigns the modified attributes to the window so the width and height take effect
            // and the dialog fills the screen.
            window?.attributes?.let { att ->
                att.width = WindowManager.LayoutParams.MATCH_PARENT
                att.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = att
            }
            dialog = this
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun populateEventTypes() {
        // The pseudo entry has color 0, so addEventTypeOption leaves its swatch unfilled. It is
        // checked only when currEventType is -1.
        if (addLastUsedOneAsFirstOption) {
            val lastUsedEventType = EventType(
                id = lastUsedTypeId,
                title = activity.getString(R.string.v0),
                color = 0,
                caldavCalendarId = 0
            )
            addEventTypeOption(lastUsedEventType)
        }

        // Ids of event types that are left out of the list
        val displayEventTypes = activity.config.displayEventTypes.replace(" ", "")
            .split(",")
            .filter { it.isNotEmpty() }
            .map { it.toInt() }

        // A type counts as CalDAV when its caldavCalendarId is not 0.
        eventTypes.filter { showCalDAVCalendars || it.caldavCalendarId == 0 }.forEach {
            // Ids are compared as Int, and any type without an id makes this throw.
            if (!displayEventTypes.contains(it.id!!.toInt())) {
                addEventTypeOption(it)
            }
        }

        // Set only after all rows exist, which unlocks selectEventType.
        initialized = true
        activity.updateTextColors(binding.container)
    }

    private fun addEventTypeOption(eventType: EventType) {
        val inflater = LayoutInflater.from(activity)
        RadioButtonWithColorBinding.inflate(inflater, radioGroup, false).apply {
            radioButton.apply {
                text = eventType.title
                isChecked = eventType.id == currEventType
                // The Long id is narrowed to Int to serve as the view id.
                id = eventType.id!!.toInt()
                b()
            }

            if (eventType.color != 0) {
                colorIcon.setFillWithStroke(eventType.color, activity.config.backgroundColor)
            }

            // The current type's row is also tinted with the primary color at 30% alpha.
            if (eventType.id == currEventType) {
                container.setBackgroundColor(activity.config.primaryColor.adjustAlpha(0.3f))
            }

            root.setOnClickListener { selectEventType(eventType) }
            radioGroup.addView(root, RadioGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    private fun selectEventType(eventType: EventType) {
        if (!initialized) return

        // A row carrying editTypeId opens EditEventTypeDialog and returns the created type, not
        // the row itself.
        if (eventType.id == editTypeId) {
            EditEventTypeDialog(activity) {
                callback(it)
                activity.hideKeyboard()
                dialog?.dismiss()
            }
        } else {
            callback(eventType)
            dialog?.dismiss()
        }
    }
}
