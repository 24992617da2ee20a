package com.daldania.businesscalendars.calendar.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.getFormattedMinutes
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.cancelNotification
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.daldania.businesscalendars.calendar.helpers.setSelectedPosition
import java.util.ArrayList
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    private var repeatRule = 0
    private var calendarId = 0L  // Occurrence timestamp passed with the intent


    private var hasChanges = false
    private var hasUnsavedChanges = false

    private lateinit var eventStartDateTime: DateTime
    private lateinit var eventEndDateTime: DateTime
    private lateinit var event: Event
    private var googleCalendarHelper: GoogleCalendarHelper? = null
    private lateinit var binding: ActivityEventNewBinding
    private var isEditing = false


    private var alarmType = 1

    private var reminder1Minutes = -1

    private var reminder2Minutes = -1

    private var reminder3Minutes = -1

    private var currentRepeat = ""

    private var eventTypeId = 1L

    private var meetingLink = ""

    private var eventTypes = ArrayList<EventType>()

    private var timeZoneId = DateTimeZone.getDefault().id

    // Declare launchers for different types of activities
    private lateinit var addPeopleLauncher: ActivityResultLauncher<Intent>
    private lateinit var reminderLauncher: ActivityResultLauncher<Intent>
    private lateinit var calendarResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var startTimeListener: TimePickerDialog.OnTimeSetListener
    private lateinit var endDateListener: DatePickerDialog.OnDateSetListener
    private lateinit var endTimeListener: TimePickerDialog.OnTimeSetListener

    private fun getEventTimestamps(): Pair<Long, Long> {
        val useTimezone = config.allowChangingTimeZones

        // Calculate the difference in seconds between event's timezone and the selected timezone (if necessary)
        val timeZoneOffset = if (useTimezone) {
            // Zones are compared ignoring case, and a matching zone leaves the times unshifted.
            if (!event.timeZone.equals(timeZoneId, ignoreCase = true)) {
                // An empty selected zone falls back to the device default before its offset is
                // looked up.
                val selectedTimeZone = timeZoneId.takeIf { it.isNotEmpty() } ?: DateTimeZone.getDefault().id
                // Both offsets are taken at the current instant, not at the event's time, so a DST
                // change between now and the event is not reflected.
                val now = System.currentTimeMillis()
                val eventTimeZoneOffset = DateTimeZone.forID(event.timeZone).getOffset(now)
                val selectedTimeZoneOffset = DateTimeZone.forID(selectedTimeZone).getOffset(now)
                (eventTimeZoneOffset - selectedTimeZoneOffset) / 1000L // Offset in seconds
            } else {
                0L
            }
        } else {
            0L
        }

        // Remove seconds and milliseconds from event start and end times
        val startTS = eventStartDateTime.withSecondOfMinute(0).withMillisOfSecond(0).toEpochSeconds() - timeZoneOffset
        // The end gets the same truncation and the same offset as the start, so the event's
        // duration is kept.
        val endTS = eventEndDateTime.withSecondOfMinute(0).withMillisOfSecond(0).toEpochSeconds() - timeZoneOffset

        // Return the start and end timestamps
        return Pair(startTS, endTS)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI makes the settings screen open on this app's details page.
            data = Uri.parse("package:$packageName") // This opens the settings for the app
        }
        startActivity(intent)
    }


    private fun updateReminder1() {
        // -1 means no first reminder, and the first reminder's switch is unchecked to match.
        if (reminder1Minutes == -1) {
            binding.linearReminder1.beGone()
            binding.linearReminder2.beVisible()
            binding.switchThree.isChecked = false
        } else {
            binding.linearReminder1.beVisible()
            binding.switchThree.isChecked = true
            var reminderLabel = getFormattedMinutes(reminder1Minutes)
            binding.labelNine.text = reminderLabel.replaceFirstChar { it.uppercase() }
        }
    }

    private fun setupEventViews(savedInstanceState: Bundle?, localEventType: EventType?, event: Event?) {

        // Reset the last used local event type unless the given type is a local one
        if (localEventType == null || localEventType.caldavCalendarId != 0) {
            // Any type that is missing or bound to a CalDAV calendar resets the stored local type
            // to 1.
            config.lastUsedLocalEventTypeId = 1L
        }

        // Use the default event type if one is set, otherwise the last used local one
        eventTypeId = if (config.defaultEventTypeId == -1L) {
            config.lastUsedLocalEventTypeId
        } else {
            config.defaultEventTypeId
        }


        if (event != null) {
            // Editing or duplicating an existing event
            this.event = event

            // This defaults to 0 when the intent carries no occurrence timestamp.
            calendarId = intent.getLongExtra("event_occurrence_ts", 0L)

            // On recreation the saved state is kept, so the fields are not filled again from the
            // event.
            if (savedInstanceState == null) {
                setupEditEvent()  // Populate the UI with event data
            }


            // Set alarm type
            alarmType = this.event.alarmType
            // An alarm type of 1 turns the switch on, and any other value leaves it off.
            binding.switchOne.isChecked = alarmType == 1

            // Check if it's a duplicate intent
            if (intent.getBooleanExtra("is_duplicate_intent", false)) {
                // A null id matches the id of a newly created Event, so the copy is handled like a
                // new event.
                this.event.id = null
                binding.labelTwo.text = getString(R.string.E0)
                binding.imMoreMenu.beGone()
                binding.imPaddingEvent.beVisible()


            } else {
                // This throws if the edited event has no id, and it runs only when the event is
                // not being duplicated.
                cancelNotification(this.event.id!!)
            }

            // Set meeting link
            meetingLink = this.event.meetingLink
            // The meeting switch and the link text follow whether a link is stored.
            binding.switchTwo.isChecked = meetingLink.isNotEmpty()
            binding.txtMeetingLink.text = meetingLink
            binding.txtMeetingLink.beVisibleIf(meetingLink.isNotEmpty())


        } else {
            // Adding a new event
            binding.labelTwo.text = getString(R.string.E0)
            binding.imMoreMenu.beGone()
            binding.imPaddingEvent.beVisible()

            // Initialize new event object with default values
            this.event = Event(null)


            // Set default reminders based on config
            with(config) {
                // A stored -1 (no reminder) counts as a valid previous choice. Values below -1
                // fall back to the configured default.
                reminder1Minutes = if (usePreviousEventReminders && lastEventReminderMinutes1 >= -1) lastEventReminderMinutes1 else defaultReminder1
                reminder2Minutes = if (usePreviousEventReminders && lastEventReminderMinutes2 >= -1) lastEventReminderMinutes2 else defaultReminder2
                reminder3Minutes = if (usePreviousEventReminders && lastEventReminderMinutes3 >= -1) lastEventReminderMinutes3 else defaultReminder3
            }

            // Update Selected Position
            setSelectedPosition(reminder1Minutes)
            // The first reminder value is also written to config as the selected position.
            config.selectedPosition = reminder1Minutes


            // Initialize event data from the intent if no saved state
            if (savedInstanceState == null) {
                initFromIntent() // Initialize event date/time from intent
            }

        }

        // Finalize UI updates once everything is initialized
        if (savedInstanceState == null) {
            // This runs only on a fresh start, so restored UI state is not overwritten.
            updateViews()   // Update UI views after event initialization
            loadEventTypeAsync() // Load and set the event type asynchronously
            setupCalendarPicker()

        }

        // Set up event listeners
        binding.endTimeText.setOnClickListener { onMoreMenuClick(it) }
        binding.timeZoneText.setOnClickListener { onAddReminderClicked(it) }
        binding.startTimeText.setOnClickListener { onEndDateClicked(it) }
        binding.endDateText.setOnClickListener { onEndTimeClicked(it) }
        binding.allDaySwitch.setOnCheckedChangeListener { button, isChecked -> onReminderToggled(button, isChecked) }
        binding.switchThree.setOnCheckedChangeListener { button, isChecked -> onFirstCheckChanged(button, isChecked) }
        binding.rowSection14.setOnClickListener { onSwitchRowClick(it) }
        binding.rowSection2.setOnClickListener { onToggleRowClick(it) }
        binding.switchOne.setOnCheckedChangeListener { button, isChecked -> onSecondCheckChanged(button, isChecked) }
        binding.rowSection18.setOnClickListener { onAddRepeatClick(it) }
        binding.linearReminder1.setOnClickListener { onAddReminderClick(event, it) }
        binding.linearReminder2.setOnClickListener { onAddReminder2Click(event, it) }
        binding.rowSection17.setOnClickListener { onAddReminder3Click(event, it) }
        binding.rowSection1.setOnClickListener { onEventClick(event, it) }
        binding.rowSection19.setOnClickListener { onChangeTagClick(it) }
        binding.allDaySwitch.apply {
            // The lowest bit of the event flags sets the switch's initial state.
            isChecked = (this@EventActivity.event.flags and 1) != 0
            // This skips the toggle animation so the initial state is drawn immediately.
            jumpDrawablesToCurrentState() // Ensure switch state is set properly
        }
        binding.reminderSection.setOnClickListener { toggleAllDay(it) }
        binding.rowSection13.setOnClickListener { onMeetingToggleClicked(it) }


        updateColors()

        hasChanges = true  // Setup is complete
    }


    // Set reminder rule
    private fun setReminderRule(rule: Int) {
        repeatRule = rule
    }

    private fun updateReminder2() {
        // The second reminder row is shown only when both the first and second reminders are set.
        if (reminder2Minutes == -1 || reminder1Minutes == -1) {
            binding.linearReminder2.beGone()
        } else {
            binding.linearReminder2.beVisible()
            var reminderLabel = getFormattedMinutes(reminder2Minutes)
            binding.labelTen.text = reminderLabel.replaceFirstChar { it.uppercase() }
        }
    }

    // Set up click listener for more options.
    private fun onMoreMenuClick(view: View) {
        showDatePicker()
    }



}
