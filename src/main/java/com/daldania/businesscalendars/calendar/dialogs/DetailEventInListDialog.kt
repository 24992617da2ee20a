/*
 * Shows one stored event or task, looked up by id, in a full-width dialog pinned to the bottom of
 * the window and driven as a bottom sheet. onCreate inflates the layout and schedules loadEvent
 * through b { }; loadEvent reads the event from eventsDB and posts onEventLoaded to the UI thread,
 * which fills every section in updateUi. For tasks, the fields event, subtasks and completed are
 * shared by toggleCompletion, updateProgress and the subtask rows, so the header checkbox,
 * progress bar and percentage stay in step. Only updateProgress writes flags back to eventsDB, and
 * only when the computed completion differs from the event's isCompleted.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.extensions.applyBottomInset
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.g
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.DialogBottomEventBinding
import com.daldania.businesscalendars.calendar.databinding.ItemPeopleDialogDetailBinding
import com.daldania.businesscalendars.calendar.databinding.ItemSubTaskDialogBinding
import com.daldania.businesscalendars.calendar.extensions.calDAVDb
import com.daldania.businesscalendars.calendar.extensions.callNumber
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.sendSms
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.Attendee
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

class DetailEventInListDialog(private val activity: SimpleActivity , private val eventId: Long): Dialog(activity ,  R.style.BottomEventDialog) {
    /**
     * Stays null until loadEvent assigns it; every method from getEventColor on dereferences it
     * with !!, so they rely on running after the load.
     */
    private var event: Event? = null
    private lateinit var binding: DialogBottomEventBinding
    /**
     * Filled by Gson from attendeesJson in updateUi; it stays empty when the JSON is empty or
     * fails to parse.
     */
    private var attendees: ArrayList<Attendee> = arrayListOf()
    /**
     * Holds the same Subtask objects that the rows in linearLayout6 toggle and remove, so the
     * progress count always reflects what the rows have changed.
     */
    private var subtasks: ArrayList<Subtask> = arrayListOf()
    /**
     * Current completion state of a task, shared by toggleCompletion, updateProgress and the
     * subtask setup; it starts from event.isCompleted in updateUi.
     */
    private var completed = false
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before loadEvent is scheduled, because updateUi writes into
        // it once the event arrives.
        binding = DialogBottomEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height docks the dialog to the
        // bottom edge across the full screen width.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        binding.apply {
            linearDialogAttendees.setBackgroundResource(if (activity.config.isUsingDarkTheme) R.drawable.bg_bottom_dialog_dark else R.drawable.bg_bottom_dialog_light)
            imageView2.setBackgroundResource(if (activity.config.isUsingDarkTheme) R.drawable.bg_dialog_indicator_dark else R.drawable.bg_dialog_indicator_light)
            activity.applyBottomInset(linearDialogAttendees)
            textView4.setTextColor(ContextCompat.getColor(activity, R.color.text_color_dark_theme))
        }
        b { loadEvent() }
        // The sheet behaviour is set up only once the dialog is showing, when
        // linearDialogAttendees is attached to a laid-out window.
        this.setOnShowListener {
            setupBottomSheet(binding)
        }
    }
    private fun setupBottomSheet(thisApply: DialogBottomEventBinding) {
        BottomSheetBehavior.from(thisApply.linearDialogAttendees).apply {
            // Skipping the collapsed state while staying hideable means a downward drag goes
            // straight from expanded to hidden, which is the state the callback below reacts to.
            setSkipCollapsed(true)
            setFitToContents(false)
            setHideable(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
            // dismiss the dialog once the sheet is swiped away
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                        }
                        else -> Unit
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }
    /**
     * After the lookup it hands over to the UI thread, because onEventLoaded and updateUi touch
     * views.
     */
    private fun loadEvent() {
        val eventsDB = activity.eventsDB
        event = eventsDB.getEventById(eventId)
        activity.runOnUiThread {
            onEventLoaded()
        }
    }
    private fun onEventLoaded() {
        // If getEventById returned null, nothing is filled in and the layout keeps its inflated
        // defaults.
        event?.apply {
            updateUi()
        }
    }
    private fun findCalendarById(calendars: List<CalDAVCalendar>, id: Int): CalDAVCalendar? {
        return calendars.firstOrNull { it.id == id }
    }
    /**
     * Returns a calendar id, not a colour: the configured defaultCalendarId for "simple-calendar"
     * events, otherwise the event's own calendarId. updateUi uses it to find the event's calendar.
     */
    private fun getEventColor(): Int {
        return (if (event!!.calendarType == "simple-calendar") {
            activity.config.defaultCalendarId
        }else{
            event!!.calendarId
        })
    }
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        binding.apply {
            textView14.text = event!!.title
            textView2.text = Formatter.getFullDayTitle(Formatter.getLocalDayCode(event!!.startTs))
            // All-day events pass txtTimeEvent to a(). Tasks show only the start time, and other
            // events show "start - end" built from startTs and endTs.
            if(!event!!.isAllDay) {
                if (!event!!.isTask) {
                    txtTimeEvent.text = Formatter.formatTimeFromSeconds(activity, event!!.startTs) + " - " + Formatter.formatTimeFromSeconds(activity, event!!.endTs)
                } else {
                    txtTimeEvent.text = Formatter.formatTimeFromSeconds(activity, event!!.startTs)
                }
            }else{
                txtTimeEvent.a()
            }
            val calendars = activity.calDAVDb.getCalDAVCalendars("", true)
            // Only writable calendars that are listed in visibleCalendarIds are searched, so an
            // event in a read-only or hidden calendar falls back to the type-based name below.
            val filteredCalendars = calendars.filter { it.canWrite() && activity.config.visibleCalendarIds.contains(it.id) }.toCollection(ArrayList())
            var eventCalendar = findCalendarById(filteredCalendars, getEventColor())
            // Fallback when no calendar matches: both "simple-calendar" and "imported-ics" show
            // the default_calendar string, and any other type is shown as the raw calendarType
            // text.
            val name = eventCalendar?.displayName ?: run {
                when (event!!.calendarType) {
                    "simple-calendar" -> activity.getString(R.string.default_calendar)
                    "imported-ics" -> activity.getString(R.string.default_calendar)
                    else -> event!!.calendarType
                }
            }
            textView8.text = name
            imgEventColor.a(event!!.color)
            textView4.text = if(event!!.isTask) activity.getString(R.string.task) else activity.getString(R.string.event)

            if (event!!.location.isNotEmpty()) {
                if (event!!.location.isNotBlank()) {
                    val userIds = context.config.userIds
                    // Splits the comma-separated userIds, trims each entry and compares it with
                    // ownerId as a string. For example, "3, 7" and ownerId 7 gives a match.
                    val isOwned = userIds.split(",").any { it.trim() == event!!.ownerId.toString() }
                    if(!isOwned) {
                        // Not owned: textView5 gets a map search address built from the location
                        // with spaces replaced by "+", and txtLocationEventShow shows the raw
                        // location. Owned: the plain location gets themed text and link colours
                        // instead.
                        textView5.text = "https://www.google.com/maps/search/" + event!!.location.replace(" ", "+")
                        txtLocationEventShow.text = event!!.location
                    }else{
                        textView5.text = event!!.location
                        textView5.setTextColor(ContextCompat.getColor(context, if (this@DetailEventInListDialog.activity.config.isUsingDarkTheme) R.color.text_color_dark_theme else R.color.text_color_light_theme))
                        textView5.setLinkTextColor(ContextCompat.getColor(context, R.color.link_color))
                        txtLocationEventShow.a()
                    }
                }else linearLocation.a()
            }else linearLocation.a()

            if (event!!.url.isNotEmpty()) {
                textView15.setTextColor(ContextCompat.getColor(context, if (this@DetailEventInListDialog.activity.config.isUsingDarkTheme) R.color.text_color_dark_theme else R.color.text_color_light_theme))
                textView15.setLinkTextColor(ContextCompat.getColor(context, R.color.link_color))
                textView15.text = event!!.url
            }else linearUrl.a()
            // A reminderMinutes value of -1 takes the branch that calls a() on linearReminder
            // instead of filling textView9.
            if (event!!.reminderMinutes != -1) {
                textView9.text = activity.m(event!!.reminderMinutes)
            }else linearReminder.a()

            if (event!!.description.isNotEmpty()) {
                if (event!!.description.isNotBlank()) {
                    // The description is parsed as HTML, so stored markup is rendered rather than
                    // shown as literal tags.
                    textView3.text = Html.fromHtml(event!!.description)
                }else linearDescription.a()
            }else linearDescription.a()

            if(event!!.meetLink.isNotEmpty()){
                linearMeeting.e()
                textView7.setTextColor(ContextCompat.getColor(context, if (this@DetailEventInListDialog.activity.config.isUsingDarkTheme) R.color.text_color_dark_theme else R.color.text_color_light_theme))
                textView7.setLinkTextColor(ContextCompat.getColor(context, R.color.link_color))
                textView7.text = "Google Meet: ${event!!.meetLink}"
            }else linearMeeting.a()

            if(event!!.attendeesJson.isNotEmpty()){
                    // The TypeToken keeps the generic List<Attendee> type for Gson. A null parse
                    // result becomes an empty list, and any exception takes the same path as an
                    // empty list.
                    val listType = object : TypeToken<List<Attendee>>() {}.type
                    try {
                    attendees = Gson().fromJson(event!!.attendeesJson, listType) ?: arrayListOf()
                        if (attendees.size > 0) {
                            for (attendee in attendees) {
                                addAttendeeView(attendee)
                            }
                            // The attendee count is passed both as the plural selector and as the
                            // format argument, so 3 attendees selects the plural form filled with
                            // 3.
                            textView1.text = context.resources.getQuantityString(R.plurals.attendees_count, attendees.size, attendees.size)
                        }else linearAttendees.a()
                    }catch (e: Exception){
                        linearAttendees.a()
                    }
            }else linearAttendees.a()

            // Combines a g() check on each of four section containers and passes the result to
            // imgLine1.b().
            val isViewLocation = linearDescription.g() && linearReminder.g() && linearLocation.g() && linearAttendees.g()
            imgLine1.b(isViewLocation)
            try {
            // Spaces are stripped, the string is split on commas, empty pieces are dropped and the
            // rest are parsed as Int, so "3, 7," gives [3, 7]. A non-numeric piece throws, and the
            // catch leaves these visibilities as inflated.
            val filteredUserIds = context.config.userIds.replace(" ", "").split(",").filter { it.trim().isNotEmpty() }.map { it.toInt() }.toMutableList() as ArrayList<Int>
                // Owner: linearLayout2 is hidden and frameLayout is shown unless the event is
                // hidden in the list, in which case imageView11 is hidden as well. Non-owner:
                // linearLayout2 is shown and frameLayout is hidden.
                if(filteredUserIds.contains(event!!.ownerId.toInt())){
                    linearLayout2.visibility = View.GONE
                    if (!event!!.isHiddenInList) {
                        frameLayout.visibility = View.VISIBLE
                    } else {
                        frameLayout.visibility = View.GONE
                        imageView11.visibility = View.GONE
                    }
                }else{
                    linearLayout2.visibility = View.VISIBLE
                    frameLayout.visibility = View.GONE
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            constraintTaskComplete.f(event!!.isTask)
            if(event!!.isTask){
                completed = event!!.isCompleted
                if(event!!.subtasksJson != ""){
                    if(event!!.subtasksJson.isNotEmpty()){
                        val listType = object : TypeToken<List<Subtask>>() {}.type
                        try {
                            subtasks = Gson().fromJson(event!!.subtasksJson, listType) ?: arrayListOf()
                            linearLayout6.removeAllViews()
                            linearParentSubTask.f(subtasks.size > 0)

                            subtasks.forEach { s ->
                                if (completed) s.isDone = true
                                addSubtaskView(s)
                            }
                            // With subtasks, the header state is derived from the done ratio
                            // through updateProgress, which may also write flags. Without
                            // subtasks, it comes straight from completed.
                            if (subtasks.isNotEmpty()) updateProgress() else {
                                imageView1.setImageResource(if (completed) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                                progressBar.progress = if (completed) 100 else 0
                                textView12.text = if (completed) "100%" else "0%"
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    } else {
                        imageView1.setImageResource(if (completed) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                        progressBar.progress = if (completed) 100 else 0
                        textView12.text = if (completed) "100%" else "0%"
                    }
                }else{
                    imageView1.setImageResource(if (completed) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                    progressBar.progress = if (completed) 100 else 0
                    textView12.text = if (completed) "100%" else "0%"
                }
            }
            // The header checkbox toggles completion regardless of the branches above.
            imageView1.setOnClickListener { toggleCompletion() }
        }
    }

    private fun toggleCompletion() {
        completed = !completed
        // Unchecking passes the flags through e(FLAG_TASK_COMPLETED); checking ORs the flag in.
        // Only the in-memory event changes here.
        if (!completed) {
            event!!.flags = event!!.flags.e(Event.FLAG_TASK_COMPLETED)
        } else {
            event!!.flags = Event.FLAG_TASK_COMPLETED or event!!.flags
        }
        binding.imageView1.setImageResource(if (completed) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        binding.progressBar.progress = if (completed) 100 else 0
        binding.textView12.text = if (completed) "100%" else "0%"
        if (subtasks.size > 0) {
            // Forces every subtask to the new state, then repaints each row's checkbox, found by
            // R.id.icon, to match.
            subtasks.forEach { subtask ->
                subtask.isDone = completed
            }
            if (binding.linearLayout6.childCount > 0) {
                for (i in 0 until binding.linearLayout6.childCount) {
                    val layout = binding.linearLayout6.getChildAt(i)
                    layout?.let {
                        val icon = it.findViewById<ImageView>(R.id.icon)
                        icon?.setImageResource(if (completed) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                    }
                }
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        val completedSubtasks = subtasks.count { it.isDone }
        // Integer percentage of done subtasks, rounded down: 2 of 3 done gives 200 / 3 = 66, so
        // "66%" with an unchecked box and completed false. Only 100 counts as complete.
        val progress = (completedSubtasks * 100) / subtasks.size
        binding.textView12.text = "$progress%"
        binding.progressBar.progress = progress
        binding.imageView1.setImageResource(if (progress == 100) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        completed = progress == 100
        if (progress != 100) {
            event!!.flags = event!!.flags.e(Event.FLAG_TASK_COMPLETED)
        } else {
            event!!.flags = Event.FLAG_TASK_COMPLETED or event!!.flags
        }
        // The flags are written to eventsDB through b { } only when the computed completion
        // differs from the event's isCompleted value.
        if(completed != event!!.isCompleted){
            b {
                activity.eventsDB.updateEventFlags(event!!.id!! , event!!.flags)
            }
        }
    }
    private fun addAttendeeView(attendee: Attendee) {
        // The row is inflated without attaching and then added explicitly, so it takes
        // linearLayout5's layout params.
        ItemPeopleDialogDetailBinding.inflate(layoutInflater, binding.linearLayout5, false).apply {
            binding.linearLayout5.addView(root)
            // Attendees with an empty name pass tvSdtTitle to c() instead of a name.
            if(attendee.name.isNotEmpty() && attendee.name != ""){
                tvSdtTitle.text = attendee.name
            }else tvSdtTitle.c()
            tvSdtTitle.setTextColor(ContextCompat.getColor(activity, if(activity.config.isUsingDarkTheme) R.color.item_text_color_dark_theme else R.color.item_text_color_light_theme))

            // The phone image places a call and the icon sends an SMS, both to the attendee's
            // number.
            phoneImage.setOnClickListener {
                context.callNumber(attendee.number)
            }
            icon.setOnClickListener {
                context.sendSms(attendee.number)
            }
        }
    }
    private fun addSubtaskView(subTask: Subtask) {
        ItemSubTaskDialogBinding.inflate(layoutInflater, binding.linearLayout6, false).apply {
            tvAddSubtask.setTextColor(ContextCompat.getColor(activity, if(activity.config.isUsingDarkTheme) R.color.item_text_color_dark_theme else R.color.item_text_color_light_theme))
            tvAddSubtask.text = subTask.title
            icon.setImageResource(if (subTask.isDone) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
            // Tapping a row's checkbox flips that subtask and recomputes the task-wide progress,
            // which may persist the completion flag.
            icon.setOnClickListener {
                subTask.isDone = !subTask.isDone
                icon.setImageResource(if (subTask.isDone) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
                updateProgress()
            }
            radioButtonAddSubTask.a()
            // Removes the subtask from the shared list and its row from the container, so later
            // toggles and progress counts cover only the remaining subtasks.
            radioButtonAddSubTask.setOnClickListener {
                subtasks.remove(subTask)
                binding.linearLayout6.removeView(root)
            }
            // The row's view id is set to the subtask's id.
            root.id = subTask.id
            binding.linearLayout6.addView(root)
        }
    }
}
