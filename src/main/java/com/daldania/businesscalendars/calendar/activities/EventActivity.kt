package com.daldania.businesscalendars.calendar.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationManagerCompat

import com.core.adslib.sdk.AdManager
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.services.calendar.model.ConferenceData
import com.google.api.services.calendar.model.ConferenceSolutionKey
import com.google.api.services.calendar.model.CreateConferenceRequest
import com.google.api.services.calendar.model.EventDateTime
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectEventTypeDialog
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.loadBannerAd
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.daldania.businesscalendars.calendar.models.Attendee
import java.util.Calendar
import java.util.UUID

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {


     private var isDarkStyle =  false

     private var hasUnsavedChanges = false

     private var availability = Attendee.NO_STATUS

     private lateinit var event: Event

     private lateinit var adManager: AdManager

     private lateinit var googleCalendarHelper: GoogleCalendarHelper


     private lateinit var binding:ActivityEventNewBinding
     private var isEditing = false
     private var hasChanges2 = false

     private var alarmType = AlarmInitType.EVENT
     /**
      * -1 is the starting value for each reminder slot, and also the fallback when a result lacks
      * a slot.
      */
     private var reminder1Minutes = -1
     private var reminder2Minutes = -1
     private var reminder3Minutes = -1
     private var colorIndex = 0


     private var meetingLink: String = ""

     /**
      * Defaults to the device's current zone id.
      */
     private var timeZoneId = DateTimeZone.getDefault().id



    private val reminderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onReminderSettingsResult(this, result)
    }

    private val calendarResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(this,result)
    }



    private val authRecoveryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAuthRecoveryResult(this,result)
    }

    /**
     * adManager is lateinit, so setupAds must run before the first resume, pause or destroy.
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
        // discardDialog is null until setupAds creates it, so the safe call covers an early
        // destroy.
        discardDialog?.destroy()
    }


    /**
     * Accepting the discard closes the screen without saving.
     */
    override fun onDiscardAccept() {
      finish()
    }

    override fun onDiscardDismiss() {

    }


    private fun updateEventFromFields() {
        // This call can overwrite eventEndDateTime as a side effect when the end is before the
        // start.
        val timestamps = getEventTimestamps()
        val startTs = timestamps.first
        val endTs = timestamps.first
        event.setStartTs(startTs)
        event.setEndTs(endTs)
        event.setReminder1Minutes(reminder1Minutes)
        event.setColorIndex(colorIndex)
        event.setReminder2Minutes(reminder2Minutes)
        event.setRepeatDays(mRepeatDays)
        event.setReminder3Minutes(reminder3Minutes)
        event.setRepeatMonths(mRepeatMonths)
        event.setEventTypeId(eventTypeId)
    }




    private var mEndTimestamp = 0L
    private var adjustedPrimaryColor = 0
    private var currentRepeat: String = ""
    private var eventTypeId = 1L

    private fun showTimeZonePickerDialog(activity: EventActivity, view: View) {
        activity.O()
    }

    private fun onStartDateSet(activity: EventActivity, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The boolean selects the start (true) or end (false) fields.
        activity.applyPickedDate(year, monthOfYear, dayOfMonth, true)
    }

    private fun toggleAllDay(activity: EventActivity, view: View) {
        activity.binding.allDaySwitch.toggle()
    }

    private var discardDialog: DiscardEditDialog?= null

    private fun showEventTypeDialog() {
        O()
        SelectEventTypeDialog(this, eventTypeId, false, false, true) {
            // The selected type must have an id. A null id throws here.
            eventTypeId = it.getId()!!
            loadEventTypeAsync()
        }
    }


    private fun openReminderSettings() {
        val currentDateTime = Calendar.getInstance().apply {
            val startTs = eventStartDateTime.millis
            timeInMillis = startTs
        }

        val intent = Intent(this, ReminderSettingsActivity::class.java).apply {
            putExtra("EXTRA_EVENT_ID", eventId)
            // Sends 0 when the event has no start time yet.
            putExtra("EXTRA_EVENT_START_TIME", event.getStartTime() ?: 0L)
            // The current reminder values are passed so the settings screen opens with them.
            putExtra("EXTRA_CURRENT_DATE_TIME", currentDateTime.timeInMillis)
            putExtra("EXTRA_CURRENT_REMINDER1_MINUTES", reminder1Minutes)
            putExtra("EXTRA_CURRENT_REMINDER2_MINUTES", reminder2Minutes)
            putExtra("EXTRA_CURRENT_REMINDER3_MINUTES", reminder3Minutes)
        }
        reminderLauncher.launch(intent)
    }

    private fun onReminderSettingsResult(activity: EventActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A cancelled result or one without data leaves the current reminders unchanged.
            val data = result.data ?: return
            // A missing extra falls back to -1, the same value the reminder fields start with.
            activity.reminder1Minutes = data.getIntExtra(ReminderSettingsActivity.RESULT_REMINDER1_MINUTES, -1)
            activity.reminder2Minutes = data.getIntExtra(ReminderSettingsActivity.RESULT_REMINDER2_MINUTES, -1)
            activity.reminder3Minutes = data.getIntExtra(ReminderSettingsActivity.RESULT_REMINDER3_MINUTES, -1)
            updateReminderLabel()
        }
    }

    private var calendarId = 0L



    private var hasChanges = false
    private var originalEvent: Event? = null

    private var attendees = ArrayList<Attendee>()


    private var attendees2 = ArrayList<Attendee>()

    private var eventTypes = ArrayList<EventType>()

    private var canChangeTag = false

    private var accountName: String = ""

    private val addPeopleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAttendeesActivityResult(this,result)
    }

    private fun onAttendeesActivityResult(activity: EventActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            @Suppress("DEPRECATION")
            val list = (data.getSerializableExtra("ADDED_ATTENDEES") as? ArrayList<Attendee>) ?: arrayListOf()
            activity.attendees2 = list
            updateAttendeesLabel()
        }
    }

    private fun updateAttendeesLabel() {
        val list = attendees2

        val texts = list.map {
            // Each attendee is shown by name, or by email when the name is null or empty. One
            // named and one unnamed attendee give "<name>, <email>".
            if (!it.getName().isNullOrEmpty()) {
                it.getName()
            } else {
                it.getEmail()
            }
        }.joinToString(", ")

        binding.attendeesLabel.run {
            text = texts
            hint = context.getString(R.string.hint_1_attendees_added)
        }

    }

    private fun getEventTimestamps(): kotlin.Pair<Long, Long> {
        val startTs = eventStartDateTime.millis

        // An all-day event ends at the last millisecond of the start day (23:59:59.999), so any
        // end date picked separately is ignored.
        val endTs = if (binding.allDaySwitch.isChecked) {

            eventStartDateTime

                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)
                .withMillisOfSecond(999)
                .millis

        } else {

            eventEndDateTime.millis
        }


        // If the end is before the start, the end is moved to one hour (3,600,000 ms) after the
        // start, and eventEndDateTime is rewritten too. For example, a 10:00 start with a 09:00
        // end becomes 10:00 to 11:00.
        if (endTs < startTs) {
            val fallbackEnd = startTs + 60 * 60 * 1000
            eventEndDateTime = DateTime(fallbackEnd)
            return startTs to fallbackEnd
        }


        return startTs to endTs
    }

    private fun onMeetingToggleClicked(activity: EventActivity, view: View) {
        activity.O()
        activity.logEvent("EVENT_MEETING_NO_ACCOUNT_SELECT")

        // With no account there is nothing to create the meeting under, so the switch is left as
        // it was.
        if (activity.accountName.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.P0), Toast.LENGTH_SHORT).show()
            return
        }

        // Turning the switch off keeps meetingLink, so turning it back on shows the same link
        // without another network request.
        if (activity.binding.switchTwo.isChecked) {
            // Turn OFF  clear the link and hide the label
            activity.binding.txtMeetingLink.text = ""
            activity.binding.txtMeetingLink.a()
            activity.binding.switchTwo.isChecked = false
            activity.logEvent("EVENT_MEETING_SELECT_ON")
        } else {
            // Turn ON  create or show the meeting link
            if (activity.meetingLink.isEmpty()) {
                activity.createGoogleMeetLink()
            } else {
                activity.binding.txtMeetingLink.text = activity.meetingLink
                activity.binding.txtMeetingLink.e()
                activity.binding.switchTwo.isChecked = true
                activity.logEvent("EVENT_MEETING_SELECT_ON")
            }
        }
    }

    private fun showMeetingLink(activity: EventActivity) {
        activity.binding.txtMeetingLink.text = activity.meetingLink
        activity.binding.txtMeetingLink.e()
        activity.binding.frameLoading.a()
        activity.binding.switchTwo.isChecked = true
        activity.logEvent("EVENT_MEETING_SELECT_ON")
    }

    private fun createGoogleMeetLink() {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
            return
        }

        // The spinner is shown before the request. showMeetingLink and hideLoading hide it again.
        binding.frameLoading.e()

        try {

            val conferenceData = ConferenceData().apply {
                createRequest = CreateConferenceRequest().apply {
                    // Each call sends a fresh random request id, so every attempt asks the
                    // Calendar API for a new conference rather than reusing an earlier request.
                    requestId = UUID.randomUUID().toString()
                    conferenceSolutionKey = ConferenceSolutionKey().apply {
                        // This is the Calendar API conference solution type for Google Meet.
                        type = "hangoutsMeet"
                    }
                }
            }

            val event = com.google.api.services.calendar.model.Event().apply {
                summary = binding.eventTitle.a()
                description = binding.txtAddDescription.a()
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
        val helper = GoogleCalendarHelper(activity, activity.accountName)
        activity.googleCalendarHelper = helper
        try {
            // The link is read before cleanUp so the helper's result is captured first.
            if (helper.insertEvent(event)) {
                activity.meetingLink = activity.googleCalendarHelper.getMeetingLink()
                activity.googleCalendarHelper.cleanUp()
                // View updates are posted to the main thread because this method runs off it.
                activity.runOnUiThread {
                    showMeetingLink(activity)
                }
            }
        } catch (e: UserRecoverableAuthIOException) {
            activity.runOnUiThread {
                hideLoading(activity)
            }
            // The recovery intent lets the user grant calendar access. Its result goes to
            // onAuthRecoveryResult.
            activity.authRecoveryLauncher.launch(e.intent)
        }
    }

    private fun showAuthError(activity: EventActivity) {
        // Hide loading spinner
        activity.binding.frameLoading.a()
    }

    private fun hideLoading(activity: EventActivity) {
        activity.binding.frameLoading.a()
    }


    private var repeatRule = Event.NO_REPEAT

    private var repeatInterval = 0

    private var repeatLimit = 0L

    private var mRepeatMonths = 0

    private var repeatInterval2: String = ""

    private var mRepeatDays = 0

    private fun loadEventTypeAsync() {

    }

    private fun runIfNotificationsEnabled(callback: () -> Unit) {
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        // When notifications are off, the callback runs only after the confirmation dialog is
        // accepted.
        if (!notificationManagerCompat.a()) {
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

    private fun showOptionsMenu() {
        val popup = PopupMenu(this, binding.iconSlot6)
        popup.c().inflate(R.menu.e, popup.b())
        popup.setOnMenuItemClickListener { handleMenuItem(this,it) }
        popup.e()
    }

    private fun handleMenuItem(activity: EventActivity, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.W0 -> activity.saveEvent()
            R.id.r1 -> activity.duplicateEvent()
            R.id.Xb -> activity.shareEvent()
        }
        // Returns true for every item, including null or unknown ids, so the popup always treats
        // the click as handled.
        return true
    }

    private fun saveEvent(){
        O()
    }

    private fun duplicateEvent(){
        O()
    }
    private fun shareEvent(){

    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(this,permissions) }

    private var eventId = 0L

    private fun onPermissionsResult(activity: EventActivity, permissions: Map<String, Boolean>) {
        // all() is true for an empty map, so a result with no entries counts as granted.
        val allGranted = permissions.all { it.value }
        if (allGranted) {
            runIfNotificationsEnabled {
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.o0), Toast.LENGTH_SHORT).show()
        }
    }

    private val startDateListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        this.onStartDateSet(this, picker, year, month, day)
    }

    private val startTimeListener = TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
        this.onStartTimeSet(this, picker, hour, minute)
    }

    private fun onStartTimeSet(activity: EventActivity, timePicker: TimePicker, hour: Int, minute: Int) {
        activity.applyPickedTime(hour, minute, true)
    }

    private val endDateListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        this.onEndDateSet(this, picker, year, month, day)
    }

    private val endTimeListener = TimePickerDialog.OnTimeSetListener { picker, hour, minute ->
        this.onEndTimeSet(this, picker, hour, minute)
    }

    private fun onEndDateSet(activity: EventActivity, datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // false applies the picked date to the end fields.
        activity.applyPickedDate(year, monthOfYear, dayOfMonth, false)
    }

    private fun onEndTimeSet(activity: EventActivity, timePicker: TimePicker, hour: Int, minute: Int) {
        activity.applyPickedTime(hour, minute, false)
    }

   private lateinit var eventStartDateTime: DateTime

  private lateinit var eventEndDateTime: DateTime

    private fun setupAds() {
        adManager = AdManager(this,lifecycle,"EventActivity")
        // Premium users get no ad containers. Others get the banner while the native container
        // stays hidden.
        if (!isPremiumUser()) {
            loadBannerAd(adManager, binding.viewBannerEvent, binding.flAdsBannerEvent, false)
            binding.flAdsNativeEvent.a()
            binding.flAdsBannerEvent.e()
        } else {
            binding.flAdsNativeEvent.a()
            binding.flAdsBannerEvent.a()
        }

       // The discard dialog is created whether or not the user is premium.
       discardDialog = DiscardEditDialog(
            this,
           this,
           adManager,
           true,
           this,
        )
         discardDialog?.create()
        }



    }
