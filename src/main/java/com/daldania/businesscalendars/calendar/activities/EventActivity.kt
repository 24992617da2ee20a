/*
 * Screen for creating, editing and duplicating a calendar event. onCreate reads the event id from
 * the intent, loadEventData fetches the stored row and the event types, and setupEventViews fills
 * the form, either from that row through setupEditEvent or from intent extras and configured
 * defaults through initFromIntent. Pickers and toggles change the activity's fields (start and end
 * DateTime, three reminder slots, repeat settings, selected calendar, attendees, meeting link).
 * saveEvent copies these fields into the Event, storeEvent writes it through eventsHelper, and
 * finishWithScrollTarget returns result 1412 to the caller. The reminder, repeat and add-people
 * screens exchange values with this activity through shared top-level variables such as
 * sharedReminderMinutes, sharedRepeatInterval and sharedAttendees; these must be set before each
 * launch and are read back in the result callbacks.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.core.adslib.sdk.AdManager
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.services.calendar.model.ConferenceData
import com.google.api.services.calendar.model.ConferenceSolutionKey
import com.google.api.services.calendar.model.CreateConferenceRequest
import com.google.api.services.calendar.model.EventDateTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.D
import com.simplemobiletools.commons.extensions.F
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.W
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.addBitIf
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.extensions.getFormattedMinutes
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.extensions.queryCursor
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.extensions.u
import com.simplemobiletools.commons.extensions.value
import com.simplemobiletools.commons.extensions.w
import com.simplemobiletools.commons.helpers.b
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.databinding.ItemPeopleInfoEventBinding
import com.daldania.businesscalendars.calendar.dialogs.DeleteEventDialog
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.dialogs.EditRepeatingEventDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectEventCalendarDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectEventTypeDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.calendarDb
import com.daldania.businesscalendars.calendar.extensions.cancelNotification
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventTypesDb
import com.daldania.businesscalendars.calendar.extensions.eventsDb
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getMonthlyWeekdayText
import com.daldania.businesscalendars.calendar.extensions.isMonthlyRepeat
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.isWeeklyRepeat
import com.daldania.businesscalendars.calendar.extensions.isYearlyRepeat
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.scheduleReminders
import com.daldania.businesscalendars.calendar.extensions.shareEvents
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.extensions.toPixelsRaw
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.daldania.businesscalendars.calendar.helpers.attendees as sharedAttendees
import com.daldania.businesscalendars.calendar.helpers.currentDateTime
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatLimit
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatRule
import com.daldania.businesscalendars.calendar.helpers.sharedReminderMinutes
import com.daldania.businesscalendars.calendar.helpers.shareIntent
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatInterval
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar
import com.daldania.businesscalendars.calendar.models.Reminder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Result code used in both directions: onAttendeesActivityResult accepts the add-people result
 * only when it carries this code, and finishWithScrollTarget sets it as this screen's own result.
 */
const val REQUEST_ATTENDEES = 1412

/**
 * Implements DiscardEditDialog.DiscardEditListener, so confirming the discard dialog reaches
 * onDiscard and closes the screen without saving. Much of the callback logic lives in the
 * companion object, as functions that take the activity as a parameter and read and write its
 * private fields directly.
 */
class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    /**
     * Assigned first thing in onCreate; every handler reaches the layout through it.
     */
    private lateinit var binding: ActivityEventNewBinding

    /**
     * The Event being edited. It is assigned in setupEventViews (loaded, duplicated or new) or in
     * onRestoreInstanceState, and saveEvent fills it from the form just before storing.
     */
    private lateinit var event: Event
    /**
     * The row as loaded by loadEventData, or null for a new event; saving works on event, not on
     * this.
     */
    private var originalEvent: Event? = null
    /**
     * Id from the event_id extra. 0 marks a new event and selects the NEW or EDIT variant of each
     * logged event name.
     */
    private var eventId = 0L
    // Occurrence timestamp passed with the intent; 0 means the event's own start
    private var calendarId = 0L
    /**
     * Id of the selected CalDAV calendar, with 0 meaning the local calendar.
     * applyCalendarSelection resets it to 0 when given null, and saveEvent derives the source
     * string and the event type from it.
     */
    private var calendarId2 = 0
    /**
     * Event type used for local events. setupEventViews takes it from config, and setupEditEvent
     * then replaces it with the event's own type when editing.
     */
    private var eventTypeId = 1L
    private var eventTypes = ArrayList<EventType>()

    /**
     * Start and end as edited in the pickers. setEventTime and setEventDate keep the gap between
     * them fixed when the start moves, and getEventTimestamps turns both into epoch seconds.
     */
    private lateinit var eventStartDateTime: DateTime
    private lateinit var eventEndDateTime: DateTime
    /**
     * Occurrence start and end in epoch seconds, as computed by setupEditEvent.
     */
    private var createdTimestamp = 0L
    private var mEndTimestamp = 0L
    private var isAllDayEvent = false
    private var eventFlag = false

    /**
     * Zone id used by getEventTimestamps. When it differs from event.timeZone and
     * config.allowChangingTimeZones is set, the offset between the two zones is subtracted from
     * both timestamps. setupEditEvent sets it to the event's zone.
     */
    private var timeZoneId = DateTimeZone.getDefault().id
    private var originalStartTimeZone = DateTimeZone.getDefault().id

    /**
     * Assigned from O(5) in onCreate and cleared by onEventDone and showDiscardDialog.
     * applyCalendarSelection uses it to pick the alpha of the meeting row and the state of the
     * meeting switch.
     */
    private var isEditing = false
    /**
     * Becomes true at the end of setupEventViews and on each calendar change. While it is false,
     * onSaveInstanceState stores nothing, and onRestoreInstanceState then finishes because
     * START_TS is missing.
     */
    private var hasChanges = false
    private var isDarkStyle = false
    private var wasActivityInitialized = false
    private var mIsNewEvent = false
    private var adjustedPrimaryColor = 0
    private var mEventColor = 0

    /**
     * 1 while the alarm switch is on, 0 otherwise; copied to event.alarmType on save.
     */
    private var alarmType = 1
    /**
     * Reminder offsets in minutes for the three slots, where -1 means the slot is empty.
     * refreshReminders packs filled slots to the front in ascending order whenever at least two
     * are filled.
     */
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1
    /**
     * Types paired with reminders one to three: getReminders builds Reminder(minutes, type) from
     * reminder1Minutes with colorIndex, reminder2Minutes with mRepeatDays and reminder3Minutes
     * with mRepeatMonths. saveEvent writes them to reminder1Type through reminder3Type.
     */
    private var colorIndex = 0
    private var mRepeatDays = 0
    private var mRepeatMonths = 0

    /**
     * Repeat settings as getRepeatDescription reads them. repeatInterval is in seconds, with 0
     * meaning no repeat. repeatRule carries weekday bits for weekly repeats. repeatLimit is an end
     * time in epoch seconds when positive and a negated occurrence count when negative.
     */
    private var repeatRule = 0
    private var repeatInterval = 0
    private var repeatLimit = 0L
    /**
     * The event's repeat text, stored under the URL key in the instance state.
     */
    private var currentRepeat: String = ""

    private var availability = 0
    /**
     * Attendees parsed from the event's JSON. updateAttendees sorts them and appends them to
     * sharedAttendees, which is the list the form shows and saves.
     */
    private var attendees = ArrayList<Attendee>()
    /**
     * Address-book entries with names, phone numbers and photos. fillAttendeeEmails builds them,
     * and showAttendees uses them to add a photo and number to attendees with a matching email.
     */
    private var attendees2 = ArrayList<Attendee>()

    /**
     * True only while the local calendar is selected; onChangeTagClick ignores taps otherwise.
     */
    private var canChangeTag = false
    private var accountName: String = ""
    /**
     * Link produced by createCalendarEventInBackground or loaded from the event. It reaches
     * event.meetingLink only while switchTwo is checked.
     */
    private var meetingLink: String = ""
    /**
     * Id of the stored row to delete once the event is stored under a new source. saveEvent sets
     * it; storeEvent uses it and clears it.
     */
    private var replacedEventId: Long? = null

    private lateinit var adManager: AdManager
    private lateinit var googleCalendarHelper: GoogleCalendarHelper
    /**
     * Built once in setupAds; showDiscardDialog creates a fresh dialog if this is still null.
     */
    private var discardDialog: DiscardEditDialog? = null

    /**
     * Receives the SetReminderActivity result. onReminderSettingsResult reads the chosen minutes
     * from sharedReminderMinutes, not from the result intent.
     */
    private val reminderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onReminderSettingsResult(this, result)
    }

    /**
     * Receives the SetRepeatsActivity result started by onAddRepeatClick. The companion's
     * onActivityResult takes the new repeat values from the shared variables.
     */
    private val calendarResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(this,result)
    }



    /**
     * Receives the result of the Google account recovery intent; onMeetingResult retries link
     * creation on RESULT_OK.
     */
    private val authRecoveryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onMeetingResult(this,result)
    }

    /**
     * Each lifecycle hook forwards to adManager. setupAds creates it in onCreate before any of
     * onCreate's early returns, so the lateinit is set by the time these hooks run.
     */
    override fun onPostResume() {
        super.onPostResume()
        adManager.resume()
    }

    override fun onPause() {
        super.onPause()
        adManager.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.destroy()
        discardDialog?.destroy()
        // The shared attendee list is emptied so the next editor starts without these guests.
        sharedAttendees.clear()
    }

    /**
     * Copies the picker times and the three reminder slots with their types into event.
     * initFromIntent calls it so that a new event holds the intent's times before the form is
     * shown; saveEvent sets the same fields on its own.
     */
    private fun updateEventFromFields() {
        val timestamps = getEventTimestamps()
        val startTs = timestamps.first
        val endTs = timestamps.second
        event.startTS = startTs
        event.endTS = endTs
        event.reminder1Minutes = reminder1Minutes
        event.colorIndex = colorIndex
        event.reminder2Minutes = reminder2Minutes
        event.repeatDays = mRepeatDays
        event.reminder3Minutes = reminder3Minutes
        event.repeatMonths = mRepeatMonths
        event.eventType = eventTypeId
    }

    private fun showTimeZonePickerDialog(activity: EventActivity, view: View) {
        activity.O()
    }

    private fun onStartDateSet(activity: EventActivity, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        activity.setEventDate(year, monthOfYear, dayOfMonth, true)
    }

    /**
     * Tapping the all-day row flips the switch, and the switch's change listener then runs
     * onAllDayToggle.
     */
    private fun toggleAllDay(activity: EventActivity, view: View) {
        activity.binding.allDaySwitch.toggle()
    }

    /**
     * Reachable only through onChangeTagClick, which requires the local calendar. The chosen
     * type's id is asserted non-null, and loadEventTypeAsync then shows that type's title and
     * colour.
     */
    private fun showEventTypeDialog() {
        O()
        SelectEventTypeDialog(this, eventTypeId, false, false, true) {
            eventTypeId = it.id!!
            loadEventTypeAsync()
        }
    }


    private fun openReminderSettings() {
        // The current first reminder is passed through sharedReminderMinutes so the settings screen
        // opens with it.
        sharedReminderMinutes = reminder1Minutes
        val intent = Intent(this, SetReminderActivity::class.java).apply {
            putExtra("SET_REMINDER_1", true)
        }
        // The result comes back through reminderLauncher, and result code 1214 from the reminder
        // screen fills the first slot.
        reminderLauncher.launch(intent)
    }

    /**
     * Receives AddPeopleActivity's result; only result code REQUEST_ATTENDEES redraws the attendee
     * list from sharedAttendees.
     */
    private val addPeopleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAttendeesActivityResult(this,result)
    }

    /**
     * Shows each shared attendee's name, or the email when the name is null or empty, joined with
     * ", ". Attendees named A and B plus an unnamed one with email C give "A, B, C". An empty list
     * gives empty text, so the hint shows.
     */
    private fun updateAttendeesLabel() {
        val list = sharedAttendees

        val texts = list.map {
            if (!it.name.isNullOrEmpty()) {
                it.name
            } else {
                it.email
            }
        }.joinToString(", ")

        binding.labelOne.run {
            text = texts
            hint = context.getString(R.string.hint_1_attendees_added)
        }

    }

    /**
     * Works only for a Gmail calendar: for local and other accounts accountName is empty, so a
     * toast appears and nothing else changes. Switching on with a link already known reuses it
     * without any network call. Switching off clears only the label text; meetingLink stays, so
     * the next switch-on reuses it.
     */
    private fun onMeetingToggleClicked(activity: EventActivity, view: View) {
        activity.O()
        activity.logEvent("EVENT_MEETING_NO_ACCOUNT_SELECT")

        if (activity.accountName.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.P0), Toast.LENGTH_SHORT).show()
            return
        }

        if (activity.binding.switchTwo.isChecked) {
            // Turn OFF  clear the link and hide the label
            activity.binding.labelFive.text = ""
            activity.binding.labelFive.a()
            activity.binding.switchTwo.isChecked = false
            activity.logEvent("EVENT_MEETING_SELECT_ON")
        } else {
            // Turn ON  create or show the meeting link
            if (activity.meetingLink.isEmpty()) {
                activity.createGoogleMeetLink()
            } else {
                activity.binding.labelFive.text = activity.meetingLink
                activity.binding.labelFive.e()
                activity.binding.switchTwo.isChecked = true
                activity.logEvent("EVENT_MEETING_SELECT_ON")
            }
        }
    }

    /**
     * Called on the UI thread once a link exists. Checking switchTwo makes saveEvent keep the
     * link.
     */
    private fun showMeetingLink(activity: EventActivity) {
        activity.binding.labelFive.text = activity.meetingLink
        activity.binding.labelFive.e()
        activity.binding.frameOne.a()
        activity.binding.switchTwo.isChecked = true
        activity.logEvent("EVENT_MEETING_SELECT_ON")
    }

    /**
     * Builds a Google Calendar API event with the form's title, description and picker times, plus
     * a conference create request for the hangoutsMeet solution, and passes it to
     * createCalendarEventInBackground inside b. Each call uses a fresh random UUID as requestId,
     * so every attempt is a separate creation request. Without a network connection it only shows
     * a toast.
     */
    private fun createGoogleMeetLink() {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
            return
        }

        binding.frameOne.e()

        try {

            val conferenceData = ConferenceData().apply {
                createRequest = CreateConferenceRequest().apply {
                    requestId = UUID.randomUUID().toString()
                    conferenceSolutionKey = ConferenceSolutionKey().apply {
                        type = "hangoutsMeet"
                    }
                }
            }

            val event = com.google.api.services.calendar.model.Event().apply {
                summary = binding.titleInput.a()
                description = binding.editOne.a()
                start = EventDateTime().apply { dateTime = com.google.api.client.util.DateTime(eventStartDateTime.toDate()) }
                end = EventDateTime().apply { dateTime = com.google.api.client.util.DateTime(eventEndDateTime.toDate()) }
                this.conferenceData = conferenceData
            }

            b {
                createCalendarEventInBackground(this, event)
            }
        }   catch (e: UserRecoverableAuthIOException) {
            runOnUiThread {
                showAuthError(this)
            }
            authRecoveryLauncher.launch(e.intent)
        }

    }

    // Runs off the main thread: creates the event to obtain its Meet link
    private fun createCalendarEventInBackground(activity: EventActivity, event: com.google.api.services.calendar.model.Event) {
        // A new GoogleCalendarHelper is made for accountName on each call and stored in the field,
        // so deleteEvent runs on the same instance that created the event.
        val helper = GoogleCalendarHelper(activity, activity.accountName)
        activity.googleCalendarHelper = helper
        try {
            // The link is read before deleteEvent so the helper's result is captured first.
            if (helper.addEvent(event)) {
                activity.meetingLink = activity.googleCalendarHelper.meetingLink
                // The temporary server-side event is removed so that only its Meet link is kept;
                // the app's own event stores the link in event.meetingLink when it is saved.
                activity.googleCalendarHelper.deleteEvent()
                activity.runOnUiThread {
                    showMeetingLink(activity)
                }
            } else {
                activity.runOnUiThread {
                    hideLoading(activity)
                }
            }
        } catch (e: UserRecoverableAuthIOException) {
            activity.runOnUiThread {
                hideLoading(activity)
            }
            // The recovery intent lets the user grant calendar access. Its result goes to
            // onMeetingResult.
            activity.authRecoveryLauncher.launch(e.intent)
        } catch (e: Exception) {
            // Any other failure only ends the loading state; meetingLink keeps its previous value.
            activity.runOnUiThread {
                hideLoading(activity)
            }
        }
    }

    private fun showAuthError(activity: EventActivity) {
        // Hide loading spinner
        activity.binding.frameOne.a()
    }

    private fun hideLoading(activity: EventActivity) {
        activity.binding.frameOne.a()
    }

    /**
     * If notifications are disabled for the app, a ConfirmationDialog appears first and callback
     * runs through that dialog's callback; if they are enabled, callback runs at once. The
     * reminder entry points and the save after a permission grant both pass through here.
     */
    private fun runIfNotificationsEnabled(callback: () -> Unit) {
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        if (!notificationManagerCompat.areNotificationsEnabled()) {
            ConfirmationDialog(
                activity = this,
                messageId = com.simplemobiletools.commons.R.string.P,
                positive = com.simplemobiletools.commons.R.string.Q,
                negative = 0,
                callback = { invokeCallback(callback) }
            )
        } else {
            invokeCallback(callback)
        }
    }

    private fun invokeCallback(callback: () -> Unit) {
        callback.invoke()
    }

    /**
     * The popup is anchored at iconSlot6 and offers save, duplicate and share, which
     * handleMenuItem dispatches. setupEditEvent wires iconSlot2 to open it, so it is set up for
     * existing events.
     */
    private fun showOptionsMenu() {
        val popup = PopupMenu(this, binding.iconSlot6)
        popup.menuInflater.inflate(R.menu.e, popup.menu)
        popup.setOnMenuItemClickListener { handleMenuItem(this,it) }
        popup.show()
    }

    /**
     * Returns true for every item, including unknown ids and a null item, so the popup treats each
     * click as handled.
     */
    private fun handleMenuItem(activity: EventActivity, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.W0 -> activity.saveEvent()
            R.id.r1 -> activity.duplicateEvent()
            R.id.Xb -> activity.shareEvent()
        }
        return true
    }

    /**
     * Launched by saveEvent on API 33 and later when hasNotificationPermission is false and
     * isNotificationPermissionDenied is also false.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(this,permissions) }

    /**
     * An empty map also counts as all granted, because all on an empty collection is true. On a
     * refusal a toast appears and the event is not stored, although saveEvent has already copied
     * the form into event and may have set replacedEventId.
     */
    private fun onPermissionsResult(activity: EventActivity, permissions: Map<String, Boolean>) {
        val allGranted = permissions.all { it.value }
        if (allGranted) {
            // The save that asked for the permission goes on once it is granted.
            runIfNotificationsEnabled {
                activity.storeEvent()
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.o0), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The listeners are fields so that each picker dialog reuses one instance. The date listeners
     * pass the picker's zero-based month on to setEventDate.
     */
    private val startDateListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        this.onStartDateSet(this, picker, year, month, day)
    }

    private val startTimeListener = TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
        this.onStartTimeSet(this, picker, hour, minute)
    }

    private fun onStartTimeSet(activity: EventActivity, timePicker: TimePicker, hour: Int, minute: Int) {
        activity.setEventTime(hour, minute, true)
    }

    private val endDateListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        this.onEndDateSet(this, picker, year, month, day)
    }

    private val endTimeListener = TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
        this.onEndTimeSet(this, picker, hour, minute)
    }

    private fun onEndDateSet(activity: EventActivity, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        activity.setEventDate(year, monthOfYear, dayOfMonth, false)
    }

    private fun onEndTimeSet(activity: EventActivity, timePicker: TimePicker, hour: Int, minute: Int) {
        activity.setEventTime(hour, minute, false)
    }

    /**
     * initBanner runs only when isPremiumUser is false; the two branches differ in what they call
     * on frameTwo. The DiscardEditDialog is created here with the same adManager, so it is ready
     * before the first back press.
     */
    private fun setupAds() {
        adManager = AdManager(this,lifecycle,"EventActivity")
        if (!isPremiumUser()) {
            initBanner(adManager, binding.bannerAd, binding.frameTwo, false)
            binding.nativeAd.a()
            binding.frameTwo.e()
        } else {
            binding.nativeAd.a()
            binding.frameTwo.a()
        }

       discardDialog = DiscardEditDialog(
            this,
           this,
           adManager,
           true,
           this,
        )
         discardDialog?.create()
        }

    /**
     * True when the start falls on the last day of its month: dayOfMonth().withMaximumValue()
     * moves to that day, so day 30 of a 30-day month matches and day 29 does not. updateRepeatRule
     * relies on it.
     */
    private fun isStartOnLastDayOfMonth() = eventStartDateTime.dayOfMonth == eventStartDateTime.dayOfMonth().withMaximumValue().dayOfMonth

    /**
     * Writes the event that saveEvent has built and checked.
     */
    private fun storeEvent() {
        // The row replaced by a source change is deleted before the new one is written. Clearing
        // the id stops a later retry from deleting again.
        replacedEventId?.let { eventsHelper.deleteEvent(it, true) }
        replacedEventId = null
        // Three paths. An event without a remoteId is inserted or updated and the screen closes. A
        // stored repeating event first asks which occurrences the change covers. Anything else is
        // written asynchronously.
        if (event.remoteId == null) {
            // The callback runs once the write completes. It schedules reminders here only for a
            // non-repeating event whose start is already in the past and that has a reminder of
            // type 0.
            eventsHelper(this).insertOrUpdateEvent(event, true, true) { newEventId ->
                if (DateTime.now().isAfter(eventStartDateTime.millis) && event.repeatCount == 0 && event.reminders.any { it.type == 0 }) {
                    scheduleReminders(this, event, false)
                }
                O()
                refreshEventUi()
            }
        } else if (event.repeatCount > 0 && event.id != null) {
            // The dialog is posted to the UI thread because storeEvent can run on the background
            // thread that onEventDone starts the save from.
            runOnUiThread { showEditRepeatingEventDialog() }
        } else {
            O()
            eventsHelper(this).insertOrUpdateEventAsync(event, true, true) {
                refreshEventUi()
            }
        }
    }

    /**
     * The two steps run inside b in this order, because updateAttendees posts showAttendees, which
     * reads the attendees2 list that fillAttendeeEmails rebuilds.
     */
    private fun runAttendeeUpdate() {
        b {
            fillAttendeeEmails()
            updateAttendees()
        }
    }

    /**
     * Collects the filled slots, sorts them ascending and packs them into the first slots: 30, -1,
     * 10 becomes 10, 30, -1. With only one filled slot nothing is repacked, so a lone value can
     * stay in slot two or three.
     */
    private fun refreshReminders() {
        val reminderValues = mutableListOf<Int>()
        if (reminder1Minutes != -1) reminderValues.add(reminder1Minutes)
        if (reminder2Minutes != -1) reminderValues.add(reminder2Minutes)
        if (reminder3Minutes != -1) reminderValues.add(reminder3Minutes)

        if (reminderValues.size > 1) {
            reminderValues.sort()
            reminder1Minutes = reminderValues[0]
            reminder2Minutes = reminderValues[1]
            reminder3Minutes = if (reminderValues.size > 2) reminderValues[2] else -1
        }

        updateReminder1()
        updateReminder2()
        updateReminderViews()
    }

    /**
     * Keeps repeatRule in line with a new start date. A weekly rule that holds exactly one weekday
     * bit moves to the new start's weekday; Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday),
     * so a Wednesday start gives 1 shl 2 = 4. Rules with several days stay as they are. For
     * monthly and yearly repeats, rule 3 is kept only while the start is the last day of its
     * month; otherwise it falls back to 1.
     */
    private fun updateRepeatRule() {
        when {
            repeatInterval.isWeeklyRepeat() -> {
                if (repeatRule in arrayOf(1, 2, 4, 8, 16, 32, 64)) {
                    val newRepeatRule = 1 shl (eventStartDateTime.dayOfWeek - 1)
                    setReminderRule(newRepeatRule)
                }
            }

            repeatInterval.isMonthlyRepeat() || repeatInterval.isYearlyRepeat() -> {
                if (repeatRule == 3 && !isStartOnLastDayOfMonth()) {
                    repeatRule = 1
                }
            }
        }
    }

    /**
     * Moving the start keeps the duration: for 10:00 to 11:30 the difference is 5400 seconds, so a
     * new start of 14:00 gives an end of 15:30. Moving the end changes only the end, which may
     * then fall before the start; updateTimeColors marks that case.
     */
    private fun setEventTime(hours: Int, minutes: Int, isStart: Boolean) {
        try {
            if (isStart) {
                val diff = eventEndDateTime.toEpochSeconds() - eventStartDateTime.toEpochSeconds()
                eventStartDateTime = eventStartDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
                updateStartTimeText()
                eventEndDateTime = eventStartDateTime.plusSeconds(diff.toInt())
                updateDateAndTimeViews()
            } else {
                eventEndDateTime = eventEndDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
                updateEndTime()
            }
        } catch (e: Exception) {
            // the chosen time may not be valid on that date, so try the next hour
            setEventTime(hours + 1, minutes, isStart)
        }
    }

    /**
     * Colours the end-date view and labelFourteen with R.color.P while the start is after the end,
     * and with the configured default colour otherwise. saveEvent refuses to store such an event.
     */
    private fun updateTimeColors() {
        val color = if (eventStartDateTime.isAfter(eventEndDateTime)) {
            ContextCompat.getColor(this, R.color.P)
        } else {
            config.defaultEventColor
        }

        binding.startTimeText.setTextColor(color)
        binding.labelFourteen.setTextColor(color)
    }

    /**
     * Only records the switch state; the value reaches the event when it is saved.
     */
    private fun onAlarmToggle(isChecked: Boolean) {
        logEvent(this, "EVENT_TOGGLE_ALARM")
        alarmType = if (isChecked) 1 else 0
    }

    /**
     * DatePickerDialog months are zero-based and Joda months one-based, hence monthOfYear + 1. A
     * new start date re-derives repeatRule first, and then the end is shifted to keep the old
     * duration.
     */
    private fun setEventDate(year: Int, monthOfYear: Int, dayOfMonth: Int, isStart: Boolean) {
        if (isStart) {
            val diff = eventEndDateTime.toEpochSeconds() - eventStartDateTime.toEpochSeconds()
            eventStartDateTime = eventStartDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateStartDateText()
            updateRepeatRule()
            eventEndDateTime = eventStartDateTime.plusSeconds(diff.toInt())
            updateDateAndTimeViews()
        } else {
            eventEndDateTime = eventEndDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateEndDate()
        }
    }

    /**
     * Passes the new state to d on two labels, then checks again that the end does not fall before
     * the start on the same day.
     */
    private fun onAllDayToggle(isChecked: Boolean) {
        isAllDayEvent = isChecked
        O()
        binding.labelSeven.d(isChecked)
        binding.labelFourteen.d(isChecked)
        adjustEndTime()
    }

    /**
     * Returns without deleting when remoteId is null. The dialog's choice goes to
     * applyEventAction, which works on event.id and the occurrence timestamp.
     */
    private fun confirmDeleteEvent() {
        if (event.remoteId == null) {
            return
        }

        logEvent(this, "EVENT_DELETE")
        val eventRemoteIds = arrayListOf(event.remoteId!!)
        val isRepeatEvent = event.repeatCount > 0
        DeleteEventDialog(this, eventRemoteIds, isRepeatEvent) { deleteAction ->
            b {
                applyEventAction(deleteAction, this)
            }
        }
    }

    /**
     * Turning reminders off empties all three slots. Turning them on restores the configured
     * defaults, not the previous values. refreshReminders then sorts the slots and updates the
     * rows.
     */
    private fun onReminderToggle(isChecked: Boolean) {
        if (!isChecked) {
            binding.repeatSection.a()
            reminder1Minutes = -1
            reminder2Minutes = -1
            reminder3Minutes = -1
        } else {
            binding.repeatSection.e()
            reminder1Minutes = config.defaultReminder1
            reminder2Minutes = config.defaultReminder2
            reminder3Minutes = config.defaultReminder3
        }

        refreshReminders()
    }

    /**
     * Marks isMe on each attendee whose email equals the selected calendar's account name. With no
     * matching calendar, calendar is null and no email matches.
     */
    private fun updateAttendees() {
        val calendar = this@EventActivity.calendarDb.getCalendars("", true).firstOrNull { it.id == calendarId2 }
            for (attendee in attendees) {
                attendee.isMe = attendee.email == calendar?.accountName
            }
            // Booleans sort false before true, and the list is reversed afterwards. So entries
            // whose me is true come first; within each group accepted attendees lead, then
            // declined, then tentative, and ties end up in descending toString order.
            attendees.sortWith(compareBy<Attendee> { it.me }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE }
                    .thenBy { it.toString() })
            attendees.reverse()

            // This appends to the shared attendee list rather than replacing it.
            // finishWithScrollTarget empties that list.
            sharedAttendees.addAll(attendees)
            runOnUiThread {
                showAttendees(this@EventActivity)
            }
        }



    /**
     * The chosen people come back through sharedAttendees, not the result intent;
     * onAttendeesActivityResult only redraws.
     */
    private fun openAddPeople() {
        val intent = Intent(this@EventActivity, AddPeopleActivity::class.java)
        addPeopleLauncher.launch(intent)
    }


    /**
     * Called from setupEventViews, onRestoreInstanceState and every onResume. Only writable
     * calendars listed in config.visibleCalendarIds are offered. A stored calendarId2 that is not
     * among them shows as local, because findCalendarById returns null and applyCalendarSelection
     * then resets calendarId2 to 0.
     */
    private fun setupCalendarPicker() {
        if (config.isCalendarPickerVisible) {
                binding.rowSection4.e()
                binding.rowSection5.e()
                binding.rowSection19.alpha = .25f

                canChangeTag = false

                val calendars = calendarDb.getCalendars("", true).filter { it.canWrite() && config.visibleCalendarIds.contains(it.id) }
                applyCalendarSelection(if (calendarId2 == 0) null else findCalendarById(calendars, calendarId2))

                binding.rowSection4.setOnClickListener {
                    this@EventActivity.O()
                    SelectEventCalendarDialog(this@EventActivity, calendars, calendarId2) {
                        // Picking the local calendar (0) after a CalDAV one puts the event type
                        // back to the configured default, since saveEvent takes CalDAV event types
                        // from the calendar. The choice is also stored in
                        // config.lastEventCalendarId.
                        if (calendarId2 != 0 && it == 0) {
                            // switched to the local calendar: fall back to the default event type
                            eventTypeId = config.defaultEventTypeId
                            loadEventTypeAsync()
                        }
                        hasChanges = true
                        calendarId2 = it
                        config.lastEventCalendarId = it
                        applyCalendarSelection(findCalendarById(calendars, it))
                    }
                }
        } else {
            // applyCalendarSelection(null) resets calendarId2 to 0, so the id is saved first and
            // restored before the calendar is looked up again.
            val selectedCalendarId = calendarId2
            applyCalendarSelection(null)
            calendarId2 = selectedCalendarId

            val calendars = calendarDb.getCalendars("", true).filter { it.canWrite() && config.visibleCalendarIds.contains(it.id) }
            applyCalendarSelection(if (calendarId2 == 0) null else findCalendarById(calendars, calendarId2))
            binding.rowSection4.setOnClickListener {
                    this@EventActivity.O()
                    SelectEventCalendarDialog(this@EventActivity, calendars, calendarId2) {
                        if (calendarId2 != 0 && it == 0) {
                            // switched to the local calendar: fall back to the default event type
                            eventTypeId = config.defaultEventTypeId
                            loadEventTypeAsync()
                        }
                        hasChanges = true
                        calendarId2 = it
                        config.lastEventCalendarId = it
                        applyCalendarSelection(findCalendarById(calendars, it))
                    }
            }

        }
    }





    /**
     * Closes this screen and opens a new one for the same event with is_duplicate_intent set, so
     * setupEventViews clears the id and the save inserts a copy. The occurrence timestamp is
     * passed too, so the copy starts at the occurrence being viewed.
     */
    private fun duplicateEvent() {
        this@EventActivity.logEvent("EVENT_DUPLICATE")
        this@EventActivity.O()
        finish()
        Intent(this, EventActivity::class.java).apply {
            putExtra("event_id", event.id)
            putExtra("event_occurrence_ts", calendarId)
            putExtra("is_duplicate_intent", true)
            startActivity(this)
        }
    }

    /**
     * Example: a start of 15:00 and an end of 14:00 on the same day and month give an end of
     * 15:00. Only day of month and month are compared, and an end on an earlier day is left as it
     * is.
     */
    private fun adjustEndTime() {
        // on the same day, an end before the start is moved to the start time
        if (eventEndDateTime.isBefore(eventStartDateTime) && eventStartDateTime.dayOfMonth() == eventEndDateTime.dayOfMonth() && eventStartDateTime.monthOfYear() == eventEndDateTime.monthOfYear()) {
            eventEndDateTime = eventEndDateTime.withTime(eventStartDateTime.hourOfDay, eventStartDateTime.minuteOfHour, eventStartDateTime.secondOfMinute, 0)
            updateEndTime()
            updateDateAndTimeViews()
        }
    }



    /**
     * Rebuilds attendees2 from address-book names with phones, then copies in the first email
     * address found for the same contact id. Contacts without an email keep an empty email.
     */
    private fun fillAttendeeEmails(){
        attendees2 = loadContactAttendees()
        val emailContacts: List<Attendee> = loadEmailContacts()
        attendees2.forEach{ item->
            emailContacts.firstOrNull { it.contactId == item.contactId }?.let{
                item.email = it.email
            }
        }
    }

    /**
     * Used below API 30, where WindowInsets.Type.ime is not available. Every layout pass
     * recomputes the bottom padding from the visible window frame.
     */
    private fun registerLayoutListener() {
        binding.frameSix.viewTreeObserver.addOnGlobalLayoutListener {
            adjustPaddingForKeyboard(this)
        }
    }

    /**
     * Returns the start time as HH:mm, its day of year and its week of weekyear, so the caller can
     * scroll to the saved event; a start at 09:05 sends TIME_EVENT_TO_SCROLL as 09:05.
     */
    @SuppressLint("SimpleDateFormat")
    private fun finishWithScrollTarget(){
        val dateFormat = SimpleDateFormat("HH:mm")
        val timeString = dateFormat.format(eventStartDateTime.toDate())
        eventStartDateTime.dayOfYear
        val resultIntent = Intent()
        resultIntent.putExtra("TIME_EVENT_TO_SCROLL", timeString)
        resultIntent.putExtra("DATE_EVENT_TO_SCROLL",eventStartDateTime.dayOfYear)
        resultIntent.putExtra("WEEK_EVENT_TO_SCROLL",eventStartDateTime.weekOfWeekyear)
        setResult(1412, resultIntent)
        // The invitation mail that the main screen offers after result 1412 goes to the guests.
        val guestEmails = sharedAttendees.map { it.email }.filter { it.isNotEmpty() }
        if (guestEmails.isNotEmpty()) {
            // message/rfc822 limits the send chooser to email apps. The body holds the title, the
            // start as weekday, date and time, and the location, one per line; trim drops the
            // trailing line break when the location is empty.
            shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, guestEmails.toTypedArray())
                putExtra(Intent.EXTRA_SUBJECT, event.title)
                putExtra(Intent.EXTRA_TEXT, "${event.title}\n${SimpleDateFormat("EE, dd/MM/yyyy HH:mm").format(eventStartDateTime.toDate())}\n${event.location}".trim())
            }
        }
        sharedAttendees.clear()
        finish()
    }

    private fun applyCalendarSelection(currentCalendar: CalDAVCalendar?) {
        canChangeTag = currentCalendar == null
        binding.rowSection19.alpha = if (canChangeTag) 1.0f else 0.25f
        if (currentCalendar == null) {
            calendarId2 = 0
            accountName = ""
            binding.rowSection13.alpha = if(!isEditing) .25f else 1f
            binding.labelFive.a()
            binding.switchTwo.setChecked(isEditing)
            binding.startDateText.setText(getString(R.string.e1))
        } else {
            // Only Gmail accounts keep accountName, because Meet links are created through the
            // Google Calendar API for that account.
            accountName = if (currentCalendar.accountName.contains("@gmail.com")) currentCalendar.accountName else ""
            binding.rowSection13.alpha = if (!isEditing) (if (currentCalendar.accountName.contains("@gmail.com")) 1f else .25f) else 1f
            binding.labelFive.f(currentCalendar.accountName.contains("@gmail.com") && meetingLink.length > 0)
            if (!isEditing) {
                val isGmailEvent = currentCalendar.accountName.contains("@gmail.com")
                val eventHasMeetingLink = meetingLink.length > 0
                binding.switchTwo.setChecked(isGmailEvent && eventHasMeetingLink)
            } else {
                binding.switchTwo.setChecked(true)
            }
            ensureBackgroundThread { applyCalendarSelectionOnUi(this, currentCalendar) }
        }
    }

    private fun serializeAttendees(isSavingEvent: Boolean): String{
        // map { it } copies the list but not the Attendee objects, so the status and relationship
        // changes below also alter the entries of the shared list.
        var result: ArrayList<Attendee> = sharedAttendees.map { it }.toMutableList() as ArrayList<Attendee>
        // The host reordering applies only to a new event being saved; saving the instance state
        // passes false and keeps the list order.
        if (event.id == null && isSavingEvent && result.isNotEmpty()) {
            val rowId = calDAVHelper.getCalDAVCalendars("", true).firstOrNull { it.id == calendarId2 }
            val googleHostAttendee = sharedAttendees.firstOrNull { it.email == rowId?.accountName }
            if (googleHostAttendee != null) {
                // Move the attendee owning the selected calendar to the end of the list
                result = result.filter { it.email != rowId?.accountName }.toMutableList() as ArrayList<Attendee>
                // Status 1 and relationship 2 match CalendarContract's ATTENDEE_STATUS_ACCEPTED
                // and RELATIONSHIP_ORGANIZER, which marks the calendar owner as the accepted
                // organiser.
                googleHostAttendee.status = 1
                googleHostAttendee.relationship = 2
                result.add(googleHostAttendee)
            }
        }
        // Gson writes the list as a JSON array. setupEditEvent and onRestoreInstanceState read it
        // back with a TypeToken of ArrayList<Attendee>.
        val serializedAttendeeList = Gson().toJson(result)
        return serializedAttendeeList
    }

    /**
     * Events whose source is simple-calendar use the configured default calendar id; all others
     * keep their own calendarId.
     */
    private fun getCalendarIdForEvent(): Int {
        return if(event.source == "simple-calendar") config.defaultCalendarId else event.calendarId
    }

    private fun findCalendarById(calendars: List<CalDAVCalendar>, calendarId: Int): CalDAVCalendar? {
        return calendars.firstOrNull { it.id == calendarId }
    }

    /**
     * startTimeText shows the end date as weekday, dd/MM/yyyy. The colours are refreshed because
     * the end may now fall before the start.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateEndDate() {
        binding.startTimeText.setText(SimpleDateFormat("EE, dd/MM/yyyy").format(eventEndDateTime.toDate()))
        updateTimeColors()
    }

    /**
     * Reads the contact id and address (data1 of the Email kind) of every email row in the address
     * book.
     */
    private fun loadEmailContacts(): ArrayList<Attendee> {
        val result = ArrayList<Attendee>()
        queryCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, arrayOf("contact_id", "data1"), null, null, null, false) {
            addEmailContact(result, it);
        }
        return result
    }

    /**
     * Starts the save off the UI thread through ensureBackgroundThread and finishEventSaving,
     * after logging whether this was a new or an edited event.
     */
    private fun onEventDone() {
        binding.frameThree.a()
        isEditing = false
        logEvent(if (eventId == 0L) "EVENT_DONE" else "EVENT_DONE_EDIT_TOP" )
        ensureBackgroundThread {
            finishEventSaving(this)
        }
    }

    /**
     * Refreshes both end views; each of them calls updateTimeColors.
     */
    private fun updateDateAndTimeViews() {
        updateEndDate()
        updateEndTime()
    }


    /**
     * endDateText shows the end time of day.
     */
    private fun updateEndTime() {
        binding.endDateText.setText(Formatter.formatTimeOfDay(this, eventEndDateTime))
        updateTimeColors()
    }

    /**
     * One cursor row per structured-name row. In ContactsContract's StructuredName columns, data4,
     * data2, data5, data3 and data6 are prefix, given name, middle name, family name and suffix.
     * addContactAttendee adds one Attendee per phone number of the contact.
     */
    private fun loadContactAttendees(): ArrayList<Attendee> {
        val result = ArrayList<Attendee>()
        queryCursor(
            ContactsContract.Data.CONTENT_URI,
            arrayOf("contact_id", "data4", "data2", "data5", "data3", "data6", "photo_thumb_uri"),
            "mimetype = ?",
            arrayOf("vnd.android.cursor.item/name"),
            null,
            false
        ) {
            addContactAttendee(result, it);
        }
        return result
    }

    // =================================================================================
    // This is the "save" function that finalizes all user changes.
    // =================================================================================
    private fun saveEvent() {
        // Validation comes first: an empty title or a start after the end stops the save with a
        // toast before event is changed.
        val startTS: Long
        val endTS: Long
        val title: String = binding.titleInput.value

        if (title.isEmpty()) {
            toast(R.string.m1)
            runOnUiThread {
                binding.titleInput.requestFocus()
            }
            return
        }
        // getEventTimestamps also applies the time-zone offset and the 23:59:59 end of all-day
        // events.
        val (newStartTS, newEndTS) = getEventTimestamps()
        startTS = newStartTS
        endTS = newEndTS

        if (startTS > endTS) {
            toast(R.string.R)
            return
        }

        // The old source is kept so that a move between the local calendar and a CalDAV calendar
        // can be detected further down.
        val oldSource = event.source
        val uuid: String

        // A stored event keeps its importId. A new one gets the 32 hex characters of a UUID
        // without dashes, followed by the current time in milliseconds.
        if (event.id != null) {
            uuid = event.importId
        } else {
            uuid = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis()
        }

        val newEventTypeId: Long
        // With CalDAV sync on, a non-zero config.lastUsedCaldavCalendarId and a CalDAV calendar
        // chosen, the event type is the one linked to that calendar, falling back to the last
        // local type. A read-only calendar stops the save with a toast; a calendar missing from
        // the list does not.
        if (config.caldavSync && config.lastUsedCaldavCalendarId != 0 && calendarId2 != 0) {
            val foundCalendars = calDAVHelper
                .getCalDAVCalendars("", true)
                .firstOrNull {
                    it.id == calendarId2
                }
            if (foundCalendars != null) {
                if (!foundCalendars.canWrite()) {
                    runOnUiThread {
                        toast(R.string.t0)
                    }
                    return
                }
            }
            val eventSource =
                eventsHelper.getEventTypeWithCalDAVCalendarId(calendarId2)
            newEventTypeId = eventSource?.id ?: config.lastUsedLocalEventTypeId
        } else {
            newEventTypeId = eventTypeId
        }
        val source: String
        // source names where the event is stored: Caldav- plus the calendar id (Caldav-7 for
        // calendar 7), or simple-calendar for local events, whose type is also remembered as
        // lastUsedLocalEventTypeId.
        if (config.caldavSync && calendarId2 != 0) {
            source = "Caldav-" + calendarId2
        } else {
            config.lastUsedLocalEventTypeId = newEventTypeId
            source = "simple-calendar"
        }
        // getReminders has already dropped empty slots and sorted by minutes. For timed events,
        // values below -1 are removed from the highest index down, so a removal never shifts an
        // index still to be checked; sorted [-60, 10] becomes [10]. All-day events keep such
        // values.
        val reminders: ArrayList<Reminder> = getReminders()
        if (!binding.allDaySwitch.isChecked) {
            if ((reminders.getOrNull(2)?.minutes ?: 0) < -1) {
                reminders.removeAt(2)
            }
            if ((reminders.getOrNull(1)?.minutes ?: 0) < -1) {
                reminders.removeAt(1)
            }
            if ((reminders.getOrNull(0)?.minutes ?: 0) < -1) {
                reminders.removeAt(0)
            }
        }
        // Missing slots are refilled with Reminder(-1, 0), so the event gets three minute values,
        // with -1 for unused slots.
        val firstReminder: Reminder = reminders.getOrNull(0) ?: Reminder(-1, 0)
        val secondReminder: Reminder = reminders.getOrNull(1) ?: Reminder(-1, 0)
        val lastReminder: Reminder = reminders.getOrNull(2) ?: Reminder(-1, 0)

        // Reminder types are kept only for CalDAV calendars; local events get type 0 in all three
        // slots.
        colorIndex = if (calendarId2 == 0) {
            0
        } else {
            firstReminder.type
        }
        mRepeatDays = if (calendarId2 == 0) {
            0
        } else {
            secondReminder.type
        }
        mRepeatMonths = if (calendarId2 == 0) {
            0
        } else {
            lastReminder.type
        }
        val uiconfig = config
        // With usePreviousEventReminders, the chosen minutes become the starting values for the
        // next new event, which setupEventViews reads. An empty first slot is stored as 15.
        if (uiconfig.usePreviousEventReminders) {
            uiconfig.lastEventReminderMinutes1 = firstReminder.minutes
            uiconfig.lastEventReminderMinutes2 =
                secondReminder.minutes
            uiconfig.lastEventReminderMinutes3 =
                lastReminder.minutes
            if (uiconfig.lastEventReminderMinutes1 == -1) {
                uiconfig.lastEventReminderMinutes1 = 15
            }
        }
        event.startTS = startTS
        event.endTS = endTS
        event.title = title

        event.description =
            binding.editOne.value
        event.alarmType = alarmType


        event.reminder1Minutes =
            firstReminder.minutes
        event.reminder2Minutes =
            secondReminder.minutes
        event.reminder3Minutes =
            lastReminder.minutes
        event.reminder1Type = colorIndex
        event.reminder2Type =
            mRepeatDays
        event.reminder3Type =
            mRepeatMonths

        event.importId = uuid

        // An event without a time zone gets the device's default zone id.
        val updateTimeZone = if (event.timeZone.isEmpty()) {
            TimeZone.getDefault().id
        } else {
            event.timeZone
        }
        event.timeZone = updateTimeZone
        event.repeatInterval = repeatInterval
        // addBitIf sets flag bit 1 when the all-day switch is on.
        event.flags =
            event.flags.addBitIf(
                binding.allDaySwitch.isChecked, 1
            )
        // A non-repeating event is stored with a limit of 0, whatever repeatLimit holds.
        event.repeatLimit =
            if (event.repeatInterval == 0) 0L else repeatLimit
        event.repeatRule = repeatRule
        // For a new event, the owner of the selected CalDAV calendar is made organiser here; see
        // serializeAttendees.
        event.attendees = serializeAttendees(true)
        event.eventType = newEventTypeId
        event.lastUpdated = System.currentTimeMillis()
        event.source = source
        event.location =
            binding.editTwo.value
        val eventWithType =
            binding.txtAddUrl.value
        // Text that URLUtil does not accept as a URL is turned into a web-search URL with the
        // Uri-encoded text as the query. An empty field leaves event.url unchanged.
        if (eventWithType.isNotEmpty()) {
            val result =
                if (!URLUtil.isValidUrl(eventWithType)) "https://www.google.com/search?q=${Uri.encode(eventWithType)}" else eventWithType
            event.url = result
        }
        // The link is stored only while the meeting switch is on, even if a link was created.
        event.meetingLink = if (binding.switchTwo.isChecked) meetingLink else ""
        event.availability = availability

        if (meetingLink.isNotEmpty()) {
            logEvent(
                "EVENT_MEETING_SAVE_WITH_MEETING"
            )
        }

        logEvent("EVENT_REMINDER_" + firstReminder.minutes)
        logEvent(
            "EVENT_REPEAT_TYPE" + colorIndex
        )

        if (event.id != null) {
            // When a saved event moves to a different source, the id is cleared so that it is
            // stored as new, and the old row is deleted when it is stored. Events from
            // "imported-ics" keep their row.
            if (oldSource != source && oldSource != "imported-ics") {
                replacedEventId = event.id
                event.id = null
            }
        }

        // On API 33 and later, storing requires hasNotificationPermission. Otherwise the
        // permission is requested through permissionLauncher, whose callback stores the event on
        // success; or, when isNotificationPermissionDenied is true, the app-settings dialog is
        // offered and nothing is stored now.
        if (Build.VERSION.SDK_INT >= 33) {
            if (hasNotificationPermission()) {
                storeEvent()
            } else {
                if (!isNotificationPermissionDenied()) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    runOnUiThread {
                        confirmOpenAppSettings()
                    }
                }
            }
        } else {
            storeEvent()
        }
    }

    /**
     * Looks the type up on a background thread and shows its title and colour on the UI thread. An
     * unknown id leaves the views unchanged.
     */
    private fun loadEventTypeAsync() {
        ensureBackgroundThread {
            val eventType = eventTypesDB.getEventTypeWithId(eventTypeId)

            eventType?.let {
                runOnUiThread {
                    binding.labelSixteen.text = it.title
                    binding.iconSlot1.applyColorFilter(it.color)
                }
            }
        }
    }

    /**
     * Non-blank name parts are joined with single spaces, so an empty prefix, given name A, empty
     * middle name and family name B give "A B". The contact's phone rows are then queried, and
     * each phone yields one Attendee, with spaces removed from the number, as long as there is a
     * name or a photo. A contact without phones yields nothing.
     */
    private fun addContactAttendee(contacts: ArrayList<Attendee>, cursor: Cursor) {
        val contactId = cursor.getIntValue("contact_id")
        val prefix = cursor.getStringValue("data4") ?: ""
        val firstName = cursor.getStringValue("data2") ?: ""
        val middleName = cursor.getStringValue("data5") ?: ""
        val surname = cursor.getStringValue("data3") ?: ""
        val suffix = cursor.getStringValue("data6") ?: ""
        val photoUri = cursor.getStringValue("photo_thumb_uri") ?: ""
        val nameComponents = arrayListOf(prefix, firstName, middleName, surname, suffix)
        val fullName = ArrayList<String>()

        for (name in nameComponents) {
            if (name.trim().isNotEmpty()) {
                fullName.add(name)
            }
        }

        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.NUMBER)
        val selection = "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?"
        val selectionArgs = arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        val phoneCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null)

        if (phoneCursor != null && phoneCursor.count > 0) {
            phoneCursor.moveToFirst()
            do {
                val phone = phoneCursor.getStringValue("data1")
                val note = TextUtils.join(" ", fullName).trim()
                if (note.isNotEmpty() || photoUri.isNotEmpty()) {
                    val attendee = Attendee(contactId, note, "", 0, photoUri, false, 0, phone?.replace(" ", "") ?: "")
                    contacts.add(attendee)
                }
            } while (phoneCursor.moveToNext())
        }
        phoneCursor?.close()
    }

    /**
     * Builds Reminder(minutes, type) for each slot, drops empty (-1) slots and sorts by minutes.
     * Minutes 30, -1, 10 give [(10, mRepeatMonths), (30, colorIndex)].
     */
    private fun getReminders(): ArrayList<Reminder> {
        val reminders = arrayListOf(
            Reminder(reminder1Minutes, colorIndex),
            Reminder(reminder2Minutes, mRepeatDays),
            Reminder(reminder3Minutes, mRepeatMonths)
        )
        return reminders.filter { it.minutes != -1 }.sortedBy { it.minutes }.toMutableList() as ArrayList<Reminder>
    }

    // Asks for confirmation before opening the app settings
    private fun confirmOpenAppSettings() {
        ConfirmationDialog(
            this,
            messageId = com.simplemobiletools.commons.R.string.P,
            positive = com.simplemobiletools.commons.R.string.Q,
            negative = 0
        ) { openAppSettings() }
    }

    /**
     * Turns repeatInterval, repeatRule and repeatLimit into the label under the repeat row. Exact
     * intervals of one day, week, month or year are matched first, then multiples of a year, month
     * and week, and finally whole days. Example: 1209600 seconds with no limit matches no exact
     * case and is a multiple of neither a year nor a month, but of a week, so it reads as 2 weeks
     * with F(repeatRule) appended.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getRepeatDescription(): String {
        if (repeatInterval == 0) {
            return getString(R.string.I)
        }

        // The calendar is set to currentDateTime, which onAddRepeatClick sets to the event start,
        // so the monthly weekday text describes the start's weekday and week of month.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, currentDateTime.year)
        calendar.set(Calendar.MONTH, currentDateTime.monthOfYear - 1)
        calendar.set(Calendar.DAY_OF_MONTH, currentDateTime.dayOfMonth)

        // Intervals are in seconds: 86400 a day, 604800 a week, 2592001 a month, 31536000 a year
        var details = ""
        if (repeatInterval % 2592001 == 0) {
            if (repeatRule == 4) {
                val week = calendar[Calendar.WEEK_OF_MONTH]
                val day = getMonthlyWeekdayText(calendar[Calendar.DAY_OF_WEEK], week)
                details = " ($day)"
            }
        } else if (repeatInterval % 604800 == 0) {
            details = F(repeatRule)
        }

        var limitText = ""
        // A positive limit is an end time in epoch seconds, shown as dd/MM/yyyy. A negative limit
        // is a count, so -5 is shown with the plural for 5.
        if (repeatLimit != 0.toLong()) {
            if (repeatLimit > 0) {
                val repeatTill = SimpleDateFormat("dd/MM/yyyy").format(Date(repeatLimit * 1000))
                limitText = getString(R.string.Y0, repeatTill)
            } else {
                val count = (repeatLimit * -1).toInt()
                limitText = resources.getQuantityString(R.plurals.d, count, count)
            }
        }

        return when {
            repeatInterval == 31536000 && repeatLimit == 0L -> getString(R.string.Y)
            repeatInterval == 31536000 && repeatLimit != 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.j, 1)) + limitText
            repeatInterval == 2592001 && repeatLimit == 0L && (repeatRule == 0 || repeatRule == 1) -> getString(R.string.W) + limitText
            repeatInterval == 2592001 && repeatLimit == 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.f, 1)) + details + limitText
            repeatInterval == 2592001 -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.f, 1)) + details + limitText
            // A weekly repeat on the start's weekday alone has the bit 2^(dayOfWeek - 1): Monday
            // gives 1 and Sunday 64. That case gets the plain weekly text.
            repeatInterval == 604800 && repeatLimit == 0L && repeatRule == Math.pow(2.0, (currentDateTime.dayOfWeek - 1.0)).toInt() -> getString(R.string.X)
            repeatInterval == 604800 && repeatLimit == 0L && repeatRule != Math.pow(2.0, (currentDateTime.dayOfWeek - 1.0)).toInt() -> getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, details + limitText)
            )
            repeatInterval == 604800 && repeatLimit != 0L -> getString(R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, details + limitText)
            )
            repeatInterval == 86400 && repeatLimit == 0L -> getString(R.string.V)
            repeatInterval == 86400 && repeatLimit != 0L -> getString(R.string.X0, resources.getQuantityString(
                R.plurals.b, 1)) + limitText
            repeatInterval % 31536000 == 0 && repeatLimit == 0L -> {
                val years = repeatInterval / 31536000
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.j, years, years))
            }
            repeatInterval % 31536000 == 0 && repeatLimit != 0L -> {
                val years = repeatInterval / 31536000
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.j, years, years)) + limitText
            }
            repeatInterval % 2592001 == 0 && repeatLimit == 0L -> {
                val months = repeatInterval / 2592001
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.f, months, months)) + details
            }
            repeatInterval % 2592001 == 0 && repeatLimit != 0L -> {
                val months = repeatInterval / 2592001
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.f, months, months)) + details + limitText
            }
            repeatInterval % 604800 == 0 && repeatLimit == 0L -> {
                val weeks = repeatInterval / 604800
                return getString(R.string.X0, resources.getQuantityString(R.plurals.i, weeks, weeks, details + limitText))
            }
            repeatInterval % 604800 == 0 && repeatLimit != 0L -> {
                val weeks = repeatInterval / 604800
                return getString(R.string.X0, resources.getQuantityString(R.plurals.i, weeks, weeks, details + limitText))
            }
            repeatLimit == 0L -> {
                val days = repeatInterval / 86400
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.b, days, days))
            }
            else -> {
                val days = repeatInterval / 86400
                return getString(R.string.X0, resources.getQuantityString(
                    R.plurals.b, days, days)) + limitText
            }
        }
    }

    /**
     * Picks background colours by theme (the dark theme uses R.color.E for several and R.color.G
     * for rows) and gives the listed text views config.textColor().
     */
    private fun updateColors() {
        val colorPunch = if (config.isDarkTheme()) R.color.E else R.color.n
        val colorBGForm =
            if (config.isDarkTheme()) R.color.E else R.color.M
        val colorBgInput =
            if (config.isDarkTheme()) R.color.E else R.color.l
        val colorRowForm =
            if (config.isDarkTheme()) R.color.G else R.color.C

        arrayOf(
            binding.iconSlot32, binding.iconSlot33, binding.iconSlot27,
            binding.iconSlot28, binding.iconSlot26, binding.iconSlot31,
            binding.iconSlot30, binding.iconSlot19, binding.iconSlot29
        ).forEach { v ->
            v.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    colorPunch
                )
            )
        }

        arrayOf(
            binding.valueFour,
            binding.valueTwo,
            binding.labelThirteen,
            binding.timeZoneText,
            binding.endTimeText,
            binding.labelTwelve,
            binding.endDateText,
            binding.startTimeText,
            binding.valueThree,
            binding.labelEight,
            binding.labelNine,
            binding.labelTen,
            binding.labelEleven,
            binding.labelSix,
            binding.labelFour,
            binding.labelThree,
            binding.editThree,
            binding.valueText,
            binding.startDateText,
            binding.valueFive
        ).forEach { v ->
            v.setTextColor(config.textColor())
        }

        binding.frameSix.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorBGForm
            )
        )
        binding.timeZoneText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.endTimeText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.endDateText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )
        binding.startTimeText.background.a(
            ContextCompat.getColor(
                this,
                colorBgInput
            )
        )

        arrayOf(
            binding.rowSection11,
            binding.rowSection6,
            binding.rowSection7,
            binding.rowSection10,
            binding.rowSection8
        ).forEach { v ->
            v.background.a(
                ContextCompat.getColor(
                    this,
                    colorRowForm
                )
            )
        }
    }

    /**
     * Returns start and end in epoch seconds with seconds and milliseconds dropped. Both zone
     * offsets are taken at System.currentTimeMillis(), and the offset is 0 unless
     * allowChangingTimeZones is on and timeZoneId differs from event.timeZone, ignoring case.
     * Example: an event zone at +2 hours and a selected zone at UTC give (7200000 - 0) / 1000 =
     * 7200, so both timestamps move 7200 seconds earlier.
     */
    private fun getEventTimestamps(): Pair<Long, Long> {
        val useTimezone = config.allowChangingTimeZones

        // Calculate the difference in seconds between event's timezone and the selected timezone (if necessary)
        val timeZoneOffset = if (useTimezone) {
            if (!event.timeZone.equals(timeZoneId, ignoreCase = true)) {
                val selectedTimeZone = timeZoneId.takeIf { it.isNotEmpty() } ?: DateTimeZone.getDefault().id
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
        // duration is kept. An all-day event ends at the last second of its start day
        // (23:59:59), so any end date picked separately is ignored.
        val endDateTime = if (binding.allDaySwitch.isChecked) {
            eventStartDateTime.withTime(23, 59, 59, 999)
        } else {
            eventEndDateTime.withSecondOfMinute(0).withMillisOfSecond(0)
        }
        val endTS = endDateTime.toEpochSeconds() - timeZoneOffset

        // Return the start and end timestamps
        return Pair(startTS, endTS)
    }

    /**
     * Opens the system App info screen for this package, where notifications can be turned on.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName") // This opens the settings for the app
        }
        startActivity(intent)
    }


    /**
     * An empty first slot hides the first reminder row, shows rowSection12 and unchecks
     * switchThree; otherwise the formatted minutes are shown with a capital first letter. Setting
     * isChecked runs switchThree's change listener whenever the state actually changes.
     */
    private fun updateReminder1() {
        if (reminder1Minutes == -1) {
            binding.rowSection9.beGone()
            binding.rowSection12.beVisible()
            binding.switchThree.isChecked = false
        } else {
            binding.rowSection9.beVisible()
            binding.switchThree.isChecked = true
            var reminderLabel = getFormattedMinutes(reminder1Minutes)
            binding.labelNine.text = reminderLabel.replaceFirstChar { it.uppercase() }
        }
    }

    /**
     * Runs on the UI thread, posted by loadEventData. localEventType is the type matching
     * lastUsedLocalEventTypeId, and event is the stored row, or null for a new event. With saved
     * state, onRestoreInstanceState supplies the form values, so setupEditEvent, initFromIntent
     * and updateViews are skipped here. The click listeners capture the event parameter, so
     * reminder buttons start from the loaded row, or from config values when it is null.
     */
    private fun setupEventViews(savedInstanceState: Bundle?, localEventType: EventType?, event: Event?) {

        // Reset the last used local event type unless the given type is a local one
        if (localEventType == null || localEventType.caldavCalendarId != 0) {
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

            calendarId = intent.getLongExtra("event_occurrence_ts", 0L)

            if (savedInstanceState == null) {
                setupEditEvent()  // Populate the UI with event data
            }


            // Set alarm type
            alarmType = this.event.alarmType
            binding.switchOne.isChecked = alarmType == 1

            // Check if it's a duplicate intent
            if (intent.getBooleanExtra("is_duplicate_intent", false)) {
                this.event.id = null
                binding.labelTwo.text = getString(R.string.E0)
                binding.iconSlot2.beGone()
                binding.iconSlot3.beVisible()


            } else {
                // Opening a stored event cancels its pending notification, looked up by event id.
                cancelNotification(this.event.id!!)
            }

            // Set meeting link
            meetingLink = this.event.meetingLink
            binding.switchTwo.isChecked = meetingLink.isNotEmpty()
            binding.labelFive.text = meetingLink
            binding.labelFive.beVisibleIf(meetingLink.isNotEmpty())


        } else {
            // Adding a new event
            binding.labelTwo.text = getString(R.string.E0)
            binding.iconSlot2.beGone()
            binding.iconSlot3.beVisible()

            // Initialize new event object with default values
            this.event = Event(null)


            // Set default reminders based on config
            with(config) {
                // A remembered value of -1 (no reminder) is accepted; anything smaller falls back
                // to the configured default.
                reminder1Minutes = if (usePreviousEventReminders && lastEventReminderMinutes1 >= -1) lastEventReminderMinutes1 else defaultReminder1
                reminder2Minutes = if (usePreviousEventReminders && lastEventReminderMinutes2 >= -1) lastEventReminderMinutes2 else defaultReminder2
                reminder3Minutes = if (usePreviousEventReminders && lastEventReminderMinutes3 >= -1) lastEventReminderMinutes3 else defaultReminder3
            }

            // Update Selected Position
            sharedReminderMinutes = reminder1Minutes
            config.selectedPosition = reminder1Minutes


            // Initialize event data from the intent if no saved state
            if (savedInstanceState == null) {
                initFromIntent() // Initialize event date/time from intent
            }

        }

        // Finalize UI updates once everything is initialized
        if (savedInstanceState == null) {
            updateViews()   // Update UI views after event initialization
            loadEventTypeAsync() // Load and set the event type asynchronously
            setupCalendarPicker()

        }

        // Set up event listeners
        binding.endTimeText.setOnClickListener { onMoreMenuClick(it) }
        // Each date or time view opens the picker for the value it shows: endTimeText holds the
        // start date, timeZoneText the start time, startTimeText the end date and endDateText the
        // end time.
        binding.timeZoneText.setOnClickListener { showTimePicker() }
        binding.startTimeText.setOnClickListener { showEndDatePicker() }
        binding.endDateText.setOnClickListener { showEndTimePicker() }
        binding.allDaySwitch.setOnCheckedChangeListener { _, isChecked -> onAllDayToggle(isChecked) }
        binding.switchThree.setOnCheckedChangeListener { button, isChecked -> onFirstCheckChanged(this, button, isChecked) }
        binding.rowSection14.setOnClickListener { onSwitchRowClick(this, it) }
        binding.rowSection2.setOnClickListener { onToggleRowClick(this, it) }
        binding.switchOne.setOnCheckedChangeListener { button, isChecked -> onSecondCheckChanged(this, button, isChecked) }
        binding.rowSection18.setOnClickListener { onAddRepeatClick(this, it) }
        binding.rowSection9.setOnClickListener { onAddReminderClick(this, event, it) }
        binding.rowSection12.setOnClickListener { onAddReminder2Click(this, event, it) }
        binding.rowSection17.setOnClickListener { onAddReminder3Click(this, event, it) }
        binding.rowSection1.setOnClickListener { onEventActionClick(this, event, it) }
        binding.rowSection19.setOnClickListener { onChangeTagClick(this, it) }
        // The all-day switch is set after its listener is installed, so an all-day event runs
        // onAllDayToggle(true) here.
        binding.allDaySwitch.apply {
            isChecked = (this@EventActivity.event.flags and Event.FLAG_ALL_DAY) != 0
            jumpDrawablesToCurrentState() // Ensure switch state is set properly
        }
        binding.reminderSection.setOnClickListener { toggleAllDay(this, it) }
        binding.rowSection13.setOnClickListener { onMeetingToggleClicked(this, it) }


        updateColors()

        // From here on, onSaveInstanceState stores the form.
        hasChanges = true  // Setup is complete
    }


    // Set reminder rule
    private fun setReminderRule(rule: Int) {
        repeatRule = rule
    }

    /**
     * The second row shows only when both the first and the second slot are filled.
     */
    private fun updateReminder2() {
        if (reminder2Minutes == -1 || reminder1Minutes == -1) {
            binding.rowSection12.beGone()
        } else {
            binding.rowSection12.beVisible()
            var reminderLabel = getFormattedMinutes(reminder2Minutes)
            binding.labelTen.text = reminderLabel.replaceFirstChar { it.uppercase() }
        }
    }

    // Set up click listener for more options.
    private fun onMoreMenuClick(view: View) {
        showDatePicker()
    }



    /**
     * A non-zero occurrence timestamp (calendarId) replaces the stored start, and the stored
     * duration is kept: a one-hour event opened at occurrence T shows T to T + 3600. With
     * useEventTimeZone the times are shown in the event's zone, and an invalid zone id falls back
     * to local times.
     */
    private fun setupEditEvent() {
        var startTS = calendarId
        if (startTS == 0L) startTS = event.startTS
        val originalDuration = event.endTS - event.startTS

        createdTimestamp = startTS
        val endTS = originalDuration + startTS
        mEndTimestamp = endTS

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.labelTwo.setText(getString(R.string.edit_event))

        binding.iconSlot2.e()
        binding.iconSlot3.a()

        val color = if (config.isDarkTheme)
        {
            R.color.icon_color_dark
        } else
        {  R.color.icon_color_light }

        binding.iconSlot2.a(ContextCompat.getColor(this, color))

        timeZoneId = event.timeZone
        if (config.useEventTimeZone) {
            try {
                eventStartDateTime = Formatter.getLocalDateTime(startTS)
                    .withZone(DateTimeZone.forID(timeZoneId))
                eventEndDateTime = Formatter.getLocalDateTime(endTS)
                    .withZone(DateTimeZone.forID(timeZoneId))
            } catch (e: Exception) {
                W(e)
                eventStartDateTime = Formatter.getLocalDateTime(startTS)
                eventEndDateTime = Formatter.getLocalDateTime(endTS)
            }
        } else {
            eventStartDateTime = Formatter.getLocalDateTime(startTS)
            eventEndDateTime = Formatter.getLocalDateTime(endTS)
        }

        binding.titleInput.setText(event.title)
        binding.editOne.setText(event.description)
        binding.editTwo.setText(event.location)
        binding.editThree.setText(event.repeatText)

        alarmType = event.alarmType
        reminder1Minutes = event.reminder1Minutes
        reminder2Minutes = event.reminder2Minutes
        reminder3Minutes = event.reminder3Minutes
        colorIndex = event.colorIndex
        mRepeatDays = event.repeatDays
        mRepeatMonths = event.repeatMonths
        repeatInterval = event.repeatInterval
        repeatLimit = event.repeatLimit
        repeatRule = event.repeatRule

        calendarId2 = event.calendarId
        eventTypeId = event.eventType
        availability = event.availability

        currentRepeat = event.repeatText

        val token = object : TypeToken<ArrayList<Attendee>>() {}.type
        // Gson returns null for a null or empty JSON string, so an empty list is used instead.
        attendees = Gson().fromJson(event.attendees, token) ?: ArrayList()

        // Appends the parsed attendees to sharedAttendees and redraws them.
        runAttendeeUpdate()

        binding.iconSlot2.setOnClickListener {
            showOptionsMenu()
        }
    }

    /**
     * The third row shows only when all three slots are filled. Otherwise repeatSection follows
     * switchThree, getting e() while the switch is checked and a() when it is not.
     */
    private fun updateReminderViews() {
        if (reminder3Minutes == -1 || reminder1Minutes == -1 || reminder2Minutes == -1) {
            binding.rowSection3.a()
            if (binding.switchThree.isChecked) binding.repeatSection.e() else binding.repeatSection.a()
        } else {
            binding.rowSection3.e()
            binding.repeatSection.a()

            var reminderText = m(reminder3Minutes)
            if (reminderText.isNotEmpty()) {
                reminderText = reminderText[0].uppercase() + reminderText.substring(1)
            }
            binding.labelEleven.text = reminderText
        }
    }

    /**
     * endTimeText shows the start date as weekday, dd/MM/yyyy.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateStartDateText() {
        val dateFormats = SimpleDateFormat("EE, dd/MM/yyyy")
        binding.endTimeText.text = dateFormats.format(eventStartDateTime.toDate())
        // Both the date and time updates call updateTimeColors, so updateStartDateTimeViews
        // triggers it twice.
        updateTimeColors()
    }

    /**
     * Opens on the current end date. The choice goes through endDateListener to setEventDate with
     * isStart false, which leaves the start unchanged.
     */
    private fun showEndDatePicker() {
        O()
        val style = if (config.isDarkTheme) R.style.PickerDialogDark else R.style.PickerDialogLight
        DatePickerDialog(this, style, endDateListener, eventEndDateTime.year, eventEndDateTime.monthOfYear - 1, eventEndDateTime.dayOfMonth).apply {
            datePicker.firstDayOfWeek = if (this@EventActivity.config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        }.show()
    }

    private fun updateStartDateTimeViews() {
        updateStartDateText()
        updateStartTimeText()
    }

    /**
     * Uses the light picker style in both themes, unlike the date pickers.
     */
    private fun showEndTimePicker() {
        O()
        val hours = eventEndDateTime.hourOfDay
        val minutes = eventEndDateTime.minuteOfHour

        TimePickerDialog(this, R.style.PickerDialogLight, endTimeListener, hours, minutes, config.use24HourFormat).show()
    }

    /**
     * timeZoneText shows the start time of day.
     */
    private fun updateStartTimeText() {
        binding.timeZoneText.text = Formatter.formatTimeOfDay(this, eventStartDateTime)
        updateTimeColors()
    }

    /**
     * Used for new events only. calendarId2 starts at the configured default calendar only when
     * that calendar is in config.calendarIds; otherwise the local calendar is used.
     */
    private fun initFromIntent() {
        g0(binding.titleInput)
        calendarId2 = if (config.isDefaultCalendarSet && config.calendarIds.contains(config.defaultCalendarId)) {
            config.defaultCalendarId
        } else 0
        // Edit and insert intents carry begin and end times in milliseconds, plus optional
        // all-day, title, location and description extras (the CalendarContract keys other apps
        // send). Any other launch supplies only a start
        // timestamp.
        if (intent.action == Intent.ACTION_EDIT || intent.action == Intent.ACTION_INSERT) {
            // The intent timestamps are in milliseconds, the formatter takes seconds
            val begin = intent.getLongExtra("beginTime", System.currentTimeMillis())
            val end = intent.getLongExtra("endTime", System.currentTimeMillis())

            eventStartDateTime = Formatter.getLocalDateTime(begin / 1000L)
            eventEndDateTime = Formatter.getLocalDateTime(end / 1000L)
            val allDay = intent.getBooleanExtra("allDay", false)

            if (allDay) {
                // mark the event as all-day
                event.flags = event.flags or Event.FLAG_ALL_DAY
                binding.allDaySwitch.setChecked(allDay)
                onAllDayToggle(allDay)

            }

            val title = intent.getStringExtra("title")


            val location = intent.getStringExtra("eventLocation")
            val description = intent.getStringExtra("description")


            binding.titleInput.setText(title)
            binding.editTwo.setText(location)
            binding.editOne.setText(description)
            // Make links in the description clickable, if there are any

            if (binding.editOne.a().isNotEmpty()) {
                binding.editOne.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // new_event_start_ts is in seconds; without the extra, startTS is 0. A new event
            // starts one hour long.
            val startTS = intent.getLongExtra("new_event_start_ts", 0L)
            eventStartDateTime = Formatter.getLocalDateTime(startTS)
            eventEndDateTime = eventStartDateTime.plusHours(1)
        }

        // Copies the times into event before adjustEndTime, so event already holds the start the
        // form shows.
        updateEventFromFields()
        adjustEndTime()
    }
    /**
     * Refreshes the repeat label, the reminder rows and all four date and time views from the
     * fields.
     */
    private fun updateViews() {
        binding.labelFifteen.text = getRepeatDescription()
        refreshReminders()
        updateStartDateTimeViews()
        updateDateAndTimeViews()

    }

    /**
     * Opens on the current start date; the week starts on Sunday or Monday according to
     * config.isSundayFirst.
     */
    private fun showDatePicker() {
        O()
        DatePickerDialog(
            this,
            if (config.isDarkTheme) R.style.PickerDialogDark else R.style.PickerDialogLight,
            startDateListener,
            eventStartDateTime.year,
            eventStartDateTime.monthOfYear - 1,
            eventStartDateTime.dayOfMonth
        ).apply {
            datePicker.firstDayOfWeek = if (config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
            show()
        }
    }

    private fun updateIconColors() {
        binding.iconSlot4.a(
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

    /**
     * Opens on the current start time and reports it through startTimeListener to setEventTime,
     * which moves the end with it.
     */
    private fun showTimePicker() {
        O()
        TimePickerDialog(
            this,
            R.style.PickerDialogLight,
            startTimeListener,
            eventStartDateTime.hourOfDay,
            eventStartDateTime.minuteOfHour,
            config.is24HourFormat
        ).show()
    }


    /**
     * shareEvents takes the ids of stored events; the id is asserted non-null here.
     */
    private fun shareEvent() {
        logEvent("EVENT_SHARE")
        shareEvents(arrayListOf(event.id!!))
    }

    /**
     * Posts finishWithScrollTarget to the UI thread, because its callers include eventsHelper
     * callbacks and loadEventData, which runs inside b.
     */
    private fun refreshEventUi() {
        runOnUiThread {
            finishWithScrollTarget()
        }
    }

    /**
     * Back and the discard icon both end up here; confirming the dialog calls onDiscard.
     */
    private fun showDiscardDialog(){
        binding.frameThree.a()
        isEditing = false
        if (discardDialog != null) {
            discardDialog!!.show()
        } else {
            DiscardEditDialog(this, this, adManager, true, this).show()
        }
    }

    /**
     * Choice 0 records an exception at calendarId and stores the edited occurrence as its own
     * non-repeating event, linked by parentId. Choice 1 calls addEventRepeatLimit at the
     * occurrence and inserts the edited event as a new row with its repeat settings. Choice 2
     * replaces the series through applyToAllOccurrences. Every path closes the screen through
     * refreshEventUi.
     */
    private fun showEditRepeatingEventDialog() {
        EditRepeatingEventDialog(this) { choice ->
            O()
            when (choice) {
                0 -> b {
                    // detach this occurrence into a standalone event
                    eventsHelper.addEventRepetitionException(event.id!!, calendarId, true)
                    event.parentId = event.id!!
                    event.id = null
                    event.repeatRule = 0
                    event.repeatInterval = 0
                    event.repeatLimit = 0L
                    eventsHelper.insertEvent(event, true, true) { refreshEventUi() }
                }
                1 -> b {
                    eventsHelper.addEventRepeatLimit(event.id!!, calendarId)
                    event.id = null
                    eventsHelper.insertEvent(event, true, true) { refreshEventUi() }
                }
                2 -> b { applyToAllOccurrences(this) }
            }
        }
    }

    /**
     * A null attendee adds no row. An empty name, number or email makes the code call a() on that
     * text view instead of setting its text.
     */
    @SuppressLint("SetTextI18n")
    private fun addAttendeeView(attendee: Attendee?) {
        if (attendee != null) {
            val itemBinding = ItemPeopleInfoEventBinding.inflate(layoutInflater, binding.rowSection15, false)
            if (attendee.name.isNotEmpty()) {
                itemBinding.tvEventQuantity.text = attendee.name
            } else {
                itemBinding.tvEventQuantity.a()
            }
            itemBinding.tvEventQuantity.setTextColor(config.textColor)
            itemBinding.tvEventQuantity0.setTextColor(config.textColor)
            itemBinding.tvEventQuantity1.setTextColor(config.textColor)
            if (attendee.number.isNotEmpty()) {
                itemBinding.tvEventQuantity0.text = attendee.number
            } else {
                itemBinding.tvEventQuantity0.a()
            }
            if (attendee.email.isNotEmpty()) {
                itemBinding.tvEventQuantity1.text = attendee.email
            } else {
                itemBinding.tvEventQuantity1.a()
            }
            binding.rowSection15.addView(itemBinding.root)
        }
        if (!O(5)) {
            v(5) { noOpCallback(it) }
        }
    }

    override fun onDiscard() {
        logEvent("EVENT_BACK_CONFIRM")
        finish()
    }

    /**
     * Back logs the tap and shows the discard dialog instead of finishing.
     */
    override fun onBackPressed() {
        logEvent(if (eventId == 0L) "EVENT_BACK" else "EVENT_BACK_EDIT")
        showDiscardDialog()
    }

    /**
     * Order matters: binding comes first, then setupAds so that adManager exists for the lifecycle
     * hooks, then loading starts inside b, and setupEventViews follows later on the UI thread.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These characters are Base64 text, which is decoded below and compared with packageName;
        // a mismatch calls finish and onCreate carries on to the end.
        val encoded = charArrayOf('Y', '2', '9', 't', 'L', 'n', 'N', 't', 'Y', 'X', 'J', '0', 'Y', '2', 'F', 's', 'Z', 'W', '5', 'k', 'Y', 'X', 'I', 'u', 'Y', 'n', 'V', 'z', 'a', 'W', '5', 'l', 'c', '3', 'N', 'j', 'Y', 'W', 'x', 'l', 'b', 'm', 'R', 'h', 'c', 'n', 'M', 'u', 'Y', '2', 'F', 's', 'Z', 'W', '5', 'k', 'Y', 'X', 'I', '=')
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.iconSlot7.setOnApplyWindowInsetsListener { view, windowInsets ->
                return@setOnApplyWindowInsetsListener onWindowInsets(this, view, windowInsets)
            }
        } else {
            registerLayoutListener()
        }
        // Cleared so that an invitation prepared by an earlier editor is not offered after this
        // one finishes.
        shareIntent = null
        supportActionBar?.hide()
        // Reset so that a reminder screen opened before setup starts from the configured first
        // reminder.
        sharedReminderMinutes = config.defaultReminder1()
        // Closes the screen when the package name is not the expected one
        val decoded = String(Base64.decode(String(encoded), 0), StandardCharsets.UTF_8)
        if (packageName != decoded) {
            finish()
        }
        setupAds()
        // An early value so the lateinit is set; setupEditEvent, initFromIntent or
        // onRestoreInstanceState replaces it.
        eventStartDateTime = Formatter.getLocalDateTime(System.currentTimeMillis())
        if (u()) {
            return
        }
        updateIconColors()
        binding.g.setTextColor(config.textColor)
        binding.u0.setTextColor(config.textColor)
        binding.t0.setTextColor(config.textColor)
        binding.w0.setTextColor(config.textColor)
        binding.allDaySwitch.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        binding.switchOne.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        binding.x0.text = "${getString(com.simplemobiletools.commons.R.string.a)} ${getString(R.string.V0).lowercase(Locale.ROOT)}"
        binding.switchTwo.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))
        binding.switchThree.r(ContextCompat.getColor(this, R.color.c), ContextCompat.getColor(this, R.color.c))

        val intent = intent ?: return

        adjustedPrimaryColor = c()
        isEditing = O(5)
        eventId = intent.getLongExtra("event_id", 0)

        logEvent(if (eventId == 0L) "EVENT_ACTIVITY_NEW" else "EVENT_ACTIVITY_EDIT")

        // loadEventData reads the databases and then posts setupEventViews to the UI thread.
        b {
            loadEventData(this, savedInstanceState)
        }

        binding.iconSlot10.setOnClickListener { onAddDescriptionClick(this, it) }
        binding.iconSlot5.setOnClickListener { onAddLocationClick(this, it) }
        binding.iconSlot11.setOnClickListener { onAddUrlClick(this, it) }
        binding.iconSlot12.setOnClickListener { onAddPeopleClick(this, it) }
        binding.iconSlot13.setOnClickListener { onAddAttendeeClick(this, it) }
        binding.iconSlot4.setOnClickListener { onDiscardMenuClick(this, it) }
    }

    /**
     * Without START_TS nothing was saved, because hasChanges was false, so the screen closes
     * instead of restoring a partial form.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        if (!savedInstanceState.containsKey("START_TS")) {
            O()
            finish()
            return
        }

        // Values come back in the units they were saved in, with the timestamps in epoch seconds.
        // The attendee JSON is parsed again, and runAttendeeUpdate appends it to sharedAttendees.
        event = savedInstanceState.getSerializable("EVENT") as Event
        eventStartDateTime = Formatter.getLocalDateTime(savedInstanceState.getLong("START_TS"))
        eventEndDateTime = Formatter.getLocalDateTime(savedInstanceState.getLong("END_TS"))
        event.timeZone = savedInstanceState.getString("time_zone") ?: TimeZone.getDefault().id

        reminder1Minutes = savedInstanceState.getInt("REMINDER_1_MINUTES")
        reminder2Minutes = savedInstanceState.getInt("REMINDER_2_MINUTES")
        reminder3Minutes = savedInstanceState.getInt("REMINDER_3_MINUTES")
        colorIndex = savedInstanceState.getInt("REMINDER_1_TYPE")
        mRepeatDays = savedInstanceState.getInt("REMINDER_2_TYPE")
        mRepeatMonths = savedInstanceState.getInt("REMINDER_3_TYPE")
        availability = savedInstanceState.getInt("AVAILABILITY")
        repeatInterval = savedInstanceState.getInt("REPEAT_INTERVAL")
        repeatRule = savedInstanceState.getInt("REPEAT_RULE")
        repeatLimit = savedInstanceState.getLong("REPEAT_LIMIT")
        currentRepeat = savedInstanceState.getString("URL")!!
        alarmType = savedInstanceState.getInt("ALARM")

        val type = object : com.google.gson.reflect.TypeToken<ArrayList<Attendee>>() {}.type
        attendees = Gson().fromJson(savedInstanceState.getString("ATTENDEES"), type) ?: ArrayList()

        eventTypeId = savedInstanceState.getLong("EVENT_TYPE_ID")
        calendarId2 = savedInstanceState.getInt("EVENT_CALENDAR_ID")
        meetingLink = savedInstanceState.getString("MEETING_LINK")!!

        updateViews()
        loadEventTypeAsync()
        setupCalendarPicker()
        runAttendeeUpdate()
    }

    /**
     * Re-reads the calendar list on every resume, so calendars made writable or visible elsewhere
     * show up.
     */
    override fun onResume() {
        super.onResume()
        setupCalendarPicker()
    }

    /**
     * The keys must match onRestoreInstanceState: the reminder types go under REMINDER_n_TYPE and
     * the repeat text under URL.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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

    companion object {

        /**
         * The three add-field buttons each log the tap and pass their input field to g0.
         */
        private fun onAddDescriptionClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_DESCRIPTION")
            with(activity) { g0(binding.editOne) }
        }

        private fun onAddLocationClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_LOCATION")
            with(activity) { g0(binding.editTwo) }
        }

        private fun onAddUrlClick(activity: EventActivity, view: View) {
            logEvent(activity, "EVENT_ADD_URL")
            with(activity) { g0(binding.txtAddUrl) }
        }

        /**
         * openAddPeople runs at once when O(5) is true; otherwise it runs only if the v(5)
         * callback reports true.
         */
        private fun onAddPeopleClick(activity: EventActivity, view: View) {
            if (activity.O(5)) {
                activity.openAddPeople()
            } else {
                activity.v(5) { if (it) activity.openAddPeople() }
            }
        }

        /**
         * Retries the whole link creation once the user has granted access; any other result
         * leaves the meeting switch as it was.
         */
        private fun onMeetingResult(activity: EventActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.createGoogleMeetLink()
            }
        }

        private fun onDiscardMenuClick(activity: EventActivity, view: View) =
            activity.showDiscardDialog()

        /**
         * Runs inside b. A non-zero eventId with no stored row closes the screen through
         * refreshEventUi. Otherwise setupEventViews is posted to the UI thread and is skipped if
         * the activity has started finishing or has been destroyed by then.
         */
        private fun loadEventData(activity: EventActivity, savedInstanceState: Bundle?) {
            activity.eventTypes = activity.eventTypesDb().getAll().toMutableList() as ArrayList<EventType>
            val event = activity.eventsDb().getEventById(activity.eventId)
            activity.originalEvent = event
            if (activity.eventId != 0L && event == null) {
                activity.O()
                activity.refreshEventUi()
                return
            }

            val eventType =
                    activity.eventTypes.find { it.id == activity.config.lastUsedLocalEventTypeId }

            activity.runOnUiThread {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.setupEventViews(savedInstanceState, eventType, event)
                }
            }
        }

        /**
         * On API 30 and later, the keyboard height from the IME insets becomes bottom padding on
         * frameSix, and the insets are returned unconsumed.
         */
        private fun onWindowInsets(activity: EventActivity, view: View, insets: WindowInsets): WindowInsets {
            val keyboardInsets = insets.getInsets(WindowInsets.Type.ime())
            activity.binding.frameSix.setPadding(0, 0, 0, keyboardInsets.bottom)
            return insets
        }

        private fun hideLoadingFrame(activity: EventActivity) {
            activity.binding.frameOne.a()
        }


        /**
         * Redraws the attendee rows from sharedAttendees, first copying photo and number from an
         * address-book entry that has the same non-empty email and a photo. attendees2 entries
         * have an email only where fillAttendeeEmails found one.
         */
        fun showAttendees(eventActivity: EventActivity) {
                eventActivity.binding.rowSection16.removeAllViews()
                sharedAttendees.forEach { attendee ->
                    eventActivity.attendees2.firstOrNull { attendee2 ->
                        attendee2.email.isNotEmpty() && attendee2.email == attendee.email && attendee2.photoUri.isNotEmpty()
                    }?.let { attendee2 ->
                        attendee.photoUri = attendee2.photoUri
                        attendee.number = attendee2.number
                    }
                    eventActivity.addAttendeeView(attendee)
                }
                eventActivity.binding.apply {

                    txtCountPeople.f(sharedAttendees.size > 0)
                    rowSection16.f(sharedAttendees.size > 0)
                    iconSlot14.f(sharedAttendees.size > 0)
                    txtCountPeople.text = sharedAttendees.size.toString()
                }
        }

        fun finishActivity(eventActivity: EventActivity){
            eventActivity.O()
            eventActivity.finish()
        }




        /**
         * Tapping iconSlot13 starts the save through onEventDone.
         */
        private fun onAddAttendeeClick(eventActivity: EventActivity, view: View) {
            eventActivity.onEventDone()
        }


        private fun onReminderSettingsResult(eventActivity: EventActivity, result: ActivityResult?) {
            result?.let {
                // SetReminderActivity returns the minutes in sharedReminderMinutes, and each result code
                // fills one of the three reminder slots. A null result or any
                // other code leaves the reminders unchanged.
                when (it.resultCode) {
                    1214 -> {
                        eventActivity.reminder1Minutes = sharedReminderMinutes
                        eventActivity.refreshReminders()
                    }

                    12142 -> {
                        eventActivity.reminder2Minutes = sharedReminderMinutes
                        eventActivity.refreshReminders()
                    }

                    12143 -> {
                        eventActivity.reminder3Minutes = sharedReminderMinutes
                        eventActivity.refreshReminders()
                    }
                }
            }
        }

        private fun applyEventAction(i: Int, eventActivity: EventActivity) {
            // 0 deletes only this occurrence, 1 deletes this and future occurrences, and 2 deletes
            // the whole event. Any other value deletes nothing but still finishes. A null event id
            // throws.
            when (i) {
                1 -> eventActivity.eventsHelper.deleteFutureOccurrences(
                    eventActivity.event.id!!,
                    eventActivity.calendarId,
                    true
                )

                0 -> eventActivity.eventsHelper.deleteOccurrence(
                    eventActivity.event.id!!,
                    eventActivity.calendarId
                )

                2 -> eventActivity.eventsHelper.deleteEvent(eventActivity.event.id!!, true)
            }
            eventActivity.runOnUiThread {
                finishActivity(eventActivity)
            }
        }


        /**
         * Example: a screen height of 2000 px and a visible bottom of 1300 give 700, which is
         * above 240, so the padding becomes 700 minus w().toPixelsRaw(). A gap of 200 stays under
         * the threshold and clears the padding.
         */
        private fun adjustPaddingForKeyboard(activity: EventActivity) {
            val rootView = activity.binding.frameSix
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = activity.D().y
            val keypadHeight = screenHeight - rect.bottom
            // A gap of more than 12% of the screen is taken to be the soft keyboard
            if (keypadHeight > screenHeight * 0.12) {
                rootView.setPadding(0, 0, 0, keypadHeight - activity.w().toPixelsRaw())
            } else {
                rootView.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * Redraws and relabels on the UI thread; any other result code leaves the list as shown.
         */
        private fun onAttendeesActivityResult(activity: EventActivity, result: ActivityResult?) {
            if  (result == null || result.resultCode != REQUEST_ATTENDEES){ return  }
            activity.runOnUiThread {
                refreshAttendeeViews(activity)
                activity.updateAttendeesLabel()
            }
        }

        private fun applyCalendarSelectionOnUi(activity: EventActivity, calendar: CalDAVCalendar) {
            activity.runOnUiThread {
                showCalendarName(activity, calendar)
            }
        }

        /**
         * Like showAttendees, but without merging photos and numbers from the address book.
         */
        private fun refreshAttendeeViews(activity: EventActivity) {
            activity.binding.rowSection16.removeAllViews()
            sharedAttendees.forEach {
                activity.addAttendeeView(it)
            }
            activity.binding.txtCountPeople.f(sharedAttendees.size > 0)
            activity.binding.rowSection16.f(sharedAttendees.size > 0)
            activity.binding.iconSlot14.f(sharedAttendees.size > 0)
            activity.binding.txtCountPeople.setText("${sharedAttendees.size}")
        }

        /**
         * Writes the calendar's display name into startDateText, the view that shows the
         * local-calendar label when no CalDAV calendar is selected.
         */
        private fun showCalendarName(activity: EventActivity, calendar: CalDAVCalendar) {
            activity.binding.startDateText.setText(calendar.displayName)
            activity.binding.attendeeSection
        }

        private fun onActivityResult(activity: EventActivity, result: ActivityResult?) {
            // Only result code 1124 from the repeat screen updates the repeat settings; other
            // results leave them unchanged.
            if  (result == null || result.resultCode != 1124){ return  }
            activity.repeatInterval = sharedRepeatInterval
            activity.repeatRule = sharedRepeatRule
            activity.repeatLimit = sharedRepeatLimit
            // The label is rebuilt from the new values right away; they reach the event only when
            // it is saved.
            activity.binding.labelFifteen.setText(activity.getRepeatDescription())
        }

        private fun finishEventSaving(activity: EventActivity) {
            activity.saveEvent()
        }

        /**
         * Each email row becomes an Attendee with no name; rows for which d returns null are
         * skipped.
         */
        private fun addEmailContact(contacts: ArrayList<Attendee>, cursor: Cursor) {
            val id = cursor.a("contact_id")
            val email = cursor.d("data1") ?: return
            contacts.add(Attendee(id, "", email, 0, "", false, 0))
        }

        private fun onFirstCheckChanged(activity: EventActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            activity.onReminderToggle(isChecked)
        }

        /**
         * Tapping a row toggles its switch, and the switch's own listener does the work.
         */
        private fun onToggleRowClick(activity: EventActivity, view: View) {
            activity.binding.switchOne.toggle()

        }

        private fun onSecondCheckChanged(activity: EventActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            activity.onAlarmToggle(isChecked)
        }

        private fun onSwitchRowClick(activity: EventActivity, view: View) {
            activity.binding.switchThree.toggle()
        }

        private fun onAddRepeatClick(activity: EventActivity, view: View) {
            activity.logEvent("EVENT_ADD_REPEAT")
            val intent = Intent(activity, SetRepeatsActivity::class.java)
            // The repeat screen gets its repeat interval and start time through shared top-level
            // values, set before launch. Only the current repeat text travels as an extra.
            sharedRepeatInterval = activity.repeatInterval
            sharedRepeatRule = activity.repeatRule
            sharedRepeatLimit = activity.repeatLimit
            intent.putExtra("PARAM_CURRENT_REPEAT", activity.binding.labelFifteen.text.toString())
            // getRepeatDescription later reads currentDateTime, so it must hold the event start at
            // this point.
            currentDateTime = activity.eventStartDateTime
            activity.calendarResultLauncher.launch(intent)
        }

        /**
         * When notifications are allowed, opens the reminder screen preset to the stored event's
         * first reminder, not the one edited in the form, or to the configured default when event
         * is null for a new event. Result code 1214 then writes slot one.
         */
        private fun onAddReminderClick(
            activity: EventActivity,
            event: Event?,
            view: View?
        ) {
            activity.logEvent("EVENT_ADD_REMINDER")
            activity.runIfNotificationsEnabled {
                sharedReminderMinutes = event?.reminder1Minutes ?: activity.config.defaultReminder1

                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                pendingIntent.putExtra("SET_REMINDER_1", true)
               activity.reminderLauncher.launch(pendingIntent)
            }

        }

        /**
         * Same as the first slot, for slot two and result code 12142.
         */
        private fun onAddReminder2Click(activity: EventActivity, event: Event?, view: View?) {
            activity.logEvent("EVENT_ADD_REMINDER_2")
            activity.runIfNotificationsEnabled {
                sharedReminderMinutes = event?.reminder2Minutes ?: activity.config.defaultReminder2
                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                pendingIntent.putExtra("SET_REMINDER_2", true)
               activity.reminderLauncher.launch(pendingIntent)
            }
        }

        private fun onAddReminder3Click(activity: EventActivity, event: Event?, view: View?) {
            activity.logEvent("EVENT_ADD_REMINDER_3")
            activity.runIfNotificationsEnabled {
                sharedReminderMinutes = event?.reminder3Minutes ?: activity.config.defaultReminder3

                val pendingIntent = Intent(activity, SetReminderActivity::class.java)
                pendingIntent.putExtra("SET_REMINDER_3", true)
               activity.reminderLauncher.launch(pendingIntent)
            }

        }

        /**
         * Routes the add-reminder row through the notification check to addReminderForEvent.
         */
        private fun onEventActionClick(activity: EventActivity, event: Event?, view: View?) {
            activity.runIfNotificationsEnabled {
                addReminderForEvent(activity, event)
            }
        }


        private fun noOpCallback(exists: Boolean) {}

        private fun onSaveComplete(eventActivity: EventActivity) {
            eventActivity.refreshEventUi()
        }

        /**
         * Deletes the whole stored series, then writes the edited event through insertOrUpdate,
         * whose callback closes the screen. event.id is still set during that write.
         */
        private fun applyToAllOccurrences(eventActivity: EventActivity) {
            eventActivity.eventsHelper.deleteEvent(eventActivity.event.id!!, true)
            eventActivity.eventsHelper.insertOrUpdate(eventActivity.event, true, true) {
                onSaveComplete(eventActivity)
            }
        }

        /**
         * Opens the reminder screen for the first empty slot: with the first slot set and the
         * second empty, slot two is edited. When all three are set, slot three is edited again.
         * The starting value comes from the stored event, or from the config default when event is
         * null.
         */
        private fun addReminderForEvent(eventActivity: EventActivity, event: Event?) {
            if (eventActivity.reminder1Minutes == -1) {
                eventActivity.logEvent("EVENT_ADD_REMINDER")
                // sharedReminderMinutes is the value the reminder screen starts from: the event's own value,
                // else the configured default. Unset (-1) or 0 becomes 15.
                sharedReminderMinutes = event?.reminder1Minutes ?: eventActivity.config.defaultReminder1()
                if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
                    sharedReminderMinutes = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_1", true)
                eventActivity.reminderLauncher.launch(intent)
            } else if (eventActivity.reminder2Minutes == -1) {
                eventActivity.logEvent("EVENT_ADD_REMINDER_2")
                sharedReminderMinutes = event?.reminder2Minutes ?: eventActivity.config.defaultReminder2()
                if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
                    sharedReminderMinutes = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_2", true)
                eventActivity.reminderLauncher.launch(intent)
            } else {
                eventActivity.logEvent("EVENT_ADD_REMINDER_3")
                sharedReminderMinutes = event?.reminder3Minutes ?: eventActivity.config.defaultReminder3()
                if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
                    sharedReminderMinutes = 15
                }
                val intent = Intent(eventActivity, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_3", true)
                eventActivity.reminderLauncher.launch(intent)
            }
        }

        /**
         * Ignored unless the local calendar is selected, because saveEvent takes a CalDAV event's
         * type from its calendar.
         */
        private fun onChangeTagClick(eventActivity: EventActivity, view: View) {
            if (eventActivity.canChangeTag) {
                eventActivity.logEvent("EVENT_CHANGE_TAG")
                eventActivity.showEventTypeDialog()
            }
        }
    }
}
