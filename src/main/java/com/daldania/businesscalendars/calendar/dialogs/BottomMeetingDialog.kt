/*
 * Shows one event's details in a bottom sheet and offers edit and delete. onCreate pins the window
 * to the bottom at full width, fills the views from the event and its Gson-parsed attendee list,
 * and forces the sheet expanded once shown. Edit opens CreateMeetingActivity for this event.
 * Delete asks DeleteEventDialog for a scope and applies it through the events helper on a
 * background thread, then notifies the listener and closes.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.CreateMeetingActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.DialogMeetingBinding
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.getEventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.models.Attendee
import java.text.SimpleDateFormat
import org.joda.time.DateTime

class BottomMeetingDialog(
    private val activity: SimpleActivity,
    private val event: Event,
    private val listener: MeetingDialogListener
) : Dialog(activity, R.style.d) {

    private lateinit var binding: DialogMeetingBinding

    interface MeetingDialogListener {
        fun onDelete()
    }

    /**
     * Inside MainActivity the screen is launched through its result launcher so it can receive the
     * result; any other activity starts it without one. Both paths pass the event id and its
     * startTS as the occurrence timestamp, and the sheet closes afterwards.
     */
    private fun openCreateMeetingActivity() {
        if (activity is MainActivity) {
            activity.getResultLauncher().launch(Intent(activity, CreateMeetingActivity::class.java).apply {
                this.putExtra("event_id", event.id)
                this.putExtra("event_occurrence_ts", event.startTS)
            })
        } else {
            activity.startActivity(Intent(activity, CreateMeetingActivity::class.java).apply {
                this.putExtra("event_id", event.id)
                this.putExtra("event_occurrence_ts", event.startTS)
            })
        }
        dismiss()
    }

    /**
     * Splits minutes into hours and a remainder. For example, 45 gives only the h plural with 45,
     * 90 gives the g plural with 1 plus the h plural with 30, and 120 gives only the g plural with
     * 2.
     */
    private fun formatDuration(durationMinutes: Int): String {
        val hours = durationMinutes / 60
        val minutes = durationMinutes % 60

        return if (hours == 0) {
            activity.resources.getQuantityString(R.plurals.h, minutes, minutes)
        } else if (minutes > 0) {
            activity.resources.getQuantityString(R.plurals.g, hours, hours) +
                    " " +
                    activity.resources.getQuantityString(R.plurals.h, minutes, minutes)
        } else {
            activity.resources.getQuantityString(R.plurals.g, hours, hours)
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Changes to the attributes take effect only when assigned back to the window, and every
        // step is skipped when there is no window.
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        // Configured when the dialog is shown; BottomSheetBehavior.from throws if view r7 does not
        // carry that behavior. The sheet skips the collapsed state and is hideable, so a downward
        // drag hides it, and the hidden state dismisses the dialog.
        setOnShowListener {
            val bottomSheet = findViewById<View>(R.id.r7)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setSkipCollapsed(true)
            behavior.setFitToContents(false)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }
            })
        }
        updateTextColors()

        val listType = object : TypeToken<List<Attendee>>() {}.type  // Determine the list type.
        // Gson returns null for a null or empty attendees string, which becomes an empty list so
        // the count reads zero.
        val listAttendee = Gson().fromJson<List<Attendee>>(event.attendees, listType) ?: arrayListOf()

        // startTS and endTS are in seconds, as the milliseconds conversion below shows, so
        // dividing by 60 gives minutes; two times 5400 seconds apart give 90.
        val eventDuration = (event.endTS - event.startTS) / 60

        binding.tvFive.text = event.title
        // Formats with the device's default locale and time zone as 24-hour time, weekday name,
        // day, short month name and year.
        binding.textSix.text = SimpleDateFormat("HH:mm, EEEE, dd MMM, yyyy").format(
            DateTime(
                event.startTS * 1000
            ).toDate()
        )
        binding.tvFour.text = formatDuration(eventDuration.toInt())
        binding.textSeven.text = activity.m(event.reminder1Minutes)
        binding.textTwo.text =
            activity.resources.getQuantityString(R.plurals.e, listAttendee.size, listAttendee.size)

        binding.layoutNotify.f(if (event.meetingLink.isNotEmpty()) true else false)
        binding.textThree.text = "Google Meet: " + event.meetingLink

        binding.textOne.setOnClickListener {
            onEditClick(it)
        }
        binding.firstImage.setOnClickListener {
            onDeleteClick(it)
        }
    }

    private fun onEditClick(view: View?) {
        openCreateMeetingActivity()
    }

    private fun onDeleteClick(view: View?) {
        // The event must have an id; the !! throws if it is null.
        val eventIds = arrayListOf(event.id!!)
        // Any repeat interval above zero is reported as having occurrences.
        val hasOccurrences = event.repeatInterval > 0

        val isTask = event.isTask()
        DeleteEventDialog(
            activity,
            eventIds,
            hasOccurrences,
            isTask
        ) { it: Int ->
            ensureBackgroundThread {
                val eventsHelper = activity.getEventsHelper()
                // Any code other than 0, 1 or 2 changes no data but still refreshes, notifies and
                // dismisses.
                when (it) {
                    // only this occurrence
                    0 -> {
                        // Records an exception for this event at this occurrence's startTS rather
                        // than deleting the event row.
                        eventsHelper.addEventRepeatException(event.id!!, event.startTS, true)
                    }

                    // this and the following occurrences
                    1 -> {
                        eventsHelper.addEventRepetitionLimit(event.id!!, event.startTS)
                    }

                    // every occurrence
                    2 -> {
                        eventsHelper.deleteEvent(event.id!!, true)
                    }
                }
                if (activity is MainActivity) activity.refreshUi()
                listener.onDelete()
                activity.logEvent("MONTHLY_VIEW_EVENT_DETAIL_DELETE")
                dismiss()
            }
        }

    }

    /**
     * Dark theme picks drawable d and color C, and light theme picks c and Q, for the option
     * layout and the title, attendee count and reminder texts. The meeting link text uses C or i,
     * and its link color is c in both themes.
     */
    private fun updateTextColors() {
        val isDarkTheme = activity.getConfig().isDarkTheme
        binding.layoutOption.setBackgroundResource(if (isDarkTheme) R.drawable.d else R.drawable.c)
        val textColor = ContextCompat.getColor(activity, if (isDarkTheme) R.color.C else R.color.Q)
        val primaryTextView = binding.tvFive
        val secondaryTextView = binding.textTwo
        val darkTextView = binding.textSeven

        arrayOf(primaryTextView, secondaryTextView, darkTextView).forEach {
            it.setTextColor(textColor)
        }
        binding.textThree.setTextColor(ContextCompat.getColor(context, if (isDarkTheme) R.color.C else R.color.i))

        binding.textThree.setLinkTextColor(
            ContextCompat.getColor(
                context,
                R.color.c
            )
        )
    }
}
