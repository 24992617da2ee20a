package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.database.Cursor
import android.graphics.Rect
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.w
import com.simplemobiletools.commons.extensions.D
import com.simplemobiletools.commons.extensions.queryCursor
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.toPixelsRaw
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.GoogleCalendarHelper
import com.daldania.businesscalendars.calendar.helpers.getAttendees
import com.daldania.businesscalendars.calendar.helpers.getLastSyncTime
import com.daldania.businesscalendars.calendar.helpers.getPageCount
import com.daldania.businesscalendars.calendar.helpers.getViewIndex
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar
import java.text.SimpleDateFormat
import org.joda.time.DateTime

const val REQUEST_ATTENDEES = 1412

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    private var mRepeatMonths = 0
    private var mRepeatDays = 0
    private var repeatInterval: Int = 0
    private var reminder1Minutes: Int = -1
    private var reminder3Minutes: Int = -1
    private var repeatRule: Int = 0
    private var repeatLimit = 0L
    private var eventId = 0L
    private var calendarId2: Int = 0
    private var createdTimestamp = 0L
    private var canChangeTag: Boolean = false
    private var meetingLink: String = ""

    private lateinit var eventEndDateTime: DateTime
    private lateinit var event: Event
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var binding: ActivityEventNewBinding
    private var colorIndex: Int = 0
    private var isEditing : Boolean = false
    private var googleCalendarHelper: GoogleCalendarHelper? = null
    private var attendees: ArrayList<Attendee> = ArrayList()
    private var accountName: String = ""

    /**
     * A null calendar means no calendar is chosen; only then can the tag be changed, and the tag
     * row is dimmed to 0.25 otherwise.
     */
    private fun applyCalendarSelection(currentCalendar: CalDAVCalendar?) {
        canChangeTag = currentCalendar == null
        binding.rowSection19.alpha = if (canChangeTag) 1.0f else 0.25f
        if (currentCalendar == null) {
            calendarId2 = 0
            accountName = ""
            binding.rowSection13.alpha = if(!isEditing) .25f else 1f
            binding.txtMeetingLink.a()
            binding.switchTwo.setChecked(isEditing)
            binding.startDateText.setText(getString(R.string.e1))
        } else {
            // The account name is kept only for accounts containing "@gmail.com"; for any other
            // calendar it is cleared.
            accountName = if (currentCalendar.accountName.contains("@gmail.com")) currentCalendar.accountName else ""
            // While editing, the row stays fully visible; otherwise it is dimmed unless the
            // account is a Gmail one.
            binding.rowSection13.alpha = if (!isEditing) (if (currentCalendar.accountName.contains("@gmail.com")) 1f else .25f) else 1f
            binding.txtMeetingLink.f(currentCalendar.accountName.contains("@gmail.com") && meetingLink.length > 0)
            // Outside editing, the switch is on only for a Gmail calendar when a meeting link is
            // already set.
            if (!isEditing) {
                val isGmailEvent = currentCalendar.accountName.contains("@gmail.com")
                val eventHasMeetingLink = meetingLink.length > 0
                binding.switchTwo.setChecked(isGmailEvent && eventHasMeetingLink)
            } else {
                binding.switchTwo.setChecked(true)
            }
            // The name update is posted back to the UI thread from the background task.
            ensureBackgroundThread { applyCalendarSelectionOnUi(this, currentCalendar) }
        }
    }

    private fun serializeAttendees(isSavingEvent: Boolean): String{
        // map { it } copies the list but not the Attendee objects, so the status and relationship
        // changes below also alter the entries getAttendees() returns.
        var result: ArrayList<Attendee> = getAttendees().map { it }.toMutableList() as ArrayList<Attendee>
        // Host reordering applies only when saving a new event that has attendees.
        if (event.id == null && isSavingEvent && result.isNotEmpty()) {
            val rowId = calDAVHelper.getCalDAVCalendars("", true).firstOrNull { it.id == calendarId2 }
            val googleHostAttendee = getAttendees().firstOrNull { it.email == rowId?.accountName }
            if (googleHostAttendee != null) {
                // Move the attendee owning the selected calendar to the end of the list
                result = result.filter { it.email != rowId?.accountName }.toMutableList() as ArrayList<Attendee>
                // The moved host attendee is given status 1 and relationship 2 before being
                // appended.
                googleHostAttendee.status = 1
                googleHostAttendee.relationship = 2
                result.add(googleHostAttendee)
            }
        }
        val serializedAttendeeList = Gson().toJson(result)
        return serializedAttendeeList
    }

    private fun getCalendarIdForEvent(): Int {
        // Events from "simple-calendar" use the configured default calendar instead of their own
        // calendarId.
        return if(event.source == "simple-calendar") config.getDefaultCalendarId() else event.calendarId
    }

    private fun findCalendarById(calendars: List<CalDAVCalendar>, calendarId: Int): CalDAVCalendar? {
        return calendars.firstOrNull { it.id == calendarId }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateEndDate() {
        // The pattern gives a short weekday name followed by day/month/year.
        binding.startTimeText.setText(SimpleDateFormat("EE, dd/MM/yyyy").format(eventEndDateTime.toDate()))
        onEndDateTimeUpdated()
    }

    private fun loadEmailContacts(): ArrayList<Attendee> {
        val result = ArrayList<Attendee>()
        queryCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, arrayOf("contact_id", "data1"), null, null, null, false) {
            addEmailContact(result, it);
        }
        return result
    }

    private fun onEventDone() {
        binding.frameParentTooltipMeet.a()
        isEditing = false
        // An eventId of 0 marks a new event, which logs "EVENT_DONE"; any other id logs the edit
        // event.
        logEvent(if (eventId == 0L) "EVENT_DONE" else "EVENT_DONE_EDIT_TOP" )
        // Saving runs off the main thread; isEditing is already false by then.
        ensureBackgroundThread {
            finishEventSaving(this)
        }
    }

    private fun updateDateAndTimeViews() {
        updateEndDate()
        updateEndTime()
    }

    private val endDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->

        }

    private fun updateEndTime() {
        binding.endDateText.setText(Formatter.formatTimeOfDay(this, eventEndDateTime))
        onEndDateTimeUpdated()
    }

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
            addContactAttendee(this, result, it);
        }
        return result
    }

    companion object {
        private fun adjustPaddingForKeyboard(activity: EventActivity) {
            val rootView = activity.binding.frameSix
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = activity.D().y
            val keypadHeight = screenHeight - rect.bottom
            // A gap of more than 12% of the screen is taken to be the soft keyboard
            if (keypadHeight > screenHeight * 0.12) {
                // For example, a 2000 px screen whose visible frame ends at 1200 px gives 800 px;
                // that is above 240 px, so the bottom padding becomes 800 minus w().toPixelsRaw().
                rootView.setPadding(0, 0, 0, keypadHeight - activity.w().toPixelsRaw())
            } else {
                rootView.setPadding(0, 0, 0, 0)
            }
        }

        private fun onAttendeesActivityResult(activity: EventActivity, result: ActivityResult?) {
            // This checks the result code, not the request code; anything other than
            // REQUEST_ATTENDEES is ignored.
            if  (result == null || result.resultCode != REQUEST_ATTENDEES){ return  }
            activity.runOnUiThread {
                refreshAttendeeViews(activity)
            }
        }

        private fun applyCalendarSelectionOnUi(activity: EventActivity, calendar: CalDAVCalendar) {
            activity.runOnUiThread {
                showCalendarName(activity, calendar)
            }
        }

        private fun refreshAttendeeViews(activity: EventActivity) {
            // The views are rebuilt from scratch so removed attendees do not linger.
            activity.binding.eventAttendeesHolder.removeAllViews()
            getAttendees().forEach {
                activity.addAttendeeView(it)
            }
            // The count and the holders are hidden when there are no attendees.
            activity.binding.txtCountPeople.f(getAttendees().size > 0)
            activity.binding.eventAttendeesHolder.f(getAttendees().size > 0)
            activity.binding.viewLineCountPeople.f(getAttendees().size > 0)
            activity.binding.txtCountPeople.setText("${getAttendees().size}")
        }

        private fun showCalendarName(activity: EventActivity, calendar: CalDAVCalendar) {
            activity.binding.startDateText.setText(calendar.getDisplayName())
            activity.binding.attendeeSection
        }

        private fun onReminderSettingsResult(activity: EventActivity, result: ActivityResult?) {
            // Only result code 1124 updates the repeat settings; other results leave them
            // unchanged.
            if  (result == null || result.resultCode != 1124){ return  }
            activity.repeatInterval = getViewIndex()
            activity.repeatRule = getPageCount()
            activity.repeatLimit = getLastSyncTime()
            activity.binding.labelFifteen.setText(activity.getRepeatDescription())
        }

        private fun finishEventSaving(activity: EventActivity) {
            activity.saveEvent()
        }

        private fun addEmailContact(contacts: ArrayList<Attendee>, cursor: Cursor) {
            val id = cursor.a("contact_id")
            // Rows without an email value are skipped.
            val email = cursor.d("data1") ?: return
            // Email-only contacts get an empty name and use the contact_id as the id.
            contacts.add(Attendee(id, "", email, 0, "", false, 0))
        }
    }

}
