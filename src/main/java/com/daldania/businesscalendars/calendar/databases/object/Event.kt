/*
 * Describes the stored shape of a calendar event or task for Room, with its defaults and the
 * derived checks the rest of the app reads. flags is a bitmask tested by the is-methods, type
 * separates tasks from events, and source separates entries created here from imported ones.
 * Several alias properties read and write the same stored columns under other names. normalize
 * rewrites the sub-task JSON into one canonical form so that two copies compare equal under the
 * data class equals.
 */
package com.daldania.businesscalendars.calendar.databases.`object`

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.daldania.businesscalendars.calendar.models.Reminder
import com.google.gson.Gson
import java.io.Serializable

/**
 * One event or task (type 1). Times are in seconds. A repeating event is stored once: repeatInterval
 * in seconds, repeatRule the weekday bitmask (weekly) or the monthly rule, repeatLimit 0 = none,
 * > 0 = last start, < 0 = -count; repetitionExceptions holds the day codes of skipped occurrences.
 */
@Entity(tableName = "events", indices = [Index(value = ["id"], unique = true)])
data class Event(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "start_ts") var startTS: Long = 0L,
    @ColumnInfo(name = "end_ts") var endTS: Long = 0L,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "location") var location: String = "",
    @ColumnInfo(name = "url") var url: String = "",
    @ColumnInfo(name = "description") var description: String = "",
    @ColumnInfo(name = "reminder_1_minutes") var reminder1Minutes: Int = -1,
    @ColumnInfo(name = "reminder_2_minutes") var reminder2Minutes: Int = -1,
    @ColumnInfo(name = "reminder_3_minutes") var reminder3Minutes: Int = -1,
    @ColumnInfo(name = "reminder_1_type") var reminder1Type: Int = 0,
    @ColumnInfo(name = "reminder_2_type") var reminder2Type: Int = 0,
    @ColumnInfo(name = "reminder_3_type") var reminder3Type: Int = 0,
    @ColumnInfo(name = "repeat_interval") var repeatInterval: Int = 0,
    @ColumnInfo(name = "repeat_rule") var repeatRule: Int = 0,
    @ColumnInfo(name = "repeat_limit") var repeatLimit: Long = 0L,
    @ColumnInfo(name = "repetition_exceptions") var repetitionExceptions: ArrayList<String> = ArrayList(),
    @ColumnInfo(name = "attendees") var attendees: String = "",
    @ColumnInfo(name = "import_id") var importId: String = "",
    @ColumnInfo(name = "time_zone") var timeZone: String = "",
    @ColumnInfo(name = "flags") var flags: Int = 0,
    @ColumnInfo(name = "event_type") var eventType: Long = 1L,
    @ColumnInfo(name = "parent_id") var parentId: Long = 0L,
    @ColumnInfo(name = "last_updated") var lastUpdated: Long = 0L,
    @ColumnInfo(name = "source") var source: String = "simple-calendar",
    @ColumnInfo(name = "availability") var availability: Int = 0,
    @ColumnInfo(name = "color") var color: Int = 0,
    @ColumnInfo(name = "type") var type: Int = 0,
    @ColumnInfo(name = "interesting_id") var interestingId: Long = 0L,
    @ColumnInfo(name = "enable_notify_interesting") var enableNotifyInteresting: Int = 0,
    @ColumnInfo(name = "sub_task") var subTask: String = "",
    // 1 = the task was completed after its start
    @ColumnInfo(name = "complete_status") var completeStatus: Int = 0,
    @ColumnInfo(name = "alarm") var alarm: Int = 1,
    @ColumnInfo(name = "meeting_link") var meetingLink: String = "",
    @ColumnInfo(name = "meeting_event") var meetingEvent: Int = 0
) : Serializable {
    // Editor-only values, not stored.
    var calendarId = 0
    var calendarId2 = 0
    var calendarType = ""
    var originCalendarId = 0L
    var ownerId = 0L
    var remoteId: Long? = null
    var repeatCount = 0
    var sourceId = ""
    var customDescription = ""
    var colorIndex = 0
    var repeatDays = 0
    var repeatMonths = 0
    var repeatText = ""
    var importVersion = 0

    // Other names callers use for the same columns
    var startTs get() = startTS; set(value) { startTS = value }
    var endTs get() = endTS; set(value) { endTS = value }
    // These aliases keep no value of their own: setting subtasks to "[]" changes subTask, so every
    // other sub-task alias reads the new value too.
    var attendeesJson get() = attendees; set(value) { attendees = value }
    var subTasks get() = subTask; set(value) { subTask = value }
    var subtasks get() = subTask; set(value) { subTask = value }
    var subtasksJson get() = subTask; set(value) { subTask = value }
    var meetLink get() = meetingLink; set(value) { meetingLink = value }
    var alarmType get() = alarm; set(value) { alarm = value }
    // eventTypeId reads and writes the event_type column, which defaults to 1.
    var eventTypeId get() = eventType; set(value) { eventType = value }

    // JvmName renames the property getter so it does not clash on the JVM with the isTask()
    // function below, which is the one Java callers use. Both return the same value.
    val isTask @JvmName("isTaskValue") get() = type == TYPE_TASK
    fun isTask() = isTask
    // A bit test: flags 9 (1 + 8) makes isTaskCompleted and isAllDay true, while isHidden and
    // isDeleted stay false.
    val isTaskCompleted @JvmName("isTaskCompletedValue") get() = flags and FLAG_TASK_COMPLETED != 0
    fun isTaskCompleted() = isTaskCompleted
    val isCompleted get() = isTaskCompleted
    val isAllDay @JvmName("isAllDayValue") get() = flags and FLAG_ALL_DAY != 0
    fun isAllDay() = isAllDay
    fun isHidden() = flags and FLAG_HIDDEN != 0
    fun isDeleted() = flags and FLAG_DELETED != 0
    // An entry imported from an ICS file counts as a holiday, and it is also external, because its
    // source is not the default.
    fun isHoliday() = source == "imported-ics"
    // Any nonzero interval counts as repeating, even a negative one; 0 matches NO_REPEAT.
    val isRepeating get() = repeatInterval != 0
    // Compares seconds to seconds. With endTS 1000 and a clock of 1 000 500 ms, integer division
    // gives 1000, so the event is not yet past: endTS must be strictly less.
    val isPastEvent get() = endTS < System.currentTimeMillis() / 1000
    val isExternal get() = source != "simple-calendar"
    val isHiddenInList get() = isHidden()
    // Only tasks are struck through; an ordinary event with the completed bit set is not.
    val isStrikeThrough get() = isTask && isTaskCompleted
    // Reads only the first reminder slot, where -1 means unset.
    val reminderMinutes get() = reminder1Minutes
    fun getStartTime(): Long? = startTS

    /** Rewrites the sub-tasks JSON the way the screens write it back, so an unchanged list compares equal. */
    fun normalize() {
        // Empty text and a JSON null both become an empty array, so after normalize subTask holds
        // "[]" rather than "". Malformed JSON makes Gson throw.
        val list = if (subTask.isEmpty()) arrayOf() else Gson().fromJson(subTask, Array<Subtask>::class.java) ?: arrayOf()
        // Serializing again with Gson gives one fixed layout, so two equal lists produce identical
        // strings.
        subTask = Gson().toJson(list.toList())
    }

    // Slots set to -1 are dropped: minutes 10, -1 and 30 give two reminders, kept in slot order.
    val reminders @JvmName("remindersValue") get() = listOf(Reminder(reminder1Minutes, reminder1Type), Reminder(reminder2Minutes, reminder2Type),
        Reminder(reminder3Minutes, reminder3Type)).filter { it.minutes != -1 }
    fun getReminders() = reminders

    companion object {
        /**
         * A fixed id keeps already serialized Event objects readable for as long as the class
         * shape stays compatible.
         */
        private const val serialVersionUID = -32456795132345616L
        const val NO_REPEAT = 0
        const val TYPE_TASK = 1
        /**
         * The flag values are distinct powers of two, so several can be combined in one flags int.
         */
        const val FLAG_ALL_DAY = 1
        const val FLAG_HIDDEN = 2
        const val FLAG_DELETED = 4
        const val FLAG_TASK_COMPLETED = 8
    }
}
