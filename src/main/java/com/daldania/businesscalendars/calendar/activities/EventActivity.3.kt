package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectEventCalendarDialog
import com.daldania.businesscalendars.calendar.extensions.calendarDb
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.getAttendees
import com.daldania.businesscalendars.calendar.helpers.getSelectedPosition
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar
import java.text.SimpleDateFormat
import org.joda.time.DateTime

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    
    private lateinit var binding: ActivityEventNewBinding
    private lateinit var event: Event
    private lateinit var eventStartDateTime: DateTime
    private lateinit var eventEndDateTime: DateTime
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionsResult(this, it) }
    
    private var attendees = ArrayList<Attendee>()
    private var attendees2 = ArrayList<Attendee>()
    
    private var hasUnsavedChanges = false
    private var calendarId = 0L
    private var calendarId2 = 0
    private var repeatLimit = 0L
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1
    private var eventTypeId = 1L
    private var mEndTimestamp = 0L
    private var canChangeTag = false
    private val addPeopleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(this, it) }

    private fun updateAttendees() {
        val calendar = this@EventActivity.calendarDb.getCalendars("", true).firstOrNull { it.id == calendarId2 }
            for (attendee in attendees) {
                // An attendee counts as the current account only when their email equals the
                // calendar's accountName. If calendarId2 matches no calendar, nobody is marked.
                attendee.me = attendee.email == calendar?.accountName
            }
            // The ascending sort puts false before true, so after the reverse below the current
            // account's attendee comes first. Then come accepted, declined, tentative and the
            // rest. Within each group the order is descending by toString().
            attendees.sortWith(compareBy<Attendee> { it.me }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED }
                    .thenBy { it.status == CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE }
                    .thenBy { it.toString() })
            attendees.reverse()

            // This appends to the list returned by getAttendees() rather than replacing it.
            // finishWithScrollTarget empties that list.
            getAttendees().addAll(attendees)
            // The view rebuild is posted to the UI thread, so this method may be called off it.
            runOnUiThread {
                showAttendees(this@EventActivity)
            }
        }



    private fun openAddPeople() {
        val intent = Intent(this@EventActivity, AddPeopleActivity::class.java)
        addPeopleLauncher.launch(intent)
    }


    private fun setupCalendarPicker() {
        if (config.isCalendarPickerVisible) {
                binding.linearCalendar.e()
                binding.eventCaldavCalendarHolder.e()
                binding.rowSection19.alpha = .25f

                canChangeTag = false

                // Only calendars that are writable and currently visible are offered.
                val calendars = calendarDb.getCalendars("", true).filter { it.canWrite() && config.visibleCalendarIds.contains(it.id) }
                // A calendarId2 of 0 stands for the local calendar and shows no CalDAV selection.
                applyCalendarSelection(if (calendarId2 == 0) null else findCalendarById(calendars,getCalendarIdForEvent()))

                binding.linearCalendar.setOnClickListener {
                    this@EventActivity.O()
                    SelectEventCalendarDialog(this@EventActivity, calendars, calendarId2) {
                        if (calendarId2 != 0 && it == 0) {
                            // switched to the local calendar: fall back to the default event type
                            eventTypeId = config.defaultEventTypeId
                            loadEventTypeAsync()
                        }
                        hasUnsavedChanges = true
                        // This must stay after the check above, which compares the newly picked id
                        // with the previous calendarId2.
                        calendarId2 = it
                        // The pick is stored in config.lastEventCalendarId.
                        config.lastEventCalendarId = it
                        applyCalendarSelection(findCalendarById(calendars, it))
                    }
                }
        } else {
            applyCalendarSelection(null)

            val calendars = calendarDb.getCalendars("", true).filter { it.canWrite() && config.visibleCalendarIds.contains(it.id) }
            applyCalendarSelection(if (calendarId2 == 0) null else findCalendarById(calendars,getCalendarIdForEvent()))
            binding.linearCalendar.setOnClickListener {
                    this@EventActivity.O()
                    SelectEventCalendarDialog(this@EventActivity, calendars, calendarId2) {
                        if (calendarId2 != 0 && it == 0) {
                            // switched to the local calendar: fall back to the default event type
                            eventTypeId = config.defaultEventTypeId
                            loadEventTypeAsync()
                        }
                        hasUnsavedChanges = true
                        calendarId2 = it
                        config.lastEventCalendarId = it
                        applyCalendarSelection(findCalendarById(calendars, it))
                    }
            }

        }
    }





    private fun duplicateEvent() {
        this@EventActivity.logEvent("EVENT_DUPLICATE")
        this@EventActivity.O()
        finish()
        // The current screen finishes and a new one opens for the same event id with the duplicate
        // flag set.
        Intent(this, EventActivity::class.java).apply {
            putExtra("event_id", event.id)
            putExtra("event_occurrence_ts", calendarId)
            putExtra("is_duplicate_intent", true)
            startActivity(this)
        }
    }

    private fun adjustEndTime() {
        // on the same day, an end before the start is moved to the start time
        if (eventEndDateTime.isBefore(eventStartDateTime) && eventStartDateTime.dayOfMonth() == eventEndDateTime.dayOfMonth() && eventStartDateTime.monthOfYear() == eventEndDateTime.monthOfYear()) {
            // The end keeps its date and takes the start's time with millis set to 0. For example,
            // a start at 14:30 and an end at 09:00 on the same day give an end of 14:30:00.000, a
            // zero-length event.
            eventEndDateTime = eventEndDateTime.withTime(eventStartDateTime.hourOfDay, eventStartDateTime.minuteOfHour, eventStartDateTime.secondOfMinute, 0)
            updateEndTime()
            updateDateTimeViews()
        }
    }



    private fun fillAttendeeEmails(){
        attendees2 = loadContactAttendees()
        val emailContacts: List<Attendee> = loadEmailContacts()
        attendees2.forEach{ item->
            emailContacts.firstOrNull { it.contactId == item.contactId }?.let{
                item.email = it.email
            }
        }
    }

    private fun registerLayoutListener() {
        // This runs on every layout pass, for example when the keyboard opens, and is never
        // removed.
        binding.frameSix.viewTreeObserver.addOnGlobalLayoutListener {
            adjustPaddingForKeyboard(this)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun finishWithScrollTarget(){
        // This uses a 24-hour format in the default time zone, for example 14:05.
        val dateFormat = SimpleDateFormat("HH:mm")
        val timeString = dateFormat.format(eventStartDateTime.toDate())
        eventStartDateTime.dayOfYear
        val resultIntent = Intent()
        resultIntent.putExtra("TIME_EVENT_TO_SCROLL", timeString)
        resultIntent.putExtra("DATE_EVENT_TO_SCROLL",eventStartDateTime.dayOfYear)
        resultIntent.putExtra("WEEK_EVENT_TO_SCROLL",eventStartDateTime.weekOfWeekyear)
        setResult(1412, resultIntent)
        // The shared attendee list is emptied before finishing, so its entries are not shown again
        // the next time it is read.
        getAttendees().clear()
        finish()
    }

    companion object {

        fun showAttendees(eventActivity: EventActivity) {
                eventActivity.binding.eventAttendeesHolder.removeAllViews()
                getAttendees().forEach { attendee ->
                    eventActivity.attendees2.firstOrNull { attendee2 ->
                        attendee2.email.isNotEmpty() && attendee2.email == attendee.email && attendee2.photoUri.isNotEmpty()
                    }?.let { attendee2 ->
                        attendee.photoUri = attendee2.photoUri
                        attendee.number = attendee2.number
                    }
                    eventActivity.addAttendeeView(attendee)
                }
                eventActivity.binding.apply {

                    // The count, holder and divider are hidden together when there are no
                    // attendees.
                    txtCountPeople.f(getAttendees().size > 0)
                    eventAttendeesHolder.f(getAttendees().size > 0)
                    viewLineCountPeople.f(getAttendees().size > 0)
                    txtCountPeople.text = getAttendees().size.toString()
                }
        }

        fun finishActivity(eventActivity: EventActivity){
            eventActivity.O()
            eventActivity.finish()
        }



        private fun onPermissionsResult(eventActivity: EventActivity, permissions: Map<String, Boolean>) {
            if (permissions.isNotEmpty()) {
                // This proceeds when at least one requested permission was granted, not
                // necessarily all. An empty map does nothing.
                val allOk = permissions.values.any { it }

                if (allOk) {
                     eventActivity.onPermissionsGranted()


                }
            }
        }
        private fun onAddAttendeeClick(eventActivity: EventActivity, view: View) {
            eventActivity.onEventDone()
        }


        private fun onEndTimeSet(eventActivity: EventActivity, hours: Int, minutes: Int) {
            eventActivity.setEventTime(hours, minutes, false)
        }

        private fun onEndDateSet(eventActivity: EventActivity, year: Int, month: Int, day: Int) {
            eventActivity.setEventDate(year, month, day, false)
        }


        private fun onActivityResult(eventActivity: EventActivity, result: ActivityResult?) {
            result?.let {
                // Each result code fills one of the three reminder slots. A null result or any
                // other code leaves the reminders unchanged.
                when (it.resultCode) {
                    1214 -> {
                        eventActivity.reminder1Minutes = getSelectedPosition()
                        eventActivity.refreshReminders()
                    }

                    12142 -> {
                        eventActivity.reminder2Minutes = getSelectedPosition()
                        eventActivity.refreshReminders()
                    }

                    12143 -> {
                        eventActivity.reminder3Minutes = getSelectedPosition()
                        eventActivity.refreshReminders()
                    }
                }
            }
        }

        private fun applyEventAction(i: Int, eventActivity: EventActivity) {
            // 0 deletes this and future occurrences, 1 deletes only this occurrence, and 2 deletes
            // the whole event. Any other value deletes nothing but still finishes. A null event id
            // throws.
            when (i) {
                0 -> eventActivity.eventsHelper.deleteFutureOccurrences(
                    eventActivity.event.id!!,
                    eventActivity.calendarId,
                    true
                )

                1 -> eventActivity.eventsHelper.deleteOccurrence(
                    eventActivity.event.id!!,
                    eventActivity.calendarId
                )

                2 -> eventActivity.eventsHelper.deleteEvent(eventActivity.event.id!!, true)
            }
            // Finishing is posted to the UI thread, so the deletions above may run off it.
            eventActivity.runOnUiThread {
                finishActivity(eventActivity)
            }
        }


    }


}
