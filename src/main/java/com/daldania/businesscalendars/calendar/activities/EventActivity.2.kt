package com.daldania.businesscalendars.calendar.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.TimePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DeleteEventDialog
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDb
import com.daldania.businesscalendars.calendar.extensions.eventsDb
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isMonthlyRepeat
import com.daldania.businesscalendars.calendar.extensions.isWeeklyRepeat
import com.daldania.businesscalendars.calendar.extensions.isYearlyRepeat
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.scheduleReminders
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.models.Attendee
import org.joda.time.DateTime

// These members are used here but declared elsewhere in EventActivity:
// private fun createGoogleMeetLink()
// private fun updateAttendees()
// private fun applyEventAction(i: Int, activity: EventActivity)
// private fun openAddPeople()
// private fun adjustEndTime()
// private fun fillAttendeeEmails()
// private fun updateEndDate()
// private fun updateDateAndTimeViews()
// private fun updateEndTime()
// private fun updateReminder1()
// private fun setupEventViews(savedInstanceState: Bundle?, localEventType: EventType?, event: Event?)
// private fun setReminderRule(rule: Int)
// private fun updateReminder2()
// private fun updateReminderViews()
// private fun updateStartDateText()
// private fun updateStartTimeText()
// private fun refreshEventUi()
// private fun showDiscardDialog()
// private fun showRepeatDialog()
class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    private lateinit var binding: ActivityEventNewBinding
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    private var originalEvent: Event? = null
    private lateinit var mEvent: Event
    private lateinit var mEventStartDateTime: DateTime
    private lateinit var mEventEndDateTime: DateTime
    private var eventId: Long = 0L
    private var repeatRule: Int = 0
    private var repeatInterval: Int = 0
    private var repeatLimit: Int = 0
    private var isAllDayEvent: Boolean = false
    private var eventTypes: ArrayList<EventType> = ArrayList()
    /**
     * -1 means no reminder in this slot.
     */
    private var reminder1Minutes: Int = -1
    private var reminder2Minutes: Int = -1
    private var reminder3Minutes: Int = -1
    private var alarmType: Int = 1
    private var attendees = ArrayList<Attendee>()
    private var googleAttendes =  ArrayList<Attendee>()
    private var isEditing: Boolean = false
    private var hasChanges: Boolean = false

    /**
     * Example: Feb 29 in a leap year gives true, and Feb 28 of that year gives false.
     */
    private fun isStartOnLastDayOfMonth() = mEventStartDateTime.dayOfMonth == mEventStartDateTime.dayOfMonth().withMaximumValue().dayOfMonth

    private fun saveEvent() {
        if (mEvent.remoteId == null) {
            eventsHelper(this).insertOrUpdateEvent(mEvent, true, true) { newEventId ->
                if (DateTime.now().isAfter(mEventStartDateTime.millis) && mEvent.repeatCount == 0 && mEvent.reminders.any { it.type == 0 }) {
                    scheduleReminders(this, mEvent, false)
                }
                O()
                refreshEventUi()
            }
        } else if (mEvent.repeatCount > 0) {
            // The dialog is posted to the UI thread because views may only be shown there.
            runOnUiThread { showRepeatDialog() }
        } else {
            O()
            eventsHelper(this).insertOrUpdateEventAsync(mEvent, true, true) {
                refreshEventUi()
            }
        }
    }

    private fun runAttendeeUpdate() {
        b {
            fillAttendeeEmails()
            updateAttendees()
        }
    }

    private fun refreshReminders() {
        val reminderValues = mutableListOf<Int>()
        if (reminder1Minutes != -1) reminderValues.add(reminder1Minutes)
        if (reminder2Minutes != -1) reminderValues.add(reminder2Minutes)
        if (reminder3Minutes != -1) reminderValues.add(reminder3Minutes)

        // -1 marks an empty slot. With two or more set, the smallest goes to slot 1 and the next
        // to slot 2. A single value stays in its slot.
        if (reminderValues.size > 1) {
            reminderValues.sort()
            reminder1Minutes = reminderValues[0]
            reminder2Minutes = reminderValues[1]
            if (reminderValues.size > 2) reminder3Minutes = reminderValues[2]
        }

        updateReminder1()
        updateReminder2()
        updateReminderViews()
    }

    private fun updateRepeatRule() {
        when {
            isWeeklyRepeat(repeatInterval) -> {
                if (repeatRule in arrayOf(1, 2, 4, 8, 16, 32, 64)) {
                    // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so Monday gives 1,
                    // Wednesday 4 and Sunday 64. Only a rule holding exactly one day bit is
                    // replaced; rules with several days stay as they are.
                    val newRepeatRule = 1 shl (mEventStartDateTime.dayOfWeek - 1)
                    setReminderRule(newRepeatRule)
                }
            }

            isMonthlyRepeat(repeatInterval) || isYearlyRepeat(repeatInterval) -> {
                // Rule 3 is kept only while the start is on the last day of its month; otherwise
                // it falls back to rule 1.
                if (repeatRule == 3 && !isStartOnLastDayOfMonth()) {
                    repeatRule = 1
                }
            }
        }
    }

    private fun setEventTime(hours: Int, minutes: Int, isStart: Boolean) {
        try {
            if (isStart) {
                // Keeps the event's length when the start time moves: 10:00–11:30 gives diff 5400
                // s, so a new start of 14:00 puts the end at 15:30.
                val diff = mEventEndDateTime.toEpochSeconds() - mEventStartDateTime.toEpochSeconds()
                mEventStartDateTime = mEventStartDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
                updateStartTimeText()
                mEventEndDateTime = mEventStartDateTime.plusSeconds(diff.toInt())
                updateDateAndTimeViews()
            } else {
                mEventEndDateTime = mEventEndDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
                updateEndTime()
            }
        } catch (e: Exception) {
            // the chosen time may not be valid on that date, so try the next hour
            setEventTime(hours + 1, minutes, isStart)
        }
    }

    private fun updateTimeColors() {
        // Equal start and end count as valid and keep the default color.
        val color = if (mEventStartDateTime.isAfter(mEventEndDateTime)) {
            ContextCompat.getColor(this, R.color.P)
        } else {
            config.defaultEventColor
        }

        binding.startTimeText.setTextColor(color)
        binding.eventEndTime.setTextColor(color)
    }

    private fun onAlarmToggle(isChecked: Boolean) {
        logEvent(this, "EVENT_TOGGLE_ALARM")
        // 1 means alarm on and 0 off, which matches the field's default of 1.
        alarmType = if (isChecked) 1 else 0
    }

    private fun setEventDate(year: Int, monthOfYear: Int, dayOfMonth: Int, isStart: Boolean) {
        if (isStart) {
            // Keeps the event's length when the start date moves. Example: a two-day event moved
            // to start on the 10th now ends on the 12th.
            val diff = mEventEndDateTime.toEpochSeconds() - mEventStartDateTime.toEpochSeconds()
            mEventStartDateTime = mEventStartDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateStartDateText()
            // Runs after the new start date is set, because the weekly day bit and the
            // last-day-of-month check both read it.
            updateRepeatRule()
            mEventEndDateTime = mEventStartDateTime.plusSeconds(diff.toInt())
            updateDateAndTimeViews()
        } else {
            mEventEndDateTime = mEventEndDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateEndDate()
        }
    }

    private fun onAllDayToggle(isChecked: Boolean) {
        isAllDayEvent = isChecked
        O()
        binding.eventStartTime.d(isChecked)
        binding.eventEndTime.d(isChecked)
        // Runs after the flag and views change, so the end is adjusted for the new all-day state.
        adjustEndTime()
    }

    private fun confirmDeleteEvent() {
        // Without a remote id nothing is deleted and no dialog opens.
        if (mEvent.remoteId == null) {
            return
        }

        logEvent(this, "EVENT_DELETE")
        // Not null here because of the check above.
        val eventRemoteIds = arrayListOf(mEvent.remoteId!!)
        val isRepeatEvent = mEvent.repeatCount > 0
        DeleteEventDialog(this, eventRemoteIds, isRepeatEvent) { deleteAction ->
            b {
                applyEventAction(deleteAction, this)
            }
        }
    }

    private fun onReminderToggle(isChecked: Boolean) {
        // Off clears all three slots. On reloads the defaults from config, which refreshReminders
        // then sorts.
        if (!isChecked) {
            binding.linearAddReminder.a()
            reminder1Minutes = -1
            reminder2Minutes = -1
            reminder3Minutes = -1
        } else {
            binding.linearAddReminder.e()
            reminder1Minutes = config.defaultReminder1
            reminder2Minutes = config.defaultReminder2
            reminder3Minutes = config.defaultReminder3
        }

        refreshReminders()
    }

    companion object {
        private fun onAddDescriptionClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_DESCRIPTION")
            with(activity) { g0(binding.txtAddDescription) }
        }

        private fun onAddLocationClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_LOCATION")
            with(activity) { g0(binding.txtAddLocation) }
        }

        private fun onAddUrlClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_URL")
            with(activity) { g0(binding.txtAddUrl) }
        }

        private fun onAddPeopleClick(activity: EventActivity, view: View) {
            // If O(5) fails, v is called with the same argument. The people picker then opens only
            // when its callback reports true.
            if (activity.O(5)) {
                activity.openAddPeople()
            } else {
                activity.v(5) { if (it) activity.openAddPeople() }
            }
        }

        private fun onMeetingResult(activity: EventActivity, result: ActivityResult) {
            // Any result other than RESULT_OK creates no link.
            if (result.resultCode == Activity.RESULT_OK) {
                activity.createGoogleMeetLink()
            }
        }

        private fun onDiscardMenuClick(activity: EventActivity, view: View) =
            activity.showDiscardDialog()

        private fun loadEventData(activity: EventActivity, savedInstanceState: Bundle?) {
            activity.eventTypes = activity.eventTypesDb().getAll().toMutableList() as ArrayList<EventType>
            val event = activity.eventsDb().getEventById(activity.eventId)
            activity.originalEvent = event
            // A nonzero id with no stored row stops here. An id of 0 goes on with a null event.
            if (activity.eventId != 0L && event == null) {
                activity.O()
                activity.refreshEventUi()
                return
            }

            val eventType =
                    activity.eventTypes.find { it.id == activity.config.defaultEventTypeId }

            activity.runOnUiThread {
                // The activity may have closed while loading, and its views must not be set up
                // then.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.setupEventViews(savedInstanceState, eventType, event)
                }
            }
        }

        private fun onWindowInsets(activity: EventActivity, view: View, insets: WindowInsets): WindowInsets {
            val keyboardInsets = insets.getInsets(WindowInsets.Type.ime())
            // Bottom padding matches the keyboard height so the content above it stays visible.
            // Insets are returned unconsumed, so child views still get them.
            activity.binding.frameSix.setPadding(0, 0, 0, keyboardInsets.bottom)
            return insets
        }

        private fun onStartTimeSet(activity: EventActivity, view: TimePicker, hourOfDay: Int, minute: Int) =
                activity.setEventTime(hourOfDay, minute, true)

        private fun hideLoadingFrame(activity: EventActivity) {
            activity.binding.frameLoading.a()
        }

    }
}
