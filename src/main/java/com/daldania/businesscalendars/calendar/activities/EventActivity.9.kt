package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.databinding.ItemPeopleInfoEventBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.dialogs.EditRepeatingEventDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.shareEvents
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.currentDateTime
import com.daldania.businesscalendars.calendar.helpers.selectedPosition
import com.daldania.businesscalendars.calendar.helpers.viewIndex
import com.daldania.businesscalendars.calendar.models.Attendee
import org.joda.time.DateTime
import java.util.Calendar

/**
 * Event editor screen. It also serves as the listener for the discard dialog it creates.
 */
class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    private var discardDialog: DiscardEditDialog? = null
    private var adjustedPrimaryColor = 0

    private lateinit var adManager: AdManager
    private lateinit var binding: ActivityEventNewBinding
    private lateinit var mEventStartDateTime: DateTime
    private lateinit var eventEndDateTime: DateTime
    private lateinit var mEvent: Event

    private var mIsEditing: Boolean = false
    private var wasActivityInitialized = false
    private var mIsNewEvent = false

    private var calendarId = 0L
    private var mCurrentReminder2minutes = -1
    private var calendarId2 = 0
    private var mViewIndex = 0
    private var mEventColor = 0
    private var mRepeatInterval = 1

    private var mCurrentRepeat = ""
    private var mAttendees = ArrayList<Attendee>()

    private lateinit var reminderLauncher: ActivityResultLauncher<Intent>
    private lateinit var calendarResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var startDateSetListener: DatePickerDialog.OnDateSetListener
    private lateinit var startTimeSetListener: TimePickerDialog.OnTimeSetListener
    private lateinit var endTimeSetListener: TimePickerDialog.OnTimeSetListener


    private fun initFromIntent() {
        g0(binding.eventTitle)
        // Falls back to calendar id 0 when no default is set or the saved default is no longer
        // among the configured calendar ids.
        calendarId2 = if (config.isDefaultCalendarSet && config.calendarIds.contains(config.defaultCalendarId)) {
            config.defaultCalendarId
        } else 0
        // Edit and insert intents carry begin and end times in milliseconds, plus optional
        // all-day, title, address and description extras. Any other launch supplies only a start
        // timestamp.
        if (intent.action == Intent.ACTION_EDIT || intent.action == Intent.ACTION_INSERT) {
            // The intent timestamps are in milliseconds, the formatter takes seconds
            val begin = intent.getLongExtra("beginTime", System.currentTimeMillis())
            // A missing end falls back to now, like a missing begin, so an intent with neither
            // gives a zero-length event starting now.
            val end = intent.getLongExtra("endTime", System.currentTimeMillis())

            // Integer division drops the sub-second part: 1700000000500 ms becomes 1700000000
            // seconds.
            mEventStartDateTime = Formatter.getLocalDateTime(begin / 1000L)
            eventEndDateTime = Formatter.getLocalDateTime(end / 1000L)
            val allDay = intent.getBooleanExtra("allDay", false)

            if (allDay) {
                // mark the event as all-day
                mEvent.flags = mEvent.flags or 1
                binding.allDaySwitch.setChecked(allDay)
                updateAllDay(allDay)

            }

            val title = intent.getStringExtra("event name")


            val location = intent.getStringExtra("address")
            val description = intent.getStringExtra("description")


            binding.eventTitle.setText(title)
            binding.editTwo.setText(location)
            binding.txtAddDescription.setText(description)
            // Make links in the description clickable, if there are any

            if (binding.txtAddDescription.a().isNotEmpty()) {
                binding.txtAddDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // Here the timestamp is passed on without dividing by 1000. A missing extra gives 0.
            val startTS = intent.getLongExtra("new_event_start_ts", 0L)
            mEventStartDateTime = Formatter.getLocalDateTime(startTS)
            // New events default to one hour, e.g. a 09:00 start gives a 10:00 end.
            eventEndDateTime = mEventStartDateTime.plusHours(1)
        }

        // Runs only after both start and end have been assigned on either branch.
        updateEventFromFields()
        checkChangeHit()
    }
    private fun updateViews() {
        binding.labelFifteen.text = getRepeatDescription()
        refreshViews()
        updateStartDateTimeViews()
        updateDateAndTimeViews()

    }

    private fun showDatePicker() {
        O()
        DatePickerDialog(
            this,
            if (config.isDarkTheme) R.style.PickerDialogDark else R.style.PickerDialogLight,
            startDateSetListener,
            mEventStartDateTime.year,
            mEventStartDateTime.monthOfYear - 1,
            mEventStartDateTime.dayOfMonth
        ).apply {
            // The week starts on Sunday or Monday only, following the user's setting.
            datePicker.firstDayOfWeek = if (config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
            show()
        }
    }

    private fun updateIconColors() {
        binding.imCloseEvent.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.iconTintDark else R.color.iconTintLight
            )
        )

        binding.labelTwo.setTextColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.iconTintDark else R.color.iconTintLight
            )
        )
    }

    private fun showTimePicker() {
        O()
        TimePickerDialog(
            this,
            R.style.PickerDialogLight,
            startTimeSetListener,
            mEventStartDateTime.hourOfDay,
            mEventStartDateTime.minuteOfHour,
            config.is24HourFormat
        ).show()
    }


    private fun shareEvent() {
        logEvent("EVENT_SHARE")
        // Requires a saved event, because the id is asserted non-null.
        shareEvents(arrayListOf(mEvent.id!!))
    }

    private fun refreshEventUi() {
        // Finishing is posted to the UI thread so this can be called from insertEvent callbacks.
        runOnUiThread {
            finishWithScrollTarget()
        }
    }

    private fun showDiscardDialog(){
        binding.frameParentTooltipMeet.a()
        // The editing flag is cleared before either dialog path shows.
        mIsEditing = false
        if (discardDialog != null) {
            discardDialog!!.show()
        } else {
            DiscardEditDialog(this, this, adManager, true, this).show()
        }
    }

    private fun showEditRepeatingEventDialog() {
        EditRepeatingEventDialog(this) { choice ->
            O()
            // Choice 0 splits off this occurrence as its own event. Choice 1 adds a repeat limit
            // to the original series and inserts the edited event anew. Choice 2 applies the
            // change to every occurrence.
            when (choice) {
                0 -> b {
                    // detach this occurrence into a standalone event
                    eventsHelper.addEventRepetitionException(mEvent.id!!, calendarId, true)
                    // The exception above must be added while the id is still set. The id is then
                    // copied into parentId before being cleared for the insert.
                    mEvent.parentId = mEvent.id!!
                    mEvent.id = null
                    // The detached occurrence does not repeat, so rule, interval and limit are all
                    // zeroed.
                    mEvent.repeatRule = 0
                    mEvent.repeatInterval = 0
                    mEvent.repeatLimit = 0L
                    eventsHelper.insertEvent(mEvent, true, true) { refreshEventUi() }
                }
                1 -> b {
                    eventsHelper.addEventRepeatLimit(mEvent.id!!, calendarId)
                    // The limit is added under the old id before it is cleared for the insert.
                    mEvent.id = null
                    eventsHelper.insertEvent(mEvent, true, true) { refreshEventUi() }
                }
                2 -> b { applyToAllOccurrences(this) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addAttendeeView(attendee: Attendee?) {
        // A null attendee adds no row, but the check after this block still runs.
        if (attendee != null) {
            val itemBinding = ItemPeopleInfoEventBinding.inflate(layoutInflater, binding.peopleContainer, false)
            // Name, phone and email are each checked separately, so any empty one is not set as
            // text.
            if (attendee.name.isNotEmpty()) {
                itemBinding.txtName.text = attendee.name
            } else {
                itemBinding.txtName.a()
            }
            itemBinding.txtName.setTextColor(config.textColor)
            itemBinding.txtPhone.setTextColor(config.textColor)
            itemBinding.txtMail.setTextColor(config.textColor)
            if (attendee.number.isNotEmpty()) {
                itemBinding.txtPhone.text = attendee.number
            } else {
                itemBinding.txtPhone.a()
            }
            if (attendee.email.isNotEmpty()) {
                itemBinding.txtMail.text = attendee.email
            } else {
                itemBinding.txtMail.a()
            }
            binding.peopleContainer.addView(itemBinding.root)
        }
        if (!O(5)) {
            v(5) { noOpCallback(it) }
        }
    }

    companion object {
        /**
         * Handlers take the activity as a parameter instead of capturing it.
         */
        private fun onFirstCheckChanged(activity: EventActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            activity.updateFirstSwitchState(isChecked)
        }

        private fun onToggleRowClick(activity: EventActivity, view: View) {
            activity.binding.switchOne.toggle()

        }

        private fun onSecondCheckChanged(activity: EventActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            activity.updateSecondSwitchState(isChecked)
        }

        private fun onSwitchRowClick(activity: EventActivity, view: View) {
            activity.binding.switchThree.toggle()
        }

        private fun onAddRepeatClick(activity: EventActivity, view: View) {
            activity.logEvent("EVENT_ADD_REPEAT")
            val intent = Intent(activity, SetRepeatsActivity::class.java)
            // The repeat screen gets its view index and start time through shared top-level
            // values, set before launch. Only the current repeat text travels as an extra.
            viewIndex = activity.mViewIndex
            intent.putExtra("PARAM_CURRENT_REPEAT", activity.binding.labelFifteen.text.toString())
            currentDateTime = activity.mEventStartDateTime
            activity.calendarResultLauncher.launch(intent)
        }

        private fun onAddReminderClick(
            activity: EventActivity,
            event: Event?,
            view: View?
        ) {
            activity.logEvent("EVENT_ADD_REMINDER")
            activity.runIfNotificationsEnabled {
                // Falls back to the configured first-reminder default when no event is passed.
                selectedPosition = event?.reminder1Minutes ?: activity.config.defaultReminder1

                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                // This boolean extra tells the shared reminder screen which of the three slots to
                // edit. Exactly one slot flag is set per launch.
                pendingIntent.putExtra("SET_REMINDER_1", true)
               activity.reminderLauncher.launch(pendingIntent)
            }

        }

        private fun onAddReminder2Click(activity: EventActivity, event: Event?, view: View?) {
            activity.logEvent("EVENT_ADD_REMINDER_2")
            activity.runIfNotificationsEnabled {
                selectedPosition = event?.reminder2Minutes ?: activity.config.defaultReminder2
                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                pendingIntent.putExtra("SET_REMINDER_2", true)
               activity.reminderLauncher.launch(pendingIntent)
            }
        }

        private fun onAddReminder3Click(activity: EventActivity, event: Event?, view: View?) {
            activity.logEvent("EVENT_ADD_REMINDER_3")
            activity.runIfNotificationsEnabled {
                selectedPosition = event?.reminder3Minutes ?: activity.config.defaultReminder3

                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                pendingIntent.putExtra("SET_REMINDER_3", true)
               activity.reminderLauncher.launch(pendingIntent)
            }

        }

        private fun onEventActionClick(activity: EventActivity, event: Event?, view: View?) {
            activity.runIfNotificationsEnabled {
                addReminderForEvent(activity, event)
            }
        }

    }

}
