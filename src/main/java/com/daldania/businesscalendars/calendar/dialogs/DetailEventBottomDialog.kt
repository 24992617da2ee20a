/*
 * Shows one calendar event or task in a dialog anchored to the bottom of the screen: title, day
 * and time, calendar, location, link, reminder, description, meeting link, attendees and, for
 * tasks, completion state and subtasks. onCreate sizes the window, fills the views through
 * updateUi, records a baseline of the task's completion and subtask JSON, then wires the click
 * handlers. Toggling completion or subtasks changes the in-memory list and the event's flags. On
 * dismissal the task is written back only if it differs from the baseline and neither a delete nor
 * an edit was started. Delete and edit both close the dialog themselves.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.applyBottomInset
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beGoneIf
import com.simplemobiletools.commons.extensions.beInvisible
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.getFormattedMinutes
import com.simplemobiletools.commons.extensions.isViewVisible
import com.simplemobiletools.commons.extensions.removeFlag
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.DialogBottomEventBinding
import com.daldania.businesscalendars.calendar.databinding.ItemPeopleDialogDetailBinding
import com.daldania.businesscalendars.calendar.databinding.ItemSubTaskDialogBinding
import com.daldania.businesscalendars.calendar.extensions.callNumber
import com.daldania.businesscalendars.calendar.extensions.getCalDavHelper
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.getEventsDao
import com.daldania.businesscalendars.calendar.extensions.getEventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.sendSms
import com.daldania.businesscalendars.calendar.helpers.DELETE_ALL_OCCURRENCES
import com.daldania.businesscalendars.calendar.helpers.DELETE_FUTURE_OCCURRENCES
import com.daldania.businesscalendars.calendar.helpers.DELETE_SELECTED_OCCURRENCE
import com.daldania.businesscalendars.calendar.helpers.EVENT_ID
import com.daldania.businesscalendars.calendar.helpers.EVENT_OCCURRENCE_TS
import com.daldania.businesscalendars.calendar.helpers.FLAG_TASK_COMPLETED
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.REMINDER_OFF
import com.daldania.businesscalendars.calendar.helpers.SOURCE_IMPORTED_ICS
import com.daldania.businesscalendars.calendar.helpers.SOURCE_SIMPLE_CALENDAR
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

/**
 * The event is a var because the toggles and saveEventChanges mutate it in place. The listener is
 * optional and is told about saves and deletes.
 */
class DetailEventBottomDialog(
    private val activity: SimpleActivity,
    private var event: Event,
    private var listener: DetailEventDialogListener? = null
) : Dialog(activity, R.style.f) {

    /**
     * Assigned in onCreate. Any method that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBottomEventBinding
    /**
     * Replaced wholesale when updateUi parses attendeesJson. It stays empty when parsing fails or
     * the JSON is empty.
     */
    private var attendees = arrayListOf<Attendee>()
    /**
     * The working subtask list. Subtask toggles and removals edit it, its JSON is compared against
     * the baseline at dismissal, and saveEventChanges writes it back.
     */
    private var subtasks = arrayListOf<Subtask>()

    // ── Task-completion tracking ──
    private var taskCompleted = false
    /**
     * Set by openEditor before it dismisses, so the edit screen is not racing against a save from
     * this dialog.
     */
    private var editStarted = false

    // ── Initial task state for the onDismiss diff ──
    private var initialSubtasksJson = ""
    /**
     * Both baselines are only filled for tasks. For plain events they keep their defaults and
     * onDismissed never reads them.
     */
    private var initialCompleted = false
    /**
     * Set in applyDeleteChoice before the delete runs, so the dismissal that follows cannot write
     * back a task that was just removed.
     */
    private var taskDeleted = false

    // ── onDismiss: saves task changes when the dialog closes ──

    private fun onDismissed() {
        // Copied into a local once, so the whole check works on one value of the flag.
        val taskAlreadyDeleted = taskDeleted
        if (event.isTask && !taskAlreadyDeleted && !editStarted) {
            // Saves only when the completed state or the subtask list's JSON differs from the
            // baseline captured in onCreate. Closing an untouched task writes nothing.
            val changed = initialSubtasksJson != Gson().toJson(subtasks) || initialCompleted != taskCompleted
            // Example: the task was opened with two subtasks, one done, and the user ticked the
            // second. The JSON now differs from the baseline, so the save runs even though
            // taskCompleted might match initialCompleted.
            if (changed) {
                // The save uses the events helper, so it runs off the main thread. The dialog is
                // already gone when it finishes.
                ensureBackgroundThread { saveEventChanges() }
            }
        }
    }

    /** Saves the subtasks JSON and the completion state of the task. */
    private fun saveEventChanges() {
        // The occurrence at startTs is removed first. The event is then written as a standalone,
        // non-repeating copy linked to it by parentId, with its import version and update stamp cleared.
        activity.getEventsHelper().deleteEventInstance(event.id!!, event.startTs, true)
        // parentId must be read from id before id is cleared. Swapping these two lines would store
        // a null parent.
        event.apply {
            parentId = id!!
            id = null
            importVersion = 0
            repeatInterval = 0
            repeatRule = 0
            repeatLimit = 0
            lastUpdated = 0L
            // removeFlag clears the bit when the task is not completed, so unticking a previously
            // completed task clears the stored flag.
            flags = if (taskCompleted) {
                flags or FLAG_TASK_COMPLETED
            } else {
                flags removeFlag FLAG_TASK_COMPLETED
            }
            completeStatus = if (taskCompleted) {
                // Timestamps here are in seconds. Example: startTs 1000 and current time 1500 give
                // a difference of 500, so completeStatus is 1. Completing a task before its start
                // time gives 0.
                if ((System.currentTimeMillis() / 1000).minus(startTs) > 0) 1 else 0
            } else {
                0
            }
            // The dialog's subtasks are qualified explicitly because inside apply a bare subtasks
            // could resolve to a member of the event instead.
            subtasksJson = Gson().toJson(this@DetailEventBottomDialog.subtasks)
        }
        // onEventSaved runs as the helper's completion callback, after the write.
        activity.getEventsHelper().updateEvent(event) {
            onEventSaved()
        }
    }

    /** Notifies the listener and refreshes the calendar after the event was saved. */
    private fun onEventSaved() {
        listener?.onEventSaved()
        // Only MainActivity exposes refreshUi. Other hosts rely on the listener alone.
        if (activity is MainActivity) {
            activity.refreshUi()
        }
    }

    private fun setupClickListeners() {
        binding.textView4.setOnClickListener {
            onEditClicked()
        }

        binding.imageView2.setOnClickListener {
            onDeleteClicked()
        }

        binding.imageView1.setOnClickListener {
            onToggleClicked()
        }
    }

    private fun onEditClicked() {
        openEditor()
    }

    private fun onDeleteClicked() {
        // The repeat interval decides whether DeleteEventDialog offers the occurrence choices. A
        // value above 0 counts as repeating.
        val eventRepeatInterval = event.repeatInterval
        val eventsToDelete = arrayListOf(event.id!!)
        // The chosen mode is one of the DELETE_* constants that applyDeleteChoice switches on.
        DeleteEventDialog(activity, eventsToDelete, eventRepeatInterval > 0, event.isTask) { mode ->
            onDeleteChoice(mode)
        }
    }

    private fun onDeleteChoice(mode: Int) {
        // The deletion touches the database, so it is moved off the main thread. The refresh,
        // listener call and dismiss in applyDeleteChoice therefore run on that background thread
        // too.
        ensureBackgroundThread { applyDeleteChoice(mode) }
    }

    /** Deletes the event from the DB, refreshes the calendar and closes the dialog. */
    private fun applyDeleteChoice(choice: Int) {
        val eventsHelper = activity.getEventsHelper()
        taskDeleted = event.isTask // mark so saveEventChanges is skipped
        // A choice matching none of the three constants deletes nothing, but the calendar is still
        // refreshed, the listener is still told about a delete, and the dialog still closes.
        when (choice) {
            DELETE_SELECTED_OCCURRENCE -> {
                // Removes only the occurrence at startTs. The other two branches remove from that
                // occurrence onward, or the whole series.
                eventsHelper.deleteEventInstance(event.id!!, event.startTs, true)
            }
            DELETE_FUTURE_OCCURRENCES -> {
                eventsHelper.deleteFromOccurrence(event.id!!, event.startTs)
            }
            DELETE_ALL_OCCURRENCES -> {
                eventsHelper.deleteEventSeries(event.id!!, true)
            }
        }
        if (activity is MainActivity) {
            activity.refreshUi()
        }
        listener?.onEventDeleted()
        activity.logEvent("MONTHLY_VIEW_EVENT_DETAIL_DELETE")
        dismiss()
    }

    private fun onToggleClicked() {
        toggleCompleted()
    }

    private fun toggleCompleted() {
        // This only changes the in-memory state and views. The database is written at dismissal,
        // when onDismissed sees taskCompleted differ from initialCompleted or the subtask JSON
        // change.
        taskCompleted = !taskCompleted

        // Update event flags immediately
        if (taskCompleted) {
            event.flags = event.flags or FLAG_TASK_COMPLETED
        } else {
            event.flags = event.flags removeFlag FLAG_TASK_COMPLETED
        }

        binding.imageView1.setImageResource(
            if (taskCompleted) R.drawable.Y else R.drawable.G1
        )
        binding.progressBar.apply {
            progress = if (taskCompleted) 100 else 0
        }
        // The whole task jumps straight to 0% or 100%. The percentage is not recomputed from
        // subtasks here, because every subtask is forced to the same state below.
        binding.textView12.text = if (taskCompleted) "100%" else "0%"

        // Toggle all subtasks to match
        if ((subtasks.size) > 0) {
            // Every subtask takes the task's new state, so the serialized list differs from the
            // baseline whenever any subtask changed.
            subtasks.forEach { it.isDone = taskCompleted }

            // Update subtask views
            (binding.linearLayout6.childCount).apply {
                for (i in 0 until this) {
                    val view = binding.linearLayout6.getChildAt(i)
                    view?.let { v ->
                        val icon = v.findViewById<ImageView>(R.id.img_sub_task)
                        icon?.setImageResource(if (taskCompleted) R.drawable.Y else R.drawable.G1)
                    }
                }
            }
        }
        // taskCompleted is already updated — onDismiss will detect the change automatically
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        binding.apply {
            textView14.text = event.title

            // The start timestamp is first turned into a local day code, then into the full day
            // title.
            textView2.text = Formatter.getFullDayTitle(
                Formatter.getLocalDayCode(event.startTs)
            )

            // All-day events hide the time row. Tasks show only a start time, and other events
            // show start and end.
            if (!event.isAllDay) {
                if (!event.isTask) {
                    txtTimeEvent.text = Formatter.formatTimeFromSeconds(
                        activity, event.startTs
                    ) + " - " + Formatter.formatTimeFromSeconds(
                        activity, event.endTs
                    )
                } else {
                    txtTimeEvent.text = Formatter.formatTimeFromSeconds(
                        activity, event.startTs
                    )
                }
            } else {
                txtTimeEvent.beGone()
            }

            // Only calendars that can be written to and are listed in the config's visible
            // calendar ids are candidates for the name lookup.
            val writeCalendars = activity.getCalDavHelper().getCalDAVCalendars("", true)
                .filter {
                    it.canWrite() && activity.getConfig().visibleCalendarIds.contains(it.id)
                }

            val currentCalendar = findCalendarById(writeCalendars, getCalendarId())
            // When no candidate matches the calendar id, locally created and ICS-imported events
            // show a fixed string resource. Any other event shows its raw source value.
            textView8.text = currentCalendar?.displayName ?: if (event.source == SOURCE_SIMPLE_CALENDAR || event.source == SOURCE_IMPORTED_ICS) {
                activity.getString(R.string.y0)
            } else {
                event.source
            }

            imgEventColor.applyColorFilter(event.color)

            textView4.text = activity.getString(
                if (event.isTask) {
                    R.string.O
                } else {
                    R.string.M
                }
            )

            // location
            if (event.location.isNotEmpty() && event.location.isNotBlank()) {
                // syncedCalendarIds is a comma-separated string. Example: "3, 7" loses its spaces
                // to become "3,7" and splits into ["3","7"], so an originCalendarId of 7 takes the
                // synced branch and shows the location text itself.
                if (context.getConfig().syncedCalendarIds.replace(" ", "").split(",").contains(event.originCalendarId.toString())) {
                    textView5.text = event.location
                    textView5.setTextColor(
                        ContextCompat.getColor(context,
                            if (activity.getConfig().isDarkTheme)  R.color.C else R.color.i
                        )
                    )
                    textView5.setLinkTextColor(ContextCompat.getColor(context, R.color.c))
                    txtLocationEventShow.beGone()
                } else {
                    // For events from calendars that are not synced, the link view gets a maps
                    // search URL built from the location, with spaces replaced by '+'. Example:
                    // "Main Square" becomes "Main+Square". The plain location goes into the second
                    // view.
                    textView5.text =
                        "https://www.google.com/maps/search/" + event.location.replace(
                            " ", "+"
                        )
                    txtLocationEventShow.text = event.location
                }
            } else {
                linearLocation.beGone()
            }

            // link
            if (event.url.isNotEmpty()) {
                textView15.apply {
                    setTextColor(ContextCompat.getColor(this@DetailEventBottomDialog.context,
                        if (activity.getConfig().isDarkTheme)  R.color.C else R.color.i
                    ))
                    setLinkTextColor(ContextCompat.getColor(this@DetailEventBottomDialog.context, R.color.c))

                    text = event.url
                }
            } else {
                linearUrl.beGone()
            }

            // reminder
            if (event.reminderMinutes != REMINDER_OFF) {
                // getFormattedMinutes turns the reminder offset in minutes into display text.
                // REMINDER_OFF hides the whole row.
                textView9.text = activity.getFormattedMinutes(event.reminderMinutes)
            } else {
                linearReminder.beGone()
            }

            // description
            if (event.description.isNotEmpty() && event.description.isNotBlank()) {
                textView3.apply {
                    // The description is rendered as HTML, so stored markup shows as formatted
                    // text rather than literal tags.
                    text = Html.fromHtml(event.description)
                }
            } else {
                linearDescription.beGone()
            }

            // meeting

            if (event.meetLink.isNotEmpty()) {
                linearMeeting.beVisible()
                textView7.apply {
                    setTextColor(
                        ContextCompat.getColor(this@DetailEventBottomDialog.context,
                            if (activity.getConfig().isDarkTheme) R.color.C else R.color.i
                        )
                    )
                    setLinkTextColor(ContextCompat.getColor(this@DetailEventBottomDialog.context, R.color.c))
                    text = "Google Meet: " + event.meetLink
                }
            } else {
                linearMeeting.beGone()
            }

            if (event.attendeesJson.isNotEmpty()) {
                // The TypeToken keeps the generic element type, so Gson builds Attendee objects
                // rather than maps.
                val type = object : TypeToken<List<Attendee>>() {}.type
                try {
                // A null result or malformed JSON both end with the attendee row hidden. A parse
                // exception hides it through the catch.
                attendees =
                    Gson().fromJson(event.attendeesJson, type) ?: arrayListOf()
                    if (attendees.size > 0) {
                        attendees.forEach { attendee ->
                            addAttendeeView(attendee)
                        }
                        // The attendee count is passed twice: once to pick the plural form and
                        // once as the format argument.
                        textView1.text =
                            context.resources.getQuantityString(R.plurals.e,
                                attendees.size,
                                attendees.size)
                    } else {
                        linearAttendees.beGone()
                    }
                } catch (e: Exception) {
                    linearAttendees.beGone()
                }


            } else {
                linearAttendees.beGone()
            }

            // The separator is hidden only when all four sections are visible. If any one of them
            // is gone, the line stays.
            imgLine1.beGoneIf(
                (linearDescription.isViewVisible() &&
                        linearReminder.isViewVisible() &&
                        linearLocation.isViewVisible() &&
                        linearAttendees.isViewVisible())
            )


            try {
                // Blank entries are dropped before toInt. A non-numeric entry throws, and the
                // catch leaves the views below as they were after inflation.
                val needSync =
                    context.getConfig().syncedCalendarIds.replace(" ", "").split(",")
                        .filter { it.trim().isNotEmpty() }
                        .map { it.toInt() }.toMutableList()

                if (needSync.contains(event.originCalendarId.toInt())) {
                    linearLayout2.beGone()
                    // For synced calendars, external events hide both the frame and imageView11.
                    // Other events show the frame.
                    if (!event.isExternal) {
                        frameLayout.beVisible()
                    } else {
                        frameLayout.beGone()
                        imageView11.beGone()
                    }
                } else {
                    linearLayout2.beVisible()
                    frameLayout.beGone()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            constraintTaskComplete.beVisibleIf(event.isTask)

            if (event.isTask) {
                // Taken from the stored event. This is the value toggleCompleted and
                // updateProgress later flip away from.
                taskCompleted = event.isCompleted

                if (event.subtasksJson != "" && event.subtasksJson.isNotEmpty()) {
                    try {
                        val type = object : TypeToken<List<Subtask>>() {}.type
                        subtasks = Gson().fromJson(event.subtasksJson, type) ?: arrayListOf()

                        binding.linearLayout6.removeAllViews()
                        binding.linearParentSubTask.beVisibleIf(subtasks.size > 0)

                        // A completed task forces every parsed subtask to done before its view is
                        // built, so it opens at 100%.
                        for (i in subtasks) {
                            if (taskCompleted){
                                i.isDone = true
                            }

                            addSubtaskView(i)
                        }


                        // updateProgress divides by the subtask count, so an empty parsed list
                        // takes the else branch and is drawn straight from taskCompleted.
                        if (subtasks.isNotEmpty()) {
                            updateProgress()
                        } else {
                            imageView1.setImageResource(if (taskCompleted) R.drawable.Y else R.drawable.G1)
                            progressBar.apply { progress = if (taskCompleted) 100 else 0 }
                            textView12.text = if (taskCompleted) "100%" else "0%"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    imageView1.setImageResource(if (taskCompleted) R.drawable.Y else R.drawable.G1)
                    progressBar.apply { progress = if (taskCompleted) 100 else 0 }
                    textView12.text = if (taskCompleted) "100%" else "0%"
                }
            }
        }
    }

    private fun addAttendeeView(attendee: Attendee) {
        val itemView =
            ItemPeopleDialogDetailBinding.inflate(layoutInflater, binding.linearLayout5, false)
        binding.linearLayout5.addView(itemView.root)

        itemView.apply {
            // A blank name makes the title invisible rather than gone, so the row keeps its
            // height.
            if (attendee.name.isNotEmpty() && attendee.name != "") {
                tvSdtTitle.text = attendee.name
            } else {
                tvSdtTitle.beInvisible()
            }
            tvSdtTitle.setTextColor(
                ContextCompat.getColor(activity,
                    if (activity.getConfig().isDarkTheme) R.color.R else R.color.b)
            )

            phoneImage.setOnClickListener {
                callAttendee(attendee)
            }

            icon.setOnClickListener {
                messageAttendee(attendee)
            }
        }
    }

    private fun callAttendee(attendee: Attendee) {
        // Both actions use the attendee's number. The name is only displayed.
        context.callNumber(attendee.number)
    }

    private fun messageAttendee(attendee: Attendee) {
        context.sendSms(attendee.number)
    }

    private fun addSubtaskView(subTask: Subtask) {
        val itemView =
            ItemSubTaskDialogBinding.inflate(layoutInflater, binding.linearLayout6, false)

        itemView.apply {
            tvAddSubtask.setTextColor(
                ContextCompat.getColor(activity,
                    if (activity.getConfig().isDarkTheme) R.color.R else R.color.b)
            )
            tvAddSubtask.text = subTask.title

            // The icon shows one of two drawables depending on isDone. toggleCompleted swaps the
            // same pair by the view's img_sub_task id.
            icon.setImageResource(if (subTask.isDone) R.drawable.Y else R.drawable.G1)
            icon.setOnClickListener {
                onSubtaskToggled(subTask, itemView)
            }

            // The remove button is hidden right after inflation, so its listener only runs if the
            // button is made visible elsewhere.
            radioButtonAddSubTask.beGone()
            radioButtonAddSubTask.setOnClickListener {
                onSubtaskRemoved(subTask, itemView)
            }

            // The row's view id is set to the subtask's id.
            binding.linearLayout6.addView(root.apply {
                id = subTask.id
            })
        }
    }

    private fun onSubtaskToggled(subTask: Subtask, itemBinding: ItemSubTaskDialogBinding) {
        // Flips the shared Subtask object, so the list used for the dismissal comparison sees the
        // change without a separate update.
        subTask.isDone = !subTask.isDone

        itemBinding.icon.setImageResource(if (subTask.isDone) R.drawable.Y else R.drawable.G1)
        updateProgress()
    }

    private fun onSubtaskRemoved(subTask: Subtask, itemBinding: ItemSubTaskDialogBinding) {
        // Removed from both the list and the layout, so the row count and the JSON written on save
        // stay in step.
        subtasks.remove(subTask)
        binding.linearLayout6.removeView(itemBinding.root)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        val completedCount = subtasks.count { it.isDone }
        val total = subtasks.size
        // Integer division rounds down. Example: 2 of 3 done gives 200 / 3 = 66, and 100 is
        // reached only when every subtask is done.
        val calculatedProgress = (completedCount * 100) / total

        binding.apply {
            textView12.text = "$calculatedProgress%"
            progressBar.progress = calculatedProgress

            imageView1.setImageResource(
                if (calculatedProgress == 100) R.drawable.Y else R.drawable.G1
            )
        }

        // Completion follows the subtasks: ticking the last open subtask completes the task, and
        // unticking any subtask clears completion.
        taskCompleted = (calculatedProgress == 100)

        if (!taskCompleted) {
            event.flags = event.flags removeFlag FLAG_TASK_COMPLETED
        } else {
            event.flags = event.flags or FLAG_TASK_COMPLETED
        }

        // When the computed state differs from what event.isCompleted reports, the flags are also
        // written at once through the DAO, besides any save at dismissal.
        if (taskCompleted != event.isCompleted) {
            ensureBackgroundThread { persistCompletion() }
        }
    }

    private fun persistCompletion() {
        // Writes only the flags for this id. The subtask list waits for the dismissal save.
        activity.getEventsDao().updateCompletedStatus(event.id!!, event.flags)
    }

    private fun openEditor() {
        editStarted = true
        // getActivityClass picks the editor from isTask. The event id and occurrence start let
        // that screen open the same occurrence.
        val intent = Intent(activity, getActivityClass(event.isTask))
        intent.putExtra(EVENT_ID, event.id)
        intent.putExtra(EVENT_OCCURRENCE_TS, event.startTs)
        context.startActivity(intent)
        activity.logEvent("MONTHLY_VIEW_EVENT_DETAIL_EDIT")
        dismiss()
    }

    private fun getCalendarId(): Int {
        // Events from the local source have their calendar resolved to the configured default
        // calendar rather than their own calendarId.
        return if (event.source == SOURCE_SIMPLE_CALENDAR) {
            activity.getConfig().defaultCalendarId
        } else {
            event.calendarId
        }
    }

    private fun findCalendarById(calendars: List<CalDAVCalendar>, calendarId: Int): CalDAVCalendar? {
        return calendars.find { it.id == calendarId }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The attributes object was edited in place. Assigning it back is what makes the window
        // apply the bottom gravity and sizes.
        window?.attributes = window?.attributes
        binding.apply {
            linearDialogAttendees.setBackgroundResource(
                if (activity.getConfig().isDarkTheme) R.drawable.d else R.drawable.c
            )

            imageView2.setBackgroundResource(
                if (activity.getConfig().isDarkTheme) R.drawable.H else R.drawable.G
            )

            activity.applyBottomInset(linearDialogAttendees)

            textView4.setTextColor(ContextCompat.getColor(activity, R.color.C))
        }
        // Runs before the baselines and updateUi, so both read the normalized event.
        event.normalize()

        // Capture initial task state so onDismiss can detect changes on close.
        if (event.isTask) {
            initialCompleted = event.isCompleted
            initialSubtasksJson = event.subtasksJson
        }

        updateUi()
        // updateUi may mark every subtask done and Gson's output can differ from the stored text,
        // so the baseline is rebuilt from the list as displayed. Only later user changes then
        // count as changed at dismissal.
        if (event.isTask) initialSubtasksJson = Gson().toJson(subtasks)
        setupClickListeners()

        // BottomSheetBehavior is looked up once the dialog is shown. Skipping the collapsed state
        // and making the sheet hideable lets a downward swipe go straight to hidden.
        setOnShowListener {
            val behavior = BottomSheetBehavior.from(
                binding.linearDialogAttendees
            )
            behavior.setSkipCollapsed(true)
            behavior.setFitToContents(false)
            behavior.setHideable(true)
            behavior.setState(3)

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding the sheet by dragging dismisses the dialog, which runs
                        // onDismissed like any other close.
                        dismiss()
                    }
                }
            })
        }

        // Every path that closes the dialog ends here, including delete and edit. Those two set
        // their flags first so that no save follows.
        setOnDismissListener { onDismissed() }
    }
}
