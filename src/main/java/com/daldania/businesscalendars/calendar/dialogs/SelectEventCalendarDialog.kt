package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.DialogSelectEventCalendarBinding
import com.daldania.businesscalendars.calendar.databinding.RaidoButtonSelectAccountBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.database
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

/**
 * Shows calendars as radio rows, plus an optional local entry with id 0. The chosen id goes to the
 * callback.
 */
class SelectEventCalendarDialog(
    private val activity: Activity, private val calendars: List<CalDAVCalendar>, private val currCalendarId: Int, private val isAddLocal : Boolean = true,
    private val title: String = "", private val callback: (calendarId: Int) -> Unit,
) {
    private val dialog: AlertDialog?
    private val radioGroup : RadioGroup
    private var populated = false

    init {
        val binding = DialogSelectEventCalendarBinding.inflate(activity.layoutInflater, null, false)
        radioGroup = binding.radioGroup
        b {
            // Colors are overwritten on the caller's own calendar objects. Calendars with no
            // matching event type keep their color.
            for (calendar in calendars) {
                // take the color from the app's database, not from the local calendar
                val eventType = activity.database.getEventTypeByCalendarId(calendar.id)
                if (eventType != null) {
                    calendar.color = eventType.color
                }
            }

            // The rows are inflated and added to the RadioGroup on the UI thread.
            activity.runOnUiThread {
                populateCalendars(binding)
            }
        }



        // An empty title leaves the layout's default title.
        if (title.length > 0) {
            binding.tvTitle.text = title
        }

        dialog = AlertDialog.Builder(activity).create()
        activity.c0(binding.root, dialog!!)

        binding.tvTitle.setTextColor(ContextCompat.getColor(activity,if(activity.config.isDarkTheme)R.color.C else R.color.Q))
        binding.layoutCalendarPicker.setBackgroundColor(ContextCompat.getColor(activity,if(activity.config.isDarkTheme)R.color.G else R.color.C))
    }

    private fun addCalendarOption(title: String, calendarId: Int, color: Int) {
        val viewBinding = RaidoButtonSelectAccountBinding.inflate(activity.layoutInflater,null,false).apply {
            radioButton.text = title
            // Each button's view id is its calendar id, and the row matching currCalendarId starts
            // checked.
            radioButton.isChecked = calendarId == currCalendarId
            radioButton.id = calendarId
            // The local option (id 0) shows no color swatch.
            if (calendarId != 0){
                dialogRadioColor.e(color, activity.config.primaryColor)
            }
            root.setOnClickListener {
                onOptionClick(calendarId,it)
            }
        }

        radioGroup.addView(viewBinding.root, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
    }
    private fun onOptionClick(calendarId: Int,view: View){
        onSelected(calendarId)
    }
    private fun populateCalendars(binding: DialogSelectEventCalendarBinding) {
        for (calendar in calendars) {
            addCalendarOption(calendar.fullTitle,calendar.id,calendar.color)
        }

        if (isAddLocal){
            addCalendarOption(activity.getString(R.string.e1),0,0)
        }
        // This is set only after every row exists, so onSelected ignores any click before that.
        populated = true
        activity.m(binding.layoutCalendarPicker)
    }

    private fun onSelected(calendarId: Int) {
        if (populated) {
            callback(calendarId)
            dialog?.dismiss()
        }
    }
}
