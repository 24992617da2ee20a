package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.addBitIf
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.extensions.value
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityEventNewBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.Reminder
import java.util.TimeZone
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    private lateinit var mEvent: Event
    private lateinit var binding: ActivityEventNewBinding

    private var isEditing = false
    private var colorIndex: Int = 0
    private var alarmType = 1

    private var currentRepeat: String = ""
    private var mRepeatDays: Int = 0
    private var mRepeatMonths: Int = 0
    private var repeatLimit = 0L
    private var repeatInterval = 0
    private var repeatRule = 0
    private var eventTypeId = 1L

    private var attendees = ArrayList<Attendee>()

    private var originalStartTimeZone = DateTimeZone.getDefault().id
    private lateinit var eventStartDateTime: DateTime

    private var calendarId2 = 0
    private var availability = 0
    private var meetingLink: String = ""
    private lateinit var adManager: AdManager

    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1

    private lateinit var addPeopleLauncher: ActivityResultLauncher<Intent>
    private lateinit var reminderLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var authRecoveryLauncher: ActivityResultLauncher<Intent>

    private lateinit var startDateListener: DatePickerDialog.OnDateSetListener
    private lateinit var startTimeListener: TimePickerDialog.OnTimeSetListener

    private lateinit var endDateListener: DatePickerDialog.OnDateSetListener
    private lateinit var endTimeListener: TimePickerDialog.OnTimeSetListener

    // =================================================================================
    // This is the "save" function that finalizes all user changes.
    // =================================================================================
    private fun saveEvent() {
        val startTS: Long
        val endTS: Long
        val title: String = binding.eventTitle.value

        // An empty title stops the save and moves focus back to the title field.
        if (title.isEmpty()) {
            toast(R.string.m1)
            runOnUiThread {
                binding.eventTitle.requestFocus()
            }
            return
        }
        val (newStartTS, newEndTS) = getEventTimestamps()
        startTS = newStartTS
        endTS = newEndTS

        // Equal start and end times are allowed. Only an end before the start is rejected.
        if (startTS > endTS) {
            toast(R.string.R)
            return
        }

        val oldSource = mEvent.source
        val uuid: String

        if (mEvent.id != null) {
            uuid = mEvent.importId
        } else {
            // New events get a 32-hex-character UUID followed by the current millis. Existing
            // events keep their importId.
            uuid = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis()
        }

        val newEventTypeId: Long
        // A CalDAV calendar found to be read-only aborts the save. If no event type is mapped to
        // the calendar, the last used local type is used instead.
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
        if (config.caldavSync && calendarId2 != 0) {
            source = "Caldav-" + calendarId2
        } else {
            // Only local saves update the remembered local event type.
            config.lastUsedLocalEventTypeId = newEventTypeId
            source = "simple-calendar"
        }
        val reminders: ArrayList<Reminder> = getReminders()
        // For timed events, reminder minutes below -1 are dropped. All-day events keep them.
        if (!binding.allDaySwitch.isChecked) {
            // Entries are removed from the highest index down so that each removal leaves the
            // lower indices unchanged. A missing entry reads as 0 and is never removed.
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
        val firstReminder: Reminder = reminders.getOrNull(0) ?: Reminder(-1, 0)
        val secondReminder: Reminder = reminders.getOrNull(1) ?: Reminder(-1, 0)
        val lastReminder: Reminder = reminders.getOrNull(2) ?: Reminder(-1, 0)

        // The types are read back from the sorted reminders, so they follow their minutes into the
        // new slot order. Without a CalDAV calendar they are reset to 0.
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
        if (uiconfig.usePreviousEventReminders) {
            uiconfig.lastEventReminderMinutes1 = firstReminder.minutes
            uiconfig.lastEventReminderMinutes2 =
                secondReminder.minutes
            uiconfig.lastEventReminderMinutes3 =
                lastReminder.minutes
            // -1 means "no reminder", so the remembered first reminder falls back to 15 minutes.
            if (uiconfig.lastEventReminderMinutes1 == -1) {
                uiconfig.lastEventReminderMinutes1 = 15
            }
        }
        mEvent.startTS = startTS
        mEvent.endTS = endTS
        mEvent.title = title

        mEvent.description =
            binding.txtAddDescription.value
        mEvent.alarmType = alarmType


        mEvent.reminder1Minutes =
            firstReminder.minutes
        mEvent.reminder2Minutes =
            secondReminder.minutes
        mEvent.reminder3Minutes =
            lastReminder.minutes
        mEvent.reminder1Type = colorIndex
        mEvent.reminder2Type =
            mRepeatDays
        mEvent.reminder3Type =
            mRepeatMonths

        mEvent.importId = uuid

        // An event without a time zone takes the device's default zone.
        val updateTimeZone = if (mEvent.timeZone.isEmpty()) {
            TimeZone.getDefault().id
        } else {
            mEvent.timeZone
        }
        mEvent.timeZone = updateTimeZone
        mEvent.repeatInterval = repeatInterval
        mEvent.flags =
            mEvent.flags.addBitIf(
                binding.allDaySwitch.isChecked, 1
            )
        // The repeat limit is only kept when the event repeats.
        mEvent.repeatLimit =
            if (mEvent.repeatInterval == 0) 0L else repeatLimit
        mEvent.repeatRule = repeatRule
        mEvent.attendees = serializeAttendees(true)
        mEvent.eventType = newEventTypeId
        mEvent.lastUpdated = System.currentTimeMillis()
        mEvent.source = source
        mEvent.location =
            binding.txtAddLocation.value
        val eventWithType =
            binding.txtAddUrl.value
        // An empty field leaves the existing url unchanged. Text that is not a valid URL is turned
        // into a web search link.
        if (eventWithType.isNotEmpty()) {
            val result =
                if (!URLUtil.isValidUrl(eventWithType)) "https://www.google.com/search?q=$eventWithType" else eventWithType
            mEvent.url = result
        }
        mEvent.meetingLink = meetingLink
        mEvent.availability = availability

        if (meetingLink.isNotEmpty()) {
            logEvent(
                "EVENT_MEETING_SAVE_WITH_MEETING"
            )
        }

        logEvent("EVENT_REMINDER_" + firstReminder.minutes)
        logEvent(
            "EVENT_REPEAT_TYPE" + colorIndex
        )

        if (mEvent.id != null) {
            // When a saved event moves to a different source, the old row is deleted and the id is
            // cleared so that it is stored as new. Events from "imported-ics" keep their row.
            if (oldSource != source && oldSource != "imported-ics") {
                val helper = eventsHelper
                helper.deleteEvent(mEvent.id!!, true)
                mEvent.id = null
            }
        }

        // From API 33, posting notifications needs a runtime permission. Without it, storing
        // happens only after the permission request or the confirmation dialog.
        if (Build.VERSION.SDK_INT >= 33) {
            if (hasNotificationPermission()) {
                storeEvent()
            } else {
                if (!isNotificationPermissionDenied()) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    runOnUiThread {
                        showConfirmationDialog()
                    }
                }
            }
        } else {
            storeEvent()
        }
    }

    /**
     * The event type is read off the main thread. Views are updated on the UI thread, and nothing
     * changes if no type has this id.
     */
    private fun loadEventTypeAsync() {
        ensureBackgroundThread {
            val eventType = eventTypesDB.getEventTypeWithId(eventTypeId)

            eventType?.let {
                runOnUiThread {
                    binding.labelSixteen.text = it.title
                    binding.imgEventType.applyColorFilter(it.color)
                }
            }
        }
    }

    /**
     * Adds one attendee per phone number of the contact on the current row. The data2 to data6
     * columns are read as the name parts, and data1 on the phone rows is the number.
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

        // Blank name parts are skipped so the joined name has no double spaces.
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
                // Numbers of a contact with neither a name nor a photo are not added.
                if (note.isNotEmpty() || photoUri.isNotEmpty()) {
                    // Spaces are stripped from the number before it is stored.
                    val attendee = Attendee(contactId, note, "", 0, photoUri, false, 0, phone.replace(" ", ""))
                    contacts.add(attendee)
                }
            } while (phoneCursor.moveToNext())
        }
        // Closed even when the query returned no rows.
        phoneCursor?.close()
    }

    private fun getReminders(): ArrayList<Reminder> {
        val reminders = arrayListOf(
            Reminder(reminder1Minutes, colorIndex),
            Reminder(reminder2Minutes, mRepeatDays),
            Reminder(reminder3Minutes, mRepeatMonths)
        )
        // -1 marks an unset reminder and is filtered out. The rest are sorted by minutes
        // ascending, and each type stays paired with its own minutes.
        return reminders.filter { it.minutes != -1 }.sortedBy { it.minutes }.toMutableList() as ArrayList<Reminder>
    }
}
