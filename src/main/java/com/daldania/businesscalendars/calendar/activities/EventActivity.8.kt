package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.extensions.W
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.Attendee
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    // View Binding
    private lateinit var binding: ActivityEventNewBinding

    // Event Data
    private var eventFlag = false
    private var calendarId = 1L
    private var calendarId2 = 0
    private var colorIndex = 0
    private var availability = 0
    private var timeZoneId = DateTimeZone.getDefault().id
    private lateinit var mEvent: Event
    private lateinit var mEventStartDateTime: DateTime
    private lateinit var mEventEndDateTime: DateTime
    // Start timestamp to open the event at; 0 means the event's own start
    private var startTsOverride = 0L
    private var createdTimestamp: Long = 0L
    private var mEndTimestamp: Long = 0L
    private var hasUnsavedChanges = false
    private var isDarkStyle = false
    private var hasChanges = false
    private var adjustedPrimaryColor = 0
    private var repeatLimit = 0L

    // Reminders
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1
    private var alarmType = 1
    private var mRepeatDays = 0
    private var mRepeatMonths = 0
    private var repeatInterval = 0
    private var repeatRule = 0

    // Repeat & Attendees
    private var currentRepeat = ""
    private var attendees: ArrayList<Attendee> = ArrayList()
    private var attendees2: ArrayList<Attendee> = ArrayList()
    private var meetingLink = ""
    private var discardDialog: DiscardEditDialog? = null
    private val reminderLauncher: ActivityResultLauncher<Intent>
    private val endDateListener: DatePickerDialog.OnDateSetListener
    private val endTimeListener: TimePickerDialog.OnTimeSetListener

    private fun setupEditEvent() {
        var startTS = startTsOverride
        if (startTS == 0L) startTS = mEvent.startTS
        // The end is derived from the stored duration, so opening a later occurrence keeps its
        // length. For example, start 1000 and end 6400 with an override of 90000 give an end of
        // 95400.
        val originalDuration = mEvent.endTS - mEvent.startTS

        // Holds the start actually shown, which is the override when one was given.
        createdTimestamp = startTS
        val endTS = originalDuration + startTS
        mEndTimestamp = endTS

        // Keeps the soft keyboard closed when the edit screen opens on an existing event.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.labelTwo.setText(getString(R.string.edit_event))

        binding.imMoreMenu.e()
        binding.imPaddingEvent.a()

        val color = if (config.isDarkTheme)
        {
            R.color.icon_color_dark
        } else
        {  R.color.icon_color_light }

        binding.imMoreMenu.a(ContextCompat.getColor(this, color))

        // The event's zone must be read before the conversions below use it.
        timeZoneId = mEvent.timeZone
        if (config.useEventTimeZone) {
            // DateTimeZone.forID throws on an unrecognised zone ID. In that case both times are
            // kept in the local zone instead.
            try {
                mEventStartDateTime = Formatter.getLocalDateTime(startTS)
                    .withZone(DateTimeZone.forID(timeZoneId))
                mEventEndDateTime = Formatter.getLocalDateTime(endTS)
                    .withZone(DateTimeZone.forID(timeZoneId))
            } catch (e: Exception) {
                W(e)
                mEventStartDateTime = Formatter.getLocalDateTime(startTS)
                mEventEndDateTime = Formatter.getLocalDateTime(endTS)
            }
        } else {
            mEventStartDateTime = Formatter.getLocalDateTime(startTS)
            mEventEndDateTime = Formatter.getLocalDateTime(endTS)
        }

        binding.titleInput.setText(mEvent.title)
        binding.editTwo.setText(mEvent.description)
        binding.editOne.setText(mEvent.location)
        binding.editThree.setText(mEvent.repeatText)

        alarmType = mEvent.alarmType
        reminder1Minutes = mEvent.reminder1Minutes
        reminder2Minutes = mEvent.reminder2Minutes
        reminder3Minutes = mEvent.reminder3Minutes
        colorIndex = mEvent.colorIndex
        mRepeatDays = mEvent.repeatDays
        mRepeatMonths = mEvent.repeatMonths
        repeatInterval = mEvent.repeatInterval
        repeatLimit = mEvent.repeatLimit
        repeatRule = mEvent.repeatRule

        calendarId = mEvent.calendarId
        calendarId2 = mEvent.calendarId2
        availability = mEvent.availability

        currentRepeat = mEvent.repeatText

        val token = object : TypeToken<ArrayList<Attendee>>() {}.type
        // Gson returns null for an empty or null JSON string, so the list falls back to empty
        // instead of staying null.
        attendees = Gson().fromJson(mEvent.attendeesJson, token) ?: ArrayList()

        updateViewsFromEvent()

        binding.imMoreMenu.setOnClickListener {
            showOptionsMenu()
        }
    }

    private fun updateReminderViews() {
        // -1 marks an unset reminder. The third-reminder label is filled only when none of the
        // three is -1.
        if (reminder3Minutes == -1 || reminder1Minutes == -1 || reminder2Minutes == -1) {
            binding.linearReminder3.a()
            if (binding.switchThree.isChecked) binding.linearAddReminder.e() else binding.linearAddReminder.a()
        } else {
            binding.linearReminder3.e()
            binding.linearAddReminder.a()

            var reminderText = m(reminder3Minutes)
            // Guards the empty string before indexing the first character, which is upper-cased.
            if (reminderText.isNotEmpty()) {
                reminderText = reminderText[0].uppercase() + reminderText.substring(1)
            }
            binding.labelEleven.text = reminderText
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateStartDateText() {
        // Abbreviated weekday, then day/month/year in the default locale.
        val dateFormats = SimpleDateFormat("EE, dd/MM/yyyy")
        binding.endTimeText.text = dateFormats.format(mEventStartDateTime.toDate())
        // Both the date and time updates call onDateTimeUpdated, so updateStartDateTimeViews
        // triggers it twice.
        onDateTimeUpdated()
    }

    private fun showEndDatePicker() {
        O()
        val style = if (config.isDarkTheme) R.style.PickerDialogDark else R.style.PickerDialogLight
        // Joda months run 1 to 12, but DatePickerDialog takes a zero-based month, hence the minus
        // one.
        DatePickerDialog(this, style, endDateListener, mEventEndDateTime.year, mEventEndDateTime.monthOfYear - 1, mEventEndDateTime.dayOfMonth).apply {
            // Week start follows the user's Sunday-first setting.
            datePicker.firstDayOfWeek = if (this@EventActivity.config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        }.show()
    }

    private fun updateStartDateTimeViews() {
        updateStartDateText()
        updateStartTimeText()
    }

    private fun showEndTimePicker() {
        O()
        val hours = mEventEndDateTime.hourOfDay
        val minutes = mEventEndDateTime.minuteOfHour

        TimePickerDialog(this, R.style.PickerDialogLight, endTimeListener, hours, minutes, config.use24HourFormat).show()
    }

    private fun updateStartTimeText() {
        binding.timeZoneText.text = Formatter.formatTimeOfDay(this, mEventStartDateTime)
        onDateTimeUpdated()
    }
}
