package com.daldania.businesscalendars.calendar.activities

import android.accounts.AccountManager
import android.app.Activity
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.daldania.businesscalendars.calendar.models.Attendee
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.services.calendar.model.ConferenceData
import com.google.api.services.calendar.model.ConferenceSolutionKey
import com.google.api.services.calendar.model.CreateConferenceRequest
import com.google.api.services.calendar.model.EventAttendee
import com.google.api.services.calendar.model.EventDateTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import java.text.SimpleDateFormat
import java.util.UUID
import org.joda.time.DateTime

/**
 * Creates or edits a meeting: an Event with meeting_event = 1 whose meeting_link is the Google Meet
 * link the Calendar API made for it. Extras: event_id (edit; event_occurrence_ts is the tapped
 * occurrence) or new_event_start_ts (seconds) for a new one-hour meeting. Ends with RESULT_OK.
 */
class CreateMeetingActivity : SimpleActivity() {
    private var event = Event(null)
    private var accounts = listOf<String>()
    private var accountIndex = 0

    private val authRecoveryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Consent given: try again with the same account.
            if (result.resultCode == Activity.RESULT_OK) saveMeeting()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_meeting)
        accounts = AccountManager.get(applicationContext).getAccountsByType("com.google").map { it.name }

        val eventId = intent.getLongExtra("event_id", 0L)
        if (eventId != 0L) {
            ensureBackgroundThread {
                val stored = eventsDB.getEventWithId(eventId) ?: return@ensureBackgroundThread
                val duration = stored.endTS - stored.startTS
                stored.startTS = intent.getLongExtra("event_occurrence_ts", stored.startTS)
                stored.endTS = stored.startTS + duration
                runOnUiThread {
                    event = stored
                    findViewById<EditText>(R.id.meeting_title).setText(stored.title)
                    findViewById<EditText>(R.id.meeting_guests).setText(guests(stored).joinToString(", ") { it.email })
                    findViewById<TextView>(R.id.meeting_link).text = stored.meetingLink
                    showTime()
                }
            }
        } else {
            event.startTS = intent.getLongExtra("new_event_start_ts", DateTime.now().plusHours(1).withMinuteOfHour(0).millis / 1000)
            event.endTS = event.startTS + 60 * 60
        }
        showTime()
        showAccount()
        findViewById<TextView>(R.id.meeting_time).setOnClickListener { pickTime() }
        findViewById<TextView>(R.id.meeting_account).setOnClickListener {
            if (accounts.isNotEmpty()) accountIndex = (accountIndex + 1) % accounts.size
            showAccount()
        }
        findViewById<TextView>(R.id.meeting_save).setOnClickListener { saveMeeting() }
    }

    private fun guests(event: Event): List<Attendee> =
        Gson().fromJson<List<Attendee>>(event.attendees, object : TypeToken<List<Attendee>>() {}.type) ?: listOf()

    private fun showTime() {
        findViewById<TextView>(R.id.meeting_time).text =
            SimpleDateFormat("HH:mm, EEEE, dd MMM, yyyy").format(DateTime(event.startTS * 1000).toDate())
    }

    private fun showAccount() {
        findViewById<TextView>(R.id.meeting_account).text =
            if (accounts.isEmpty()) getString(R.string.meeting_no_account) else accounts[accountIndex]
    }

    private fun pickTime() {
        val start = DateTime(event.startTS * 1000)
        TimePickerDialog(this, { _, hour, minute ->
            val duration = event.endTS - event.startTS
            event.startTS = start.withTime(hour, minute, 0, 0).millis / 1000
            event.endTS = event.startTS + duration
            showTime()
        }, start.hourOfDay, start.minuteOfHour, true).show()
    }

    private fun saveMeeting() {
        if (accounts.isEmpty()) {
            Toast.makeText(this, R.string.meeting_no_account, Toast.LENGTH_LONG).show()
            return
        }
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
            return
        }
        event.title = findViewById<EditText>(R.id.meeting_title).text.toString().trim()
        val emails = findViewById<EditText>(R.id.meeting_guests).text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        event.attendees = Gson().toJson(emails.map { Attendee(0, "", it, 0, "", false, 0) })
        event.meetingEvent = 1
        val account = accounts[accountIndex]
        val googleEvent = com.google.api.services.calendar.model.Event().apply {
            summary = event.title
            start = EventDateTime().apply { dateTime = com.google.api.client.util.DateTime(event.startTS * 1000) }
            end = EventDateTime().apply { dateTime = com.google.api.client.util.DateTime(event.endTS * 1000) }
            attendees = emails.map { EventAttendee().setEmail(it) }
            conferenceData = ConferenceData().apply {
                createRequest = CreateConferenceRequest().apply {
                    requestId = UUID.randomUUID().toString()
                    conferenceSolutionKey = ConferenceSolutionKey().apply { type = "hangoutsMeet" }
                }
            }
        }
        ensureBackgroundThread {
            try {
                // An edited meeting keeps its link; a new one gets its link from the Calendar API.
                if (event.meetingLink.isEmpty()) {
                    val helper = GoogleCalendarHelper(this, account)
                    if (!helper.addEvent(googleEvent)) return@ensureBackgroundThread
                    event.meetingLink = helper.meetingLink
                }
                eventsHelper.insertEvent(event, false, true) {
                    logEvent("MEETING_CREATE_SAVE")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: UserRecoverableAuthIOException) {
                authRecoveryLauncher.launch(e.intent)
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { Toast.makeText(this, e.message ?: e.toString(), Toast.LENGTH_LONG).show() }
            }
        }
    }
}
