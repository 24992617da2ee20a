/*
 * Creates or edits a single task record, an Event saved with type 1, on one screen. onCreate reads
 * the id from the intent and looks the row up through eventsDB, and gotTask then fills mTask,
 * mTaskDateTime and the reminder, repeat and subtask fields. The click listeners change those
 * fields in place, and onSaveInstanceState and onRestoreInstanceState carry them across
 * recreation. The reminder and repeat editors are separate activities that exchange values through
 * shared top-level variables (sharedReminderMinutes, the sharedRepeat values and currentDateTime),
 * which are written before each launch and read back in the result callbacks. saveTask copies the
 * fields into mTask and checks notification permission, then persistTask inserts the task, updates
 * it, or for a repeating task asks how to apply the edit, before the screen finishes with a
 * scroll-target result.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.URLUtil

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.core.adslib.sdk.AdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.D
import com.simplemobiletools.commons.extensions.F
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.a0
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.extensions.m
import com.simplemobiletools.commons.extensions.u
import com.simplemobiletools.commons.extensions.w
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.databinding.ActivityTaskBinding
import com.daldania.businesscalendars.calendar.databinding.ItemSubTaskBinding
import com.daldania.businesscalendars.calendar.dialogs.DeleteEventDialog
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.dialogs.EditRepeatingEventDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectEventTypeDialog
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.getMonthlyWeekdayText
import com.daldania.businesscalendars.calendar.extensions.isMonthlyRepeat
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.isWeeklyRepeat
import com.daldania.businesscalendars.calendar.extensions.isYearlyRepeat
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.notifyEvent
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.extensions.toPixelsRaw
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.currentDateTime
import com.daldania.businesscalendars.calendar.helpers.eventsCache
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatLimit
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatRule
import com.daldania.businesscalendars.calendar.helpers.sharedReminderMinutes
import com.daldania.businesscalendars.calendar.helpers.sharedRepeatInterval
import com.daldania.businesscalendars.calendar.helpers.shareIntent
import com.daldania.businesscalendars.calendar.models.Reminder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.pow

import org.joda.time.DateTime

/**
 * The activity is its own DiscardEditDialog.DiscardEditListener, so both discard dialogs built
 * here report a confirmation through onDiscard, which finishes without saving.
 */
class TaskActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    private lateinit var binding: ActivityTaskBinding

    /**
     * Row returned by the lookup in onCreate; it stays null for a new task.
     */
    private var loadedEvent: Event? = null

    /**
     * Working copy of the task. It is lateinit because it is only set once the lookup finishes,
     * which is why onSaveInstanceState checks isInitialized first.
     */
    private lateinit var mTask: Event
    /**
     * Start date and time being edited. saveTask drops its seconds and milliseconds and stores the
     * result as both startTS and endTS.
     */
    private lateinit var mTaskDateTime: DateTime

    private var themeStyle = 0
    /**
     * 1 while the alarm switch is on and 0 while it is off; saveTask copies it into mTask.alarm.
     */
    private var alarmFlag = 1
    /**
     * Reminder offsets for the three slots, where -1 marks an empty slot. refreshReminders keeps
     * the set slots packed into the lowest positions in ascending order.
     */
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1
    /**
     * Reminder types for the same three slots. saveTask rewrites them from the sorted reminder
     * list, so each type stays paired with its own minutes.
     */
    private var reminderType1 = 0
    private var reminderType2 = 0
    private var reminderType3 = 0
    /**
     * Id from the "event_id" extra. 0 means a new task and selects the NEW or EDIT names used for
     * analytics.
     */
    private var taskId = 0L
    /**
     * Event type id that is shown in textValue2 and saved into mTask.eventType.
     */
    private var eventTypeId = 1L

    /**
     * Repeat settings that go to and come back from the repeat screen through the shared repeat
     * variables. updateRepeatLabel reads a positive repeatLimit as a time in seconds and a
     * negative one as a negated count.
     */
    private var repeatInterval = 0
    private var repeatLimit = 0L
    private var repeatRule = 0
    /**
     * Timestamp of the opened occurrence, taken from "event_occurrence_ts". It is the split point
     * for the repeat exceptions and limits written when deleting or editing a repeating task.
     */
    private var occurrenceTs = 0L

    /**
     * Subtasks as edited on screen. saveTask serializes them to JSON into mTask.subTasks only
     * while subTasksShown is true.
     */
    private var subTasks = ArrayList<Subtask>()
    /**
     * Cleared in setupEventFields once an existing task is loaded, and carried through saved
     * state.
     */
    private var isNewEvent = true
    private var savedUrl = ""

    /**
     * Built ahead of time in setupAds, so showDiscardDialog can reuse it instead of building a
     * dialog on every back press.
     */
    private var discardDialog: DiscardEditDialog? = null
    private lateinit var adManager: AdManager

    private var fromTaskList = false
    /**
     * Whether the subtask section is switched on. It flips together with switchFirst and decides
     * whether subtasks are saved at all.
     */
    private var subTasksShown = false

    private val reminderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null) {
            // Each result code maps to one reminder slot. The chosen value is read back from the
            // shared reminder minutes, and refreshReminders then re-sorts the slots.
            when (result.resultCode) {
                1214 -> {
                    reminder1Minutes = sharedReminderMinutes
                    refreshReminders()
                }
                12142 -> {
                    reminder2Minutes = sharedReminderMinutes
                    refreshReminders()
                }
                12143 -> {
                    reminder3Minutes = sharedReminderMinutes
                    refreshReminders()
                }
            }
        }
    }

    /**
     * The repeat screen hands back its choice through sharedRepeatInterval, sharedRepeatRule and
     * sharedRepeatLimit, not through the result intent.
     */
    private val repeatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == 1124) {
            // Only result code 1124 gets here. The three shared values are copied back as a set,
            // and the label is rebuilt from them; any other code leaves the fields and label
            // unchanged.
            repeatInterval = sharedRepeatInterval
            repeatRule = sharedRepeatRule
            repeatLimit = sharedRepeatLimit
            binding.textLabel12.text = updateRepeatLabel()
        }
    }

    /**
     * persistTask runs if at least one requested permission was granted. If the user refuses, the
     * task is not saved and the screen stays open for another try.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.any { it.value }) {
            persistTask()
        }
    }

    /**
     * DatePickerDialog reports a zero-based month, and setTaskDate shifts it to Joda's one-based
     * month.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        setTaskDate(year, month, day)
    }

    private val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hours, minutes ->
        setTaskTime(hours, minutes)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // From Android R (API 30) the keyboard height is read from the IME inset. Older versions
        // measure the visible frame instead, in observeKeyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.layoutRow1.setOnApplyWindowInsetsListener { view, insets -> onApplyInsets(view, insets) }
        } else {
            observeKeyboard()
        }
        supportActionBar?.hide()

        fromTaskList = intent.getBooleanExtra("NEW_TASK_BY_TASK_LIST", false)
        // When u() returns true, onCreate stops here, before the ads, theme and task loading below
        // are set up.
        if (u()) return

        shareIntent = null
        // Reminder screens read their starting value from the shared reminder minutes, so it is
        // seeded with the last reminder 1 value.
        sharedReminderMinutes = getConfig().lastReminder1Minutes

        // setupAds also creates discardDialog, so it runs before any back press can reach
        // showDiscardDialog.
        setupAds()
        applyCloseButtonColor()

        binding.switchFifth.r(
            ContextCompat.getColor(
                this@TaskActivity,
                R.color.c
            ), ContextCompat.getColor(this@TaskActivity, R.color.c)
        )
        binding.switchSecond.r(
            ContextCompat.getColor(
                this@TaskActivity,
                R.color.c
            ), ContextCompat.getColor(this@TaskActivity, R.color.c)
        )
        binding.switchFourth.r(
            ContextCompat.getColor(
                this@TaskActivity,
                R.color.c
            ), ContextCompat.getColor(this@TaskActivity, R.color.c)
        )
        binding.switchThird.r(
            ContextCompat.getColor(
                this@TaskActivity,
                R.color.c
            ), ContextCompat.getColor(this@TaskActivity, R.color.c)
        )
        binding.switchFirst.r(
            ContextCompat.getColor(
                this@TaskActivity,
                R.color.c
            ), ContextCompat.getColor(this@TaskActivity, R.color.c)
        )
        // Joins two string resources with a space. The second is lowercased with Locale.ROOT, so
        // the result does not depend on the device locale.
        binding.textLabel13.text =
            "${getString(com.simplemobiletools.commons.R.string.a)} ${getString(R.string.V0).lowercase(Locale.ROOT)}"

        val intent = intent ?: return
        themeStyle = c()
        applyThemeColors()

        // A missing "event_id" extra gives 0, which makes this a new task.
        taskId = intent.getLongExtra("event_id", 0L)
        val activityName =
            if (taskId == 0L) "TASK_ACTIVITY_NEW" else "TASK_ACTIVITY_EDIT"
        logEvent(activityName)

        // The lookup runs inside the block passed to b. Anything that touches views is posted back
        // with runOnUiThread.
        b {
            val event = eventsDB.getEventWithId(taskId)
            loadedEvent = event
            // A non-zero id with no matching row closes the screen rather than opening an empty
            // editor.
            if (taskId != 0L && event == null) {
                O()
                finish()
                return@b
            }
            runOnUiThread {
                // The posted block can run after the activity has started finishing. gotTask is
                // then skipped, so views of an activity that is going away are not filled.
                if (!isDestroyed && !isFinishing) {
                    gotTask(savedInstanceState, event)
                }
            }
        }

        setupClickListeners()
    }

    /**
     * Treats the keyboard as open when the part of the screen below the visible frame is taller
     * than 12% of the screen height. Example: a height of 2000 and a frame bottom of 1300 give
     * 700, which is above 240, so the bottom padding becomes 700 minus toPixelsRaw(w()). A gap of
     * 100 is under 240 and resets the padding to 0.
     */
    private fun observeKeyboard() {
        binding.layoutRow1.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.layoutRow1.getWindowVisibleDisplayFrame(rect)
            val screenHeight = D().y
            val keyboardHeight = screenHeight - rect.bottom
            if (keyboardHeight > screenHeight * 0.12) { // Keyboard is visible
                binding.layoutRow1.setPadding(0, 0, 0, keyboardHeight - toPixelsRaw(w()))
            } else { // Keyboard is hidden
                binding.layoutRow1.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Rebuilds the editor from the bundle written by onSaveInstanceState. A bundle without
     * START_TS was saved before mTask was loaded, so there is nothing to restore and the screen
     * closes.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (!savedInstanceState.containsKey("START_TS")) {
            O()
            finish()
            return
        }
        mTask = savedInstanceState.getSerializable("TASK") as Event
        mTaskDateTime = Formatter.getLocalDateTime(savedInstanceState.getLong("START_TS"))
        eventTypeId = savedInstanceState.getLong("EVENT_TYPE_ID")
        repeatInterval = savedInstanceState.getInt("REPEAT_INTERVAL")
        repeatRule = savedInstanceState.getInt("REPEAT_RULE")
        repeatLimit = savedInstanceState.getLong("REPEAT_LIMIT")

        reminder1Minutes = savedInstanceState.getInt("REMINDER_1_MINUTES")
        reminder2Minutes = savedInstanceState.getInt("REMINDER_2_MINUTES")
        reminder3Minutes = savedInstanceState.getInt("REMINDER_3_MINUTES")
        reminderType1 = savedInstanceState.getInt("REMINDER_1_TYPE")
        reminderType2 = savedInstanceState.getInt("REMINDER_2_TYPE")
        reminderType3 = savedInstanceState.getInt("REMINDER_3_TYPE")
        isNewEvent = savedInstanceState.getBoolean("IS_NEW_EVENT")
        alarmFlag = savedInstanceState.getInt("ALARM")
        // Subtasks are not stored as separate keys; they are parsed back from the JSON already
        // held in the restored mTask. If parsing fails, the error is only printed, and the old
        // list and rows stay as they were because the rows are cleared only after parsing
        // succeeds.
        if (mTask.subTasks != "") {
            val token = object : TypeToken<ArrayList<Subtask?>?>() {}.type
            try {
                val gson = Gson()
                // Gson returns null for the JSON text "null", so the elvis fallback keeps subTasks
                // non-null.
                subTasks = gson.fromJson<ArrayList<Subtask>?>(mTask.subTasks, token) ?: ArrayList()
                binding.layoutRow4.removeAllViews()
                // The section state is derived from the list. A non-empty list turns on
                // switchFirst and subTasksShown, so the list is saved again on the next save.
                binding.layoutRow10.f(subTasks.size > 0)
                binding.switchFirst.isChecked = subTasks.size > 0
                subTasksShown = subTasks.size > 0
                for (subTask in subTasks) {
                    addSubTask(subTask)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Views are refreshed from the restored fields, and refreshReminders also re-packs the
        // three reminder slots.
        loadEventType()
        updateDateText()
        updateStartTimeText()
        refreshReminders()
    }

    /**
     * Writes the same keys that onRestoreInstanceState reads. While mTask is still loading nothing
     * is written, so START_TS is missing and the restore closes the screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!this::mTask.isInitialized) {
            return
        }
        outState.putSerializable("TASK", mTask)
        // Stored as epoch seconds; on restore, Formatter.getLocalDateTime turns it back into local
        // time.
        outState.putLong("START_TS", mTaskDateTime.toEpochSeconds())
        outState.putLong("EVENT_TYPE_ID", eventTypeId)
        outState.putInt("REPEAT_INTERVAL", repeatInterval)
        outState.putInt("REPEAT_RULE", repeatRule)
        outState.putLong("REPEAT_LIMIT", repeatLimit)
        outState.putInt("REMINDER_1_MINUTES", reminder1Minutes)
        outState.putInt("REMINDER_2_MINUTES", reminder2Minutes)
        outState.putInt("REMINDER_3_MINUTES", reminder3Minutes)
        outState.putInt("REMINDER_1_TYPE", reminderType1)
        outState.putInt("REMINDER_2_TYPE", reminderType2)
        outState.putInt("REMINDER_3_TYPE", reminderType3)
        outState.putBoolean("IS_NEW_EVENT", isNewEvent)
        outState.putInt("ALARM", alarmFlag)
    }

    /**
     * Back never finishes the screen directly. It opens the discard dialog, and only onDiscard
     * ends the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val activityName = if (taskId == 0L) "TASK_BACK" else "TASK_BACK_EDIT"
        logEvent(activityName)
        showDiscardDialog()
    }

    override fun onStop() {
        super.onStop()
        O()
    }

    /**
     * Wires every control on the screen. Rows that wrap a switch only toggle it, so the switch's
     * own change listener does the work whichever of the two the user taps.
     */
    private fun setupClickListeners() {
        binding.layoutRow3.setOnClickListener {
            logEvent("TASK_ADD_DESCRIPTION")
            g0(binding.editTextField1)
        }

        // Replaces the description listener set just above
        binding.layoutRow3.setOnClickListener {
            logEvent("TASK_ADD_URL")
            g0(binding.editTextField2)
        }

        // The repeat screen reads its starting values and the task date from the shared variables,
        // so they are written right before launch. repeatLauncher copies the shared values back
        // afterwards.
        binding.layoutRow12.setOnClickListener {
            O()
            val intent = Intent(this, SetRepeatsActivity::class.java)
            sharedRepeatInterval = repeatInterval
            sharedRepeatRule = repeatRule
            sharedRepeatLimit = repeatLimit
            intent.putExtra("PARAM_CURRENT_REPEAT", binding.textLabel12.text.toString())
            currentDateTime = mTaskDateTime
            repeatLauncher.launch(intent)
        }

        // subTasksShown and switchFirst flip together, so the switch always mirrors the flag.
        // Turning the section off keeps the list in memory, but saveTask then stores an empty
        // string.
        binding.layoutRow13.setOnClickListener {
            O()
            subTasksShown = !subTasksShown
            binding.switchFirst.toggle()
            binding.layoutRow10.f(subTasksShown)
        }

        binding.textLabel4.setOnClickListener {
            // The new subtask id is one more than the highest existing id. addSubTask
            // also uses this value as the row's view id.
            val subTask = Subtask((subTasks.maxOfOrNull { it.id } ?: 0) + 1, "", false)
            // Example: existing ids 1 and 4 give a new id of 5, and an empty list gives 1.
            subTasks.add(subTask)
            addSubTask(subTask)
        }

        // Each change of the checked state either clears all three reminder slots or reloads them,
        // and then refreshReminders redraws them.
        binding.switchFifth.setOnCheckedChangeListener { _, isChecked ->
            setReminderEnabled(isChecked)
        }
        binding.layoutRow7.setOnClickListener {
            binding.switchFifth.toggle()
        }
        binding.layoutRow17.setOnClickListener {
            O()
            logEvent("EVENT_ADD_REMINDER")
            // Each reminder row seeds sharedReminderMinutes from the value stored on mTask for
            // that slot, not from the value on screen. The extra tells SetReminderActivity which
            // slot it edits, and reminderLauncher maps the result code back to that slot.
            runWithNotificationPermission {
                sharedReminderMinutes = mTask.reminder1Minutes
                val intent = Intent(this, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_1", true)
                reminderLauncher.launch(intent)
            }
        }
        binding.layoutRow19.setOnClickListener {
            O()
            logEvent("EVENT_ADD_REMINDER_2")
            runWithNotificationPermission {
                sharedReminderMinutes = mTask.reminder2Minutes
                val intent = Intent(this, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_2", true)
                reminderLauncher.launch(intent)
            }
        }
        binding.layoutRow20.setOnClickListener {
            O()
            logEvent("EVENT_ADD_REMINDER_3")
            runWithNotificationPermission {
                sharedReminderMinutes = mTask.reminder3Minutes
                val intent = Intent(this, SetReminderActivity::class.java)
                intent.putExtra("SET_REMINDER_3", true)
                reminderLauncher.launch(intent)
            }
        }
        // The add row fills the first empty slot; see openNextReminderSetting.
        binding.layoutRow22.setOnClickListener {
            O()
            runWithNotificationPermission {
                openNextReminderSetting()
            }
        }
        // This switch is loaded from mTask.isAllDay(). At save time it also decides whether
        // offsets below -1 are dropped and which value goes into flags.
        binding.switchSecond.setOnCheckedChangeListener { _, isChecked ->
            O()
            setStartTimeEnabled(isChecked)
        }
        binding.layoutRow21.setOnClickListener {
            O()
            binding.switchSecond.toggle()
        }
        binding.layoutRow2.setOnClickListener {
            O()
            binding.switchFourth.toggle()
        }
        binding.switchFourth.setOnCheckedChangeListener { _, isChecked ->
            O()
            setAlarmEnabled(isChecked)
        }
        binding.textHeader1.setOnClickListener {
            O()
            showDatePicker()
        }
        binding.textLabel2.setOnClickListener {
            O()
            showTimePicker()
        }
        binding.layoutRow14.setOnClickListener {
            O()
            showEventTypePicker()
        }
        // Saving starts only from this button; back always goes through the discard dialog.
        binding.textValue4.setOnClickListener { saveTask() }
        binding.imageIcon11.setOnClickListener {
            showMoreMenu()
        }

        binding.imageIcon12.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Checks the title, copies every on-screen field into mTask, and then hands off to
     * persistTask, either directly or after the notification permission check. Nothing is written
     * to the database in this method.
     */
    private fun saveTask() {
        val activityName = if (taskId == 0L) "TASK_DONE" else "TASK_DONE_EDIT"
        logEvent(activityName)
        val name = binding.editTextMain.a()

        // An empty title stops the save: a0 gets the m1 message and focus returns to the title
        // field.
        if (name.isEmpty()) {
            a0(R.string.m1)
            binding.editTextMain.requestFocus()
            return
        }

        // Stored before the permission step, so it is remembered even when that step stops the
        // save.
        getConfig().lastUsedTaskTypeId = eventTypeId

        // getReminders returns only the set slots, smallest offset first.
        val listReminder = getReminders()
        // With the second switch off, offsets below -1 are dropped. Removal goes from index 2 down
        // to 0, so an earlier removal cannot shift an index that is checked later. Example: [-120,
        // 10] loses -120 and becomes [10]. A missing index reads as 0 and is never removed.
        if (!binding.switchSecond.isChecked) {
            if ((listReminder.getOrNull(2)?.minutes ?: 0) < -1) {
                listReminder.removeAt(2)
            }
            if ((listReminder.getOrNull(1)?.minutes ?: 0) < -1) {
                listReminder.removeAt(1)
            }
            if ((listReminder.getOrNull(0)?.minutes ?: 0) < -1) {
                listReminder.removeAt(0)
            }
        }
        // Empty positions are filled with Reminder(-1, 0), so the stored slots stay packed in
        // ascending order. Example: [10] gives 10, -1 and -1.
        val reminder1 = listReminder.getOrNull(0) ?: Reminder(-1, 0)
        val reminder2 = listReminder.getOrNull(1) ?: Reminder(-1, 0)
        val reminder3 = listReminder.getOrNull(2) ?: Reminder(-1, 0)
        reminderType1 = reminder1.type
        reminderType2 = reminder2.type
        reminderType3 = reminder3.type
        val config = getConfig()
        // When previous reminders are reused, the saved offsets become the starting values for the
        // next new task. An empty first slot is stored as 15 instead of -1.
        if (config.usePreviousReminders) {
            config.lastReminder1Minutes = reminder1.minutes
            config.lastReminder2Minutes = reminder2.minutes
            config.lastReminder3Minutes = reminder3.minutes
            if (config.lastReminder1Minutes == -1) {
                config.lastReminder1Minutes = 15
            }
        }
        mTask.apply {
            // Seconds and milliseconds are zeroed so the stored start falls on a whole minute. The
            // task gets no duration: endTS equals startTS.
            startTS = mTaskDateTime.withSecondOfMinute(0).withMillisOfSecond(0).toEpochSeconds()
            endTS = startTS
            title = name

            alarm = alarmFlag
            reminder1Minutes = reminder1.minutes
            reminder2Minutes = reminder2.minutes
            reminder3Minutes = reminder3.minutes
            reminder1Type = reminderType1
            reminder2Type = reminderType2
            reminder3Type = reminderType3
            description = binding.editTextField1.a()
            // The flags go through b with the second switch's state and 1; setupEventFields reads
            // the same switch back from isAllDay().
            flags = mTask.flags.b(binding.switchSecond.isChecked, 1)
            lastUpdated = System.currentTimeMillis()
            repeatInterval = this@TaskActivity.repeatInterval
            // Inside apply, repeatInterval is mTask's own field, which was just assigned. A
            // non-repeating task therefore always stores a limit of 0, whatever limit the repeat
            // screen left behind.
            repeatLimit = if (repeatInterval == 0) 0L else this@TaskActivity.repeatLimit
            repeatRule = this@TaskActivity.repeatRule
            eventType = eventTypeId
            type = 1
            // Text that URLUtil.isValidUrl rejects becomes a Google search URL with the text
            // percent-encoded; for example, "team notes" is sent as q=team%20notes. An empty field
            // leaves mTask.url unchanged.
            val url = binding.editTextField2.a()
            if (url.isNotEmpty()) {
                this.url =
                    if (!URLUtil.isValidUrl(url))
                        "https://www.google.com/search?q=${Uri.encode(url)}" else url
            }
            // completeStatus is 1 only when the start time has already passed and the task is
            // marked complete.
            val eventFlag =
                if (System.currentTimeMillis() / 1000 - startTS > 0 && isTaskCompleted()) 1 else 0
            completeStatus = eventFlag
        }
        // With the subtask section off, an empty string is saved, so the next load shows no
        // subtasks.
        val subTaskJson = if (subTasksShown) Gson().toJson(subTasks) else ""
        mTask.subTasks = subTaskJson
        // For a task that already has an id and shows subtasks, completion follows the share of
        // subtasks that are done, as an integer percent. Example: 3 of 3 gives 100 and sets
        // FLAG_TASK_COMPLETED, while 2 of 3 gives 66 and passes the flags through e with that
        // flag.
        if (mTask.id != null && subTasksShown && subTasks.isNotEmpty()) {
            val completedCount = subTasks.count { it.isDone }
            val totalCount = subTasks.size
            val percent = completedCount * 100 / totalCount
            if (percent != 100) mTask.flags = mTask.flags.e(Event.FLAG_TASK_COMPLETED)
            else mTask.flags = mTask.flags or Event.FLAG_TASK_COMPLETED
        }

        // On Android 13 (TIRAMISU) and later, the task is stored only once POST_NOTIFICATIONS is
        // granted. The first request goes through permissionLauncher, which saves on a grant.
        // After a refusal, the dialog opens this app's system settings page instead, and nothing
        // is saved on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasNotificationPermission()) {
                persistTask()
            } else {
                if (!isNotificationPermissionDenied()) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                } else {
                    ConfirmationDialog(
                        this,
                        messageId = com.simplemobiletools.commons.R.string.P,
                        positive = com.simplemobiletools.commons.R.string.Q,
                        negative = 0,
                        callback = {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        })
                }
            }
        } else {
            persistTask()
        }

    }


    /**
     * DatePicker months are zero-based and Joda's are one-based, hence month + 1; the time of day
     * is kept. Changing the date can also move a weekly weekday rule; see adjustRepeatRule.
     */
    private fun setTaskDate(year: Int, month: Int, day: Int) {
        mTaskDateTime = mTaskDateTime.withDate(year, month + 1, day)
        updateDateText()
        adjustRepeatRule()
    }

    /**
     * Only the hour and minute change; saveTask discards the seconds later.
     */
    private fun setTaskTime(hours: Int, minutes: Int) {
        mTaskDateTime = mTaskDateTime.withHourOfDay(hours).withMinuteOfHour(minutes)
        updateStartTimeText()
    }

    private fun setAlarmEnabled(isChecked: Boolean) {
        logEvent("TASK_TOGGLE_ALARM")
        alarmFlag = if (isChecked) 1 else 0
    }

    private fun setStartTimeEnabled(isChecked: Boolean) {
        O()
        binding.textLabel2.b(isChecked)
    }

    /**
     * Flips FLAG_TASK_COMPLETED on mTask and toggles switchThird at the same time, so the switch
     * keeps showing the flag. The change is stored only on the next save.
     */
    private fun toggleTaskComplete() {
        if (mTask.isTaskCompleted()) mTask.flags = mTask.flags.e(Event.FLAG_TASK_COMPLETED)
        else mTask.flags = mTask.flags or Event.FLAG_TASK_COMPLETED
        binding.switchThird.toggle()
    }

    /**
     * Switching reminders off empties all three slots. Switching them on restores the last values
     * kept in config, which saveTask may itself have stored as -1 for slots 2 and 3.
     */
    private fun setReminderEnabled(isChecked: Boolean) {
        if (!isChecked) {
            reminder1Minutes = -1
            reminder2Minutes = -1
            reminder3Minutes = -1
            binding.layoutRow22.a()
        } else {
            val config = this.getConfig()
            reminder1Minutes = config.lastReminder1Minutes
            reminder2Minutes = config.lastReminder2Minutes
            reminder3Minutes = config.lastReminder3Minutes
            binding.layoutRow22.e()
        }
        refreshReminders()
    }

    /**
     * Each colour is picked from a pair of resources by config.isDarkTheme, and all listed text
     * views take config.textColor.
     */
    private fun applyThemeColors() {
        // Background colors
        binding.layoutRow1.setBackgroundColor(
            ContextCompat.getColor(this, if (this.getConfig().isDarkTheme) R.color.E else R.color.M)
        )
        listOf(
            binding.imageIcon1, binding.imageIcon1, binding.imageIcon20,
            binding.imageIcon21, binding.view1, binding.view4,
            binding.view3, binding.imageIcon4
        ).forEach { view ->
            view.setBackgroundColor(
                ContextCompat.getColor(this, if (this.getConfig().isDarkTheme) R.color.E else R.color.M)
            )
        }
        listOf(
            binding.textLabel3, binding.textHeader1, binding.textLabel2, binding.textValue1,
            binding.textLabel5, binding.textLabel6, binding.textLabel13, binding.textLabel7,
            binding.textLabel8, binding.textLabel9, binding.textLabel10, binding.editTextField2,
            binding.editTextField1, binding.textValue5, binding.switchThird, binding.textValue2,
            binding.textValue3, binding.textLabel4
        ).forEach { textView -> textView.setTextColor(this.getConfig().textColor) }

        // Specific drawables
        listOf(binding.layoutRow16, binding.layoutRow11, binding.layoutRow15, binding.layoutRow18)
            .forEach { layout ->
                layout.background.a(
                    ContextCompat.getColor(
                        this, if (this.getConfig().isDarkTheme) R.color.G else R.color.C
                    )
                )
            }
        binding.textLabel2.background.a(
            ContextCompat.getColor(
                this, if (this.getConfig().isDarkTheme) R.color.E else R.color.l
            )
        )
        binding.textHeader1.background.a(
            ContextCompat.getColor(
                this, if (this.getConfig().isDarkTheme) R.color.E else R.color.l
            )
        )
    }


    @SuppressLint("SimpleDateFormat")
    private fun updateDateText() {
        val format = SimpleDateFormat("EE, dd/MM/yyyy")
        binding.textHeader1.text = format.format(mTaskDateTime.toDate())
    }

    /**
     * Opens the reminder editor for the first empty slot, checking slots 1, 2 and 3 in that order;
     * when all three are set, slot 3 is reopened. The starting value comes from mTask's stored
     * offset for that slot, and a stored -1 or 0 both become 15.
     */
    private fun openNextReminderSetting() {
        // Open the next reminder activity based on currently configured reminders
        if (reminder1Minutes == -1) {
            logEvent("EVENT_ADD_REMINDER")
            sharedReminderMinutes = mTask.reminder1Minutes
            if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
                sharedReminderMinutes = 15
            }
            val addReminder1Intent = Intent(this, SetReminderActivity::class.java)
            addReminder1Intent.putExtra("SET_REMINDER_1", true)
            reminderLauncher.launch(addReminder1Intent)
            return
        }

        if (reminder2Minutes == -1) {
            logEvent("EVENT_ADD_REMINDER_2")
            sharedReminderMinutes = mTask.reminder2Minutes
            if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
                sharedReminderMinutes = 15
            }
            val addReminder2Intent = Intent(this, SetReminderActivity::class.java)
            addReminder2Intent.putExtra("SET_REMINDER_2", true)
            reminderLauncher.launch(addReminder2Intent)
            return
        }

        // Otherwise open the third reminder
        logEvent("EVENT_ADD_REMINDER_3")
        sharedReminderMinutes = mTask.reminder3Minutes
        if (sharedReminderMinutes == -1 || sharedReminderMinutes == 0) {
            sharedReminderMinutes = 15
        }
        val addReminder3Intent = Intent(this, SetReminderActivity::class.java)
        addReminder3Intent.putExtra("SET_REMINDER_3", true)
        reminderLauncher.launch(addReminder3Intent)
    }

    /**
     * Slot 1 also drives switchFifth: an empty slot unchecks it and a set slot checks it.
     */
    private fun updateReminder1Ui() {
        if (reminder1Minutes == -1) {
            binding.layoutRow17.a()
            binding.layoutRow19.e()
            binding.switchFifth.isChecked = false
        } else {
            binding.layoutRow17.e()
            binding.switchFifth.isChecked = true
            // Only the first character is upper-cased, using Locale.ROOT; for example, "in five
            // minutes" becomes "In five minutes". An empty text is skipped, so it is never indexed
            // at position 0.
            var reminderText = getReminderText(reminder1Minutes)
            if (reminderText.isNotEmpty()) {
                reminderText = reminderText[0].toString()
                    .uppercase(Locale.ROOT) + reminderText.substring(1)
            }

            binding.textLabel7.text = reminderText
        }
    }

    /**
     * Slot 2's row gets a() whenever slot 1 or slot 2 is empty, and gets e() with its text only
     * when both are set.
     */
    private fun updateReminder2Ui() {
        if (reminder2Minutes == -1 || reminder1Minutes == -1) {
            binding.layoutRow19.a()
        } else {
            binding.layoutRow19.e()
            var reminderText = getReminderText(reminder2Minutes)
            if (reminderText.isNotEmpty()) {
                reminderText = reminderText[0].toString()
                    .uppercase(Locale.ROOT) + reminderText.substring(1)
            }
            binding.textLabel8.text = reminderText
        }
    }

    /**
     * Slot 3's row needs all three slots set. While fewer are set, the add row follows
     * switchFifth. Once all three are set, the add row also gets a(), since no slot is left to
     * add.
     */
    private fun updateReminder3Ui() {
        if (reminder3Minutes == -1 || reminder1Minutes == -1 || reminder2Minutes == -1) {
            binding.layoutRow20.a()
            if (binding.switchFifth.isChecked) {
                binding.layoutRow22.e()
            } else {
                binding.layoutRow22.a()
            }
        } else {
            binding.layoutRow20.e()
            binding.layoutRow22.a()
            var reminderText = getReminderText(reminder3Minutes)
            if (reminderText.isNotEmpty()) {
                reminderText = reminderText[0].toString()
                    .uppercase(Locale.ROOT) + reminderText.substring(1)
            }
            binding.textLabel9.text = reminderText
        }
    }

    private fun refreshReminders() {
        val reminderMinutesList = ArrayList<Int>()
        if (reminder1Minutes != -1) reminderMinutesList.add(reminder1Minutes)
        if (reminder2Minutes != -1) reminderMinutesList.add(reminder2Minutes)
        if (reminder3Minutes != -1) reminderMinutesList.add(reminder3Minutes)
        // Set reminders are packed and sorted in ascending order, but only when two or more are
        // set. For example, 30, 5 and 10 become 5, 10 and 30. With exactly two set, slot 3 is
        // emptied.
        if (reminderMinutesList.size > 1) {
            reminderMinutesList.sort()
            reminder1Minutes = reminderMinutesList[0]
            reminder2Minutes = reminderMinutesList[1]
            reminder3Minutes = if (reminderMinutesList.size > 2) reminderMinutesList[2] else -1
        }
        updateReminder1Ui()
        updateReminder2Ui()
        updateReminder3Ui()
    }

    /**
     * Opens on the task's current date. The first day of the week is Sunday when
     * config.isSundayFirst is set, and Monday otherwise.
     */
    private fun showDatePicker() {
        O()
        val style =
            if (this.getConfig().isDarkTheme) R.style.b else R.style.c
        val year = mTaskDateTime.year
        val month = mTaskDateTime.monthOfYear - 1
        val day = mTaskDateTime.dayOfMonth
        DatePickerDialog(this, style, dateSetListener, year, month, day).apply {
            datePicker.setFirstDayOfWeek(if (!this@TaskActivity.getConfig().isSundayFirst) Calendar.MONDAY else Calendar.SUNDAY)
            show()
        }
    }

    /**
     * Opens on the task's current hour and minute, with a 24-hour clock when
     * config.use24HourFormat is set.
     */
    private fun showTimePicker() {
        O()
        val style =
            if (this.getConfig().isDarkTheme) R.style.b else R.style.c
        val hours = mTaskDateTime.hourOfDay
        val minutes = mTaskDateTime.minuteOfHour
        TimePickerDialog(
            this,
            style,
            timeSetListener,
            hours,
            minutes,
            this.getConfig().use24HourFormat
        ).show()
    }

    private fun updateStartTimeText() {
        binding.textLabel2.text = Formatter.formatTimeOfDay(this, mTaskDateTime)
    }

    /**
     * Looks up the type for the current eventTypeId. If no row matches, the title and colour on
     * screen stay as they were.
     */
    private fun loadEventType() {
        b {
            var eventType = eventTypesDB.getEventTypeWithId(eventTypeId)
            if (eventType != null) {
                runOnUiThread {
                    binding.textValue2.text = eventType.title
                    binding.imageIcon10.a(eventType.color)
                }
            }
        }
    }

    /**
     * The picked type's id replaces eventTypeId, and the title and colour are then reloaded.
     */
    private fun showEventTypePicker() {
        O()
        SelectEventTypeDialog(this, eventTypeId, false, false, true) {
            eventTypeId = it.id!!
            loadEventType()
        }
    }

    /**
     * Called after the date changes. A weekly rule that holds a single weekday bit (1, 2, 4 up to
     * 64) moves to the new date's weekday, which is bit 2^(dayOfWeek - 1) with Joda's Monday = 1;
     * a Wednesday, for example, gives 4. Rules with several bits, such as 5, stay as they are. For
     * monthly or yearly repeats, rule 3 falls back to 1 when the new date is not the last day of
     * its month.
     */
    private fun adjustRepeatRule() {
        if (repeatInterval.isWeeklyRepeat()) {
            if (repeatRule == 1 || repeatRule == 2 || repeatRule == 4 || repeatRule == 8 || repeatRule == 16 || repeatRule == 32 || repeatRule == 64)
                setRepeatRule(2.0.pow(mTaskDateTime.dayOfWeek - 1.0).toInt())
        } else if (repeatInterval.isMonthlyRepeat() || repeatInterval.isYearlyRepeat()) {
            if (repeatRule == 3 && !isLastDayOfMonth()) {
                repeatRule = 1
            }
        }
    }

    /**
     * Compares the day with the largest day of the same month, as given by Joda. In a 30-day month
     * only day 30 returns true.
     */
    private fun isLastDayOfMonth(): Boolean {
        val dayToCheck = mTaskDateTime.dayOfMonth
        val lastDayOfMonth = mTaskDateTime.dayOfMonth().withMaximumValue().dayOfMonth
        return dayToCheck == lastDayOfMonth
    }

    private fun setRepeatRule(rule: Int) {
        repeatRule = rule
    }

    /**
     * The option chosen in the dialog decides how the edit to a repeating task is applied. Each
     * handler runs inside b and ends in finishAfterSave.
     */
    private fun showRepeatEditDialog() {
        EditRepeatingEventDialog(this, true) { eventsToDelete ->
            O()
            when (eventsToDelete) {
                0 -> b { onDeleteOccurrence() }
                1 -> b { onDeleteSeries() }
                2 -> b { onDeleteFromHere() }
            }
        }
    }

    /**
     * Fills the editor once the lookup in onCreate returns. An existing row becomes mTask; with
     * is_duplicate_intent it loses its id, so saving inserts a copy. A missing row starts a new
     * Event, with reminders taken from config. When savedInstanceState is present,
     * setupEventFields and the view refresh are skipped here, and onRestoreInstanceState fills
     * those from the bundle.
     */
    private fun gotTask(savedInstanceState: Bundle?, task: Event?) {
        // A default event type id of -1 falls back to the last used local type. For an existing
        // task, setupEventFields later replaces it with the task's own type.
        if (savedInstanceState == null) eventTypeId = if (this.getConfig().defaultEventTypeId == -1L) {
            this.getConfig().lastUsedLocalEventTypeId
        } else {
            this.getConfig().defaultEventTypeId
        }
        if (task != null) {
            this.mTask = task
            // Kept for the repeat exception and repeat limit calls made when deleting this
            // occurrence or applying an edit to it.
            occurrenceTs = intent.getLongExtra("event_occurrence_ts", 0L)
            val isDuplicate = intent.getBooleanExtra("is_duplicate_intent", false)
            if (isDuplicate) {
                // A null id makes persistTask insert a new row instead of updating the original.
                this.mTask.id = null
                binding.textLabel1.text = getString(R.string.F0)
                binding.imageIcon11.a()
                binding.imageIcon13.e()
            }

            if (savedInstanceState == null) setupEventFields()

            // The alarm state is taken from the loaded row even when saved state is present.
            alarmFlag = task.alarm
            binding.switchFourth.isChecked = alarmFlag == 1

        } else {
            this.mTask = Event(null)
            val config = this.getConfig()
            if (savedInstanceState == null) {
                // A remembered value is used only when reuse is on and the value is at least -1.
                // For example, with reuse off, or with a remembered -2, the configured default for
                // that slot is used.
                reminder1Minutes =
                    if (config.usePreviousReminders && config.lastReminder1Minutes >= -1) config.lastReminder1Minutes
                    else config.defaultReminder1
                reminder2Minutes =
                    if (config.usePreviousReminders && config.lastReminder2Minutes >= -1) config.lastReminder2Minutes
                    else config.defaultReminder2
                reminder3Minutes =
                    if (config.usePreviousReminders && config.lastReminder3Minutes >= -1) config.lastReminder3Minutes
                    else config.defaultReminder3
                // The value for slot 1 is also written to sharedReminderMinutes and back to
                // lastReminder1Minutes.
                sharedReminderMinutes = reminder1Minutes
                this.getConfig().lastReminder1Minutes = reminder1Minutes
            }
            if (savedInstanceState == null) setupNewTask()
        }

        // The same parsing as in onRestoreInstanceState, here applied to the subtask JSON of the
        // loaded row.
        if (this.mTask.subTasks != "") {
            val token = object : TypeToken<ArrayList<Subtask?>?>() {}.type
            try {
                val gson = Gson()
                subTasks = gson.fromJson<ArrayList<Subtask>?>(this.mTask.subTasks, token) ?: ArrayList()
                binding.layoutRow4.removeAllViews()
                binding.layoutRow10.f(subTasks.size > 0)
                binding.switchFirst.isChecked = subTasks.size > 0
                subTasksShown = subTasks.size > 0
                for (subTask in subTasks) {
                    addSubTask(subTask)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Views are refreshed here only on a fresh start.
        if (savedInstanceState == null) {
            binding.textLabel12.text = updateRepeatLabel()
            loadEventType()
            updateDateText()
            updateStartTimeText()
            refreshReminders()
        }
    }


    /**
     * Reads mTask.id!!, so the task must already be saved. The dialog's answer picks the change: 0
     * adds a repeat exception at occurrenceTs, 1 sets a repeat limit at occurrenceTs, and 2
     * deletes the whole event. The screen then closes without a result.
     */
    private fun showDeleteDialog() {
        logEvent("TASK_DELETE")
        val eventIds = arrayListOf(mTask.id!!)
        val isRepeating = mTask.repeatInterval > 0
        DeleteEventDialog(this, eventIds, isRepeating, true) { eventsToDelete ->
            b {
                when (eventsToDelete) {
                    0 -> eventsHelper.addRepeatException(mTask.id!!, occurrenceTs, true)
                    1 -> eventsHelper.addRepeatLimit(mTask.id!!, occurrenceTs)
                    2 -> eventsHelper.deleteEvent(mTask.id!!, true)
                }
                runOnUiThread { finishOnUiThread() }
            }
        }
    }

    /**
     * The completion header and divider get f(true) only for a task that has an id. switchThird
     * starts from the stored completion flag, and a tap on the header flips both through
     * toggleTaskComplete.
     */
    private fun refreshCompletionViews() {
        binding.textHeader2.setOnClickListener { toggleTaskComplete() }
        binding.textHeader2.f(mTask.id != null)
        binding.view4.f(mTask.id != null)
        binding.switchThird.isChecked = mTask.isTaskCompleted()
    }

    /**
     * Called by the discard dialog once the user confirms; unsaved edits are dropped.
     */
    override fun onDiscard() {
        logEvent("TASK_BACK_CONFIRM")
        finish()
    }

    /**
     * Reuses the dialog made in setupAds, and builds a new one only if that one is missing.
     */
    private fun showDiscardDialog() {
        if (discardDialog != null) {
            discardDialog!!.show()
        } else {
            DiscardEditDialog(this, this, adManager, false, this).show()
        }
    }

    /**
     * Collects the set slots with their types, sorted by offset. Example: (30, A), (-1, B) and
     * (10, C) give [(10, C), (30, A)].
     */
    private fun getReminders(): ArrayList<Reminder> {
        val listReminder = arrayListOf(
            Reminder(reminder1Minutes, reminderType1),
            Reminder(reminder2Minutes, reminderType2),
            Reminder(reminder3Minutes, reminderType3)
        )
        return listReminder
            .filter { it.minutes != -1 }
            .sortedBy { it.minutes }
            .toMutableList() as ArrayList<Reminder>
    }

    private fun applyCloseButtonColor() {  // Apply theme color to close button
        binding.imageIcon12.a(
            ContextCompat.getColor(
                this,
                if (this.getConfig().isDarkTheme) R.color.C else R.color.b
            )
        )
        binding.textLabel1.setTextColor(
            ContextCompat.getColor(
                this,
                if (this.getConfig().isDarkTheme) R.color.C else R.color.b
            )
        )
    }


    /**
     * Inflates one row for subTask and appends it to layoutRow4. The row's view id is the subtask
     * id, text edits are handed to a SubtaskTextWatcher built for this same object, and the icon
     * is chosen from isDone. The remove control drops both the object from subTasks and the row
     * from the layout, so the list and the views stay in step.
     */
    private fun addSubTask(subTask: Subtask) {
        val txtColor = ContextCompat.getColor(
            this,
            if (this.getConfig().isDarkTheme) R.color.C else R.color.Q
        )
        val itemBinding = ItemSubTaskBinding.inflate(layoutInflater, binding.layoutRow4, false)

        // Apply theme colors to UI components
        itemBinding.radioButtonAddSubTask.a(txtColor)
        itemBinding.theline.setBackgroundColor(
            ContextCompat.getColor(this, if (this.getConfig().isDarkTheme) R.color.G else R.color.M)
        )
        itemBinding.tvAddSubtask.setTextColor(txtColor)

        itemBinding.root.id = subTask.id
        itemBinding.tvAddSubtask.setText(subTask.title)
        itemBinding.tvAddSubtask.addTextChangedListener(SubtaskTextWatcher(subTask))

        // Initialize completion state
        itemBinding.icon.setImageResource(
            if (subTask.isDone)
                R.drawable.Y
            else
                R.drawable.G1
        )

        // Remove the sub-task
        itemBinding.radioButtonAddSubTask.setOnClickListener {
            subTasks.remove(subTask)
            binding.layoutRow4.removeView(itemBinding.root)
        }

        binding.layoutRow4.addView(itemBinding.root)
        g0(itemBinding.tvAddSubtask)
    }

    /**
     * The menu offers delete (W0) and duplicate (r1). Any other item is consumed without any
     * action.
     */
    private fun showMoreMenu() {
        val popup = PopupMenu(this, binding.imageIcon11)
        popup.menuInflater.inflate(R.menu.g, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.W0 -> showDeleteDialog()
                R.id.r1 -> duplicateTask()
            }
            true
        }
        popup.show()
    }

    /**
     * Closes this editor and opens a new one on the same id with is_duplicate_intent, which makes
     * gotTask clear the id so the copy is inserted on save. The new screen loads the row from the
     * database, so edits not yet saved here are not carried over.
     */
    private fun duplicateTask() {
        logEvent("TASK_DUPLICATE")
        O()
        finish()
        val intent = Intent(this, TaskActivity::class.java)
        intent.putExtra("event_id", mTask.id)
        intent.putExtra("is_duplicate_intent", true)
        startActivity(intent)
    }

    /**
     * Stores mTask inside b. A task without an id is inserted. An existing repeating task first
     * asks how the edit should apply, and any other existing task is updated in place. Every path
     * that stores the task ends in finishAfterSave.
     */
    private fun persistTask() {
        b {
            if (mTask.id == null) {
                eventsHelper.insertEvent(mTask, true, true) { newEventId ->
                    val currentTime = DateTime.now()
                    // A new non-repeating task whose start is already past gets notifyEvent right
                    // away, but only when it has a reminder of type 0.
                    if (currentTime.isAfter(mTaskDateTime.millis)) {
                        if (mTask.repeatInterval == 0) {
                            val isReminderExists =
                                mTask.getReminders().any { it.type == 0 }
                            if (isReminderExists)
                                notifyEvent(mTask, false)
                        }
                    }
                    O()
                    finishAfterSave()
                }
            } else {
                if (mTask.repeatInterval > 0) {
                    // The dialog is created on the UI thread. The update itself waits for the
                    // user's choice in showRepeatEditDialog.
                    runOnUiThread {
                        showRepeatEditDialog()
                    }
                } else {
                    O()
                    eventsHelper.updateEvent(mTask, false, true) {
                        finishAfterSave()
                    }
                }
            }
        }
    }

    /**
     * Posts finishWithResult to the UI thread, so callbacks on any thread can use it.
     */
    private fun finishAfterSave() {
        runOnUiThread { finishWithResult() }
    }

    /**
     * Applies the edit to the opened occurrence only. That occurrence is excluded from the series
     * through a repeat exception, and mTask is saved as a new one-off event that points back at
     * the series through parentId, with all repeat fields cleared.
     */
    private fun onDeleteOccurrence() {
        eventsHelper.addRepeatException(mTask.id!!, occurrenceTs, false)
        mTask.parentId = mTask.id!!
        mTask.id = null
        mTask.repeatRule = 0
        mTask.repeatInterval = 0
        mTask.repeatLimit = 0L
        eventsHelper.saveEvent(mTask) { finishAfterSave() }
    }

    /**
     * Ends the original series at occurrenceTs with a repeat limit. mTask is then saved as a new
     * event that keeps the edited repeat settings.
     */
    private fun onDeleteSeries() {
        eventsHelper.addRepeatLimit(mTask.id!!, occurrenceTs)
        mTask.id = null
        eventsHelper.saveEvent(mTask) { finishAfterSave() }
    }

    /**
     * Sets a repeat limit at occurrenceTs on the original row, then updates that same row with the
     * edited fields.
     */
    private fun onDeleteFromHere() {
        eventsHelper.addRepeatLimit(mTask.id!!, occurrenceTs)
        eventsHelper.updateEvent(mTask, false, true) { finishAfterSave() }
    }

    /**
     * Closes without setting a result, unlike finishWithResult.
     */
    private fun finishOnUiThread() {
        O()
        finish()
    }

    /**
     * Pads the root row by the IME's bottom inset, which is 0 while the keyboard is closed, and
     * passes the insets on unchanged.
     */
    private fun onApplyInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        val imeHeight = windowInsets.getInsets(WindowInsets.Type.ime()).bottom
        binding.layoutRow1.setPadding(0, 0, 0, imeHeight)
        return windowInsets
    }

    /**
     * Non-premium users get the banner set up in frameBottom; premium users get a() on both
     * frameBottom and nativeAd. In both cases the discard dialog is created here with create(), so
     * back presses can reuse it.
     */
    private fun setupAds() {
        adManager = AdManager(this, lifecycle, "TaskActivity")
        if (!isPremiumUser()) {
            binding.frameBottom.e()
            binding.nativeAd.a()
            initBanner(adManager, binding.bannerAd, binding.frameBottom, false)
        } else {
            binding.nativeAd.a()
            binding.frameBottom.a()
        }

        discardDialog = DiscardEditDialog(this, this, adManager, false, this).also {
            it.create()
        }
    }

    /**
     * Copies a loaded task into the editor fields and views, and clears isNewEvent. It runs only
     * on a fresh start with an existing row, and it asks for the soft keyboard to stay hidden.
     */
    private fun setupEventFields() {
        isNewEvent = false
        mTaskDateTime = Formatter.getLocalDateTime(mTask.startTS)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.textLabel1.text = getString(R.string.O)
        binding.imageIcon11.e()
        binding.imageIcon13.a()
        binding.imageIcon11.a(
            ContextCompat.getColor(
                this,
                if (this.getConfig().isDarkTheme) R.color.C else R.color.Q
            )
        )
        eventTypeId = mTask.eventType
        alarmFlag = mTask.alarm
        binding.editTextMain.setText(mTask.title)
        binding.editTextField1.setText(mTask.description)
        binding.switchSecond.isChecked = mTask.isAllDay()
        setStartTimeEnabled(mTask.isAllDay())
        binding.editTextField2.setText(mTask.url)
        reminder1Minutes = mTask.reminder1Minutes
        reminder2Minutes = mTask.reminder2Minutes
        reminder3Minutes = mTask.reminder3Minutes
        reminderType1 = mTask.reminder1Type
        reminderType2 = mTask.reminder2Type
        reminderType3 = mTask.reminder3Type
        repeatInterval = mTask.repeatInterval
        repeatLimit = mTask.repeatLimit
        savedUrl = mTask.url
        repeatRule = mTask.repeatRule
        eventTypeId = mTask.eventType
        // refreshReminders re-packs the task's stored offsets before the reminder rows are drawn.
        refreshCompletionViews()
        refreshReminders()

        binding.switchFourth.isChecked = alarmFlag == 1
    }

    /**
     * Prepares a blank task. The start comes from the new_event_start_ts extra, read as seconds
     * like startTS and 0 when the extra is absent, and the soft keyboard is asked to stay visible.
     */
    private fun setupNewTask() {
        g0(binding.editTextMain)
        val passedSeconds = intent.getLongExtra("new_event_start_ts", 0L)
        mTaskDateTime = Formatter.getLocalDateTime(passedSeconds)

        updateDateText()
        updateStartTimeText()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.textLabel1.text = getString(R.string.F0)
        binding.imageIcon11.a()
        binding.imageIcon13.e()
        refreshCompletionViews()
    }

    /**
     * Runs callback at once when app notifications are enabled. Otherwise a confirmation dialog is
     * shown and callback runs from that dialog's callback, so the reminder editor can still open
     * afterwards.
     */
    private fun runWithNotificationPermission(callback: () -> Unit) {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            callback()
        } else {
            ConfirmationDialog(
                this,
                messageId = com.simplemobiletools.commons.R.string.P,
                positive = com.simplemobiletools.commons.R.string.Q,
                negative = 0,
                callback = {
                    callback()
                }
            )
        }
    }

    private fun getReminderText(minutes: Int): String =
        m(minutes)

    /**
     * Builds the repeat summary shown in textLabel12. Exact interval values are checked first,
     * then multiples of each base in a fixed order, and any other interval is counted in units of
     * 86400.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateRepeatLabel(): String {
        if (repeatInterval == 0) {
            return getString(R.string.I)
        }
        // The label uses the date stored through setCurrentDateTime, not mTaskDateTime.
        // currentDateTime must be non-null whenever repeatInterval is not 0.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = currentDateTime!!.year
        cal[Calendar.MONTH] = currentDateTime!!.monthOfYear - 1
        cal[Calendar.DAY_OF_MONTH] = currentDateTime!!.dayOfMonth
        var latestRepeat = ""
        // Which suffix is used depends on which base divides the interval, with 2592001 checked
        // first. With rule 4 it names the weekday and week of month of currentDateTime, for
        // multiples of 604800 it is F(repeatRule), and otherwise it is empty.
        val rule = if (repeatInterval % 2592001 == 0) {
            if (repeatRule == 4) {
                " (" + getMonthlyWeekdayText(
                    cal[Calendar.DAY_OF_WEEK], cal[Calendar.WEEK_OF_MONTH]
                ) + ")"
            } else {
                ""
            }
        } else if (repeatInterval % 604800 == 0) {
            F(repeatRule)
        } else {
            ""
        }
        // A positive limit is an end time in seconds; it is multiplied by 1000 for Date and shown
        // as dd/MM/yyyy. A negative limit is a count, so -5 gives 5 for the plural.
        if (repeatLimit != 0L) {
            latestRepeat = if (repeatLimit > 0) {
                getString(
                    R.string.Y0,
                    SimpleDateFormat("dd/MM/yyyy").format(Date(repeatLimit * 1000))
                )
            } else {
                val count = (repeatLimit * -1).toInt()
                resources.getQuantityString(
                    R.plurals.d,
                    count,
                    count
                )
            }
        }
        // The first branches match exact interval values, so an exact match never reaches the
        // multiple checks further down.
        return if (repeatInterval == 31536000 && repeatLimit == 0L) {
            getString(R.string.Y)
        } else if (repeatInterval == 31536000 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.j, 1)
            ) + latestRepeat
        } else if (repeatInterval == 2592001 && repeatLimit == 0L && (repeatRule == 0 || repeatRule == 1)) {
            // With no limit and rule 0 or 1, the plain W string is used. Any other rule takes the
            // X0 form with the rule suffix.
            getString(R.string.W) + latestRepeat
        } else if (repeatInterval == 2592001 && repeatLimit == 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.f, 1)
            ) + rule + latestRepeat
        } else if (repeatInterval == 2592001 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.f, 1)
            ) + rule + latestRepeat
        } else if (repeatInterval == 604800 && repeatLimit == 0L &&
            repeatRule == 2.0.pow(currentDateTime!!.dayOfWeek - 1.0).toInt()
        ) {
            // An unlimited interval of 604800 whose rule is only the weekday bit of
            // currentDateTime gets the plain X string; for example, a Wednesday start with rule 4.
            // Any other rule, such as 5, goes through the plural form with the rule text.
            getString(R.string.X)
        } else if (repeatInterval == 604800 && repeatLimit == 0L &&
            repeatRule != 2.0.pow(currentDateTime!!.dayOfWeek - 1.0).toInt()
        ) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, rule + latestRepeat)
            )
        } else if (repeatInterval == 604800 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.i, 1, 1, rule + latestRepeat)
            )
        } else if (repeatInterval == 86400 && repeatLimit == 0L) {
            getString(R.string.V)
        } else if (repeatInterval == 86400 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(R.plurals.b, 1)
            ) + latestRepeat
        } else if (repeatInterval % 31536000 == 0 && repeatLimit == 0L) {
            // every x years
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.j,
                    repeatInterval / 31536000,
                    repeatInterval / 31536000
                )
            )
        } else if (repeatInterval % 31536000 == 0 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.j,
                    repeatInterval / 31536000,
                    repeatInterval / 31536000
                )
            ) + latestRepeat
        } else if (repeatInterval % 2592001 == 0 && repeatLimit == 0L) {
            // A multiple is divided down to the count passed as the plural quantity; for example,
            // 5184002 / 2592001 gives 2.
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.f,
                    repeatInterval / 2592001,
                    repeatInterval / 2592001
                )
            ) + rule
        } else if (repeatInterval % 2592001 == 0 && repeatLimit != 0L) {
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.f,
                    repeatInterval / 2592001,
                    repeatInterval / 2592001
                )
            ) + rule + latestRepeat
        } else if (repeatInterval % 604800 == 0 && repeatLimit == 0L) {
            // For example, 1209600 is not a multiple of 31536000 or 2592001 but is 2 × 604800, so
            // 2 is the plural quantity.
            getString(
                R.string.X0, resources.getQuantityString(
                    R.plurals.i,
                    repeatInterval / 604800, repeatInterval / 604800, rule + latestRepeat
                )
            )
        } else if (repeatInterval % 604800 == 0 && repeatLimit != 0L) {
            getString(
                R.string.X0, resources.getQuantityString(
                    R.plurals.i,
                    repeatInterval / 604800, repeatInterval / 604800, rule + latestRepeat
                )
            )
        } else if (repeatLimit == 0L) {
            // Fallback for every other interval, counted in whole units of 86400 by integer
            // division; for example, 259200 gives 3.
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.b,
                    repeatInterval / 86400,
                    repeatInterval / 86400
                )
            )
        } else {
            getString(
                R.string.X0,
                resources.getQuantityString(
                    R.plurals.b,
                    repeatInterval / 86400,
                    repeatInterval / 86400
                )
            ) + latestRepeat
        }
    }


    /**
     * Returns code 1412 with the start time as HH:mm, the day of the year and the week of the
     * weekyear in the scroll extras. eventsCache is cleared before the activity finishes.
     */
    @SuppressLint("SimpleDateFormat")
    private fun finishWithResult() {
        val simpleDateFormat =
            SimpleDateFormat("HH:mm")
        val standardDate = simpleDateFormat.format(mTaskDateTime.toDate())
        mTaskDateTime.dayOfYear
        val resultIntent = Intent().apply {
            putExtra("TIME_EVENT_TO_SCROLL", standardDate)
            putExtra("DATE_EVENT_TO_SCROLL", mTaskDateTime.dayOfYear)
            putExtra("WEEK_EVENT_TO_SCROLL", mTaskDateTime.weekOfWeekyear)
        }
        setResult(1412, resultIntent)
        eventsCache.clear()
        finish()
    }

}
