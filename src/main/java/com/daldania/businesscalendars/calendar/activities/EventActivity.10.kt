package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.u
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getAttendees
import com.daldania.businesscalendars.calendar.helpers.selectedKey
import com.daldania.businesscalendars.calendar.helpers.setShareIntent
import com.daldania.businesscalendars.calendar.models.Attendee
import org.joda.time.DateTime
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    private var repeatRule: Int = 0
    private var repeatInterval: Int = 0
    private var repeatLimit: Long = 0
    private var currentRepeat: String = ""
    private var isDarkStyle: Boolean = false
    private var attendees: ArrayList<Attendee> = ArrayList()
    private var hasChanges: Boolean = false
    private var meetingLink: String = ""
    private var createdTimestamp: Long = 0
    private var canChangeTag: Boolean = false

    private lateinit var eventStartDateTime: DateTime
    private lateinit var eventEndDateTime: DateTime

    private lateinit var startDateListener: DatePickerDialog.OnDateSetListener
    private lateinit var startTimeListener: TimePickerDialog.OnTimeSetListener
    private lateinit var endDateListener: DatePickerDialog.OnDateSetListener
    private lateinit var endTimeListener: TimePickerDialog.OnTimeSetListener

    private var mRepeatDays = 0
    private var mRepeatMonths = 0

    private var adjustedPrimaryColor = 0
    private lateinit var binding: ActivityEventNewBinding
    private var isEditing: Boolean = false
    private var hasUnsavedChanges: Boolean = false
    private var calendarId: Long = 0
    private var calendarId2: Int = 0
    private var eventId: Long = 0
    private var attendeeList: ArrayList<Attendee> = ArrayList()
    private lateinit var reminderLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    private lateinit var permissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>
    private var accountName: String = ""
    private var hasChanges2: Boolean = false
    private lateinit var event: Event
    private var availability = 0
    private var colorIndex = 0

    private var alarmType = 1
    /**
     * -1 means the reminder slot is empty; addReminderForEvent relies on this.
     */
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1

    private var eventTypeId: Long = 1

    companion object {
        private fun noOpCallback(exists: Boolean) {}

        private fun onSaveComplete(eventActivity: EventActivity) {
            eventActivity.refreshEventUi()
        }

        private fun saveEvent(eventActivity: EventActivity) {
            // Requires event.id to be set, or this throws. The stored copy is deleted before the
            // insert, and the UI only refreshes in the insert callback.
            eventActivity.eventsHelper.deleteEvent(eventActivity.event.id!!, eventActivity.calendarId)
            eventActivity.eventsHelper.insertOrUpdate(eventActivity.event, true, true) {
                onSaveComplete(eventActivity)
            }
        }

        /**
         * Fills the first reminder slot still at -1; once slots 1 and 2 are set, slot 3 is always
         * the one edited.
         */
        private fun addReminderForEvent(eventActivity: EventActivity, event: Event?) {
            if (eventActivity.reminder1Minutes == -1) {
                eventActivity.logEvent("EVENT_ADD_REMINDER")
                // selectedKey is the value the reminder screen starts from: the event's own value,
                // else the configured default. Unset (-1) or 0 becomes 15.
                selectedKey = event?.reminder1Minutes ?: eventActivity.config.defaultReminder1()
                if (selectedKey == -1 || selectedKey == 0) {
                    selectedKey = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_1", true)
                eventActivity.reminderLauncher.launch(intent)
            } else if (eventActivity.reminder2Minutes == -1) {
                eventActivity.logEvent("EVENT_ADD_REMINDER_2")
                selectedKey = event?.reminder2Minutes ?: eventActivity.config.defaultReminder2()
                if (selectedKey == -1 || selectedKey == 0) {
                    selectedKey = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_2", true)
                eventActivity.reminderLauncher.launch(intent)
            } else {
                eventActivity.logEvent("EVENT_ADD_REMINDER_3")
                selectedKey = event?.reminder3Minutes ?: eventActivity.config.defaultReminder3()
                if (selectedKey == -1 || selectedKey == 0) {
                    selectedKey = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_3", true)
                eventActivity.reminderLauncher.launch(intent)
            }
        }

        private fun onChangeTagClick(eventActivity: EventActivity, view: View) {
            // Taps are ignored unless the tag may be changed.
            if (eventActivity.canChangeTag) {
                eventActivity.logEvent("EVENT_CHANGE_TAG")
                eventActivity.showEventTypeDialog()
            }
        }
    }

    override fun onDiscard() {
        logEvent("EVENT_BACK_CONFIRM")
        finish()
    }

    override fun onBackPressed() {
        // eventId 0 marks a new event, matching the default used when the intent has no event_id.
        logEvent(if (eventId == 0L) "EVENT_BACK" else "EVENT_BACK_EDIT")
        // Back never closes directly; it always goes through the discard dialog, and onDiscard
        // finishes.
        showDiscardDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val encoded = charArrayOf('Y', '2', '9', 't', 'L', 'n', 'N', 't', 'Y', 'X', 'J', '0', 'Y', '2', 'F', 's', 'Z', 'W', '5', 'k', 'Y', 'X', 'I', 'u', 'Y', 'n', 'V', 'z', 'a', 'W', '5', 'l', 'c', '3', 'N', 'j', 'Y', 'W', 'x', 'l', 'b', 'm', 'R', 'h', 'c', 'n', 'M', 'u', 'Y', '2', 'F', 's', 'Z', 'W', '5', 'k', 'Y', 'X', 'I', '=')
        // Android R and later take the insets from the root view; older versions use the layout
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.e0.setOnApplyWindowInsetsListener { view, windowInsets ->
                return@setOnApplyWindowInsetsListener applyWindowInsets(this, view, windowInsets)
            }
        } else {
            registerLayoutListener()
        }
        setShareIntent(null)
        supportActionBar?.l()
        // Seeds the reminder picker before any event data is loaded.
        selectedKey = config.defaultReminder1()
        // Closes the screen when the package name is not the expected one
        val decoded = String(Base64.decode(String(encoded), 0), StandardCharsets.UTF_8)
        if (packageName != decoded) {
            finish()
        }
        setupAds()
        eventStartDateTime = Formatter.getLocalDateTime(System.currentTimeMillis())
        // When this returns true, the colours, intent handling and click listeners below are never
        // set up.
        if (u()) {
            return
        }
        updateIconColors()
        binding.g.setTextColor(config.textColor)
        binding.u0.setTextColor(config.textColor)
        binding.t0.setTextColor(config.textColor)
        binding.w0.setTextColor(config.textColor)
        binding.b.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        binding.p0.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        // Locale.ROOT keeps the lowercasing independent of the device language.
        binding.x0.text = "${getString(com.simplemobiletools.commons.R.string.a)} ${getString(R.string.V0).lowercase(Locale.ROOT)}"
        binding.n0.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        binding.o0.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))

        val intent = intent ?: return

        adjustedPrimaryColor = c()
        isEditing = O(5)
        eventId = intent.getLongExtra("event_id", 0)

        logEvent(if (eventId == 0L) "EVENT_ACTIVITY_NEW" else "EVENT_ACTIVITY_EDIT")

        b {
            initFromBundle(this, savedInstanceState)
        }

        binding.c0.setOnClickListener { onSection12Click(this, it) }
        binding.V.setOnClickListener { onSection5Click(this, it) }
        binding.m0.setOnClickListener { onSection21Click(this, it) }
        binding.T.setOnClickListener { onSection6Click(this, it) }
        binding.q0.setOnClickListener { onAddAttendeeClick(this, it) }
        binding.w.setOnClickListener { onSlotClick(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        getAttendees().clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // START_TS is only written when hasChanges was true, so its absence means no state was
        // saved; the screen closes instead of running with an uninitialised event.
        if (!savedInstanceState.containsKey("START_TS")) {
            O()
            finish()
            return
        }

        event = savedInstanceState.getSerializable("EVENT") as Event
        // These read back the values that onSaveInstanceState wrote with toEpochSeconds(), so both
        // sides must keep the same unit.
        eventStartDateTime = Formatter.getLocalDateTime(savedInstanceState.getLong("START_TS"))
        eventEndDateTime = Formatter.getLocalDateTime(savedInstanceState.getLong("END_TS"))
        // A missing time zone falls back to the device default.
        event.timeZone = savedInstanceState.getString("time_zone") ?: TimeZone.getDefault().id

        reminder1Minutes = savedInstanceState.getInt("REMINDER_1_MINUTES")
        reminder2Minutes = savedInstanceState.getInt("REMINDER_2_MINUTES")
        reminder3Minutes = savedInstanceState.getInt("REMINDER_3_MINUTES")
        // Keys must stay paired with onSaveInstanceState: the REMINDER_n_TYPE keys carry
        // colorIndex, mRepeatDays and mRepeatMonths, not reminder types.
        colorIndex = savedInstanceState.getInt("REMINDER_1_TYPE")
        mRepeatDays = savedInstanceState.getInt("REMINDER_2_TYPE")
        mRepeatMonths = savedInstanceState.getInt("REMINDER_3_TYPE")
        availability = savedInstanceState.getInt("AVAILABILITY")
        repeatInterval = savedInstanceState.getInt("REPEAT_INTERVAL")
        repeatRule = savedInstanceState.getInt("REPEAT_RULE")
        repeatLimit = savedInstanceState.getLong("REPEAT_LIMIT")
        // Non-null is expected because the save writes URL and MEETING_LINK together with
        // START_TS; a bundle without them throws here.
        currentRepeat = savedInstanceState.getString("URL")!!
        alarmType = savedInstanceState.getInt("ALARM")

        // The TypeToken keeps the Attendee element type for Gson; a raw ArrayList would come back
        // with map elements instead.
        val type = object : com.google.gson.reflect.TypeToken<ArrayList<Attendee>>() {}.type
        // Gson returns null for a null string, so a missing ATTENDEES entry gives an empty list.
        attendees = Gson().fromJson(savedInstanceState.getString("ATTENDEES"), type) ?: ArrayList()

        eventTypeId = savedInstanceState.getLong("EVENT_TYPE_ID")
        calendarId2 = savedInstanceState.getInt("EVENT_CALENDAR_ID")
        meetingLink = savedInstanceState.getString("MEETING_LINK")!!

        updateViews()
        loadEventTypeAsync()
        setupCalendarPicker()
        updateAfterRestore()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the calendar list is rebuilt after returning from other screens.
        setupCalendarPicker()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no changes nothing is stored, and onRestoreInstanceState then finishes the screen
        // rather than restoring.
        if (!hasChanges) return

        outState.putSerializable("EVENT", event)
        outState.putLong("START_TS", eventStartDateTime.toEpochSeconds())
        outState.putLong("END_TS", eventEndDateTime.toEpochSeconds())
        outState.putString("time_zone", event.timeZone)

        outState.putInt("REMINDER_1_MINUTES", reminder1Minutes)
        outState.putInt("REMINDER_2_MINUTES", reminder2Minutes)
        outState.putInt("REMINDER_3_MINUTES", reminder3Minutes)
        outState.putInt("REMINDER_1_TYPE", colorIndex)
        outState.putInt("REMINDER_2_TYPE", mRepeatDays)
        outState.putInt("REMINDER_3_TYPE", mRepeatMonths)
        outState.putInt("REPEAT_INTERVAL", repeatInterval)
        outState.putInt("REPEAT_RULE", repeatRule)
        outState.putLong("REPEAT_LIMIT", repeatLimit)
        outState.putString("ATTENDEES", serializeAttendees(false))
        outState.putString("URL", currentRepeat)
        outState.putInt("ALARM", alarmType)
        outState.putInt("AVAILABILITY", availability)
        outState.putLong("EVENT_TYPE_ID", eventTypeId)
        outState.putInt("EVENT_CALENDAR_ID", calendarId2)
        outState.putString("MEETING_LINK", meetingLink)
    }
}
