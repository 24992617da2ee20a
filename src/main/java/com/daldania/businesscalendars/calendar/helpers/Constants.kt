/*
 * Holds process-wide values for the calendar: top-level vars that screens write and read to hand
 * settings to one another, resource ID lists read by position, intent-extra and delete-choice
 * constants, and a country-to-holiday-file map. The vars and lists are plain globals without
 * synchronization, so the last write wins and a value stays until reassigned or the process ends.
 * Several lists repeat entry 1 at index 0, so a 1-based number indexes them directly.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Intent

import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.EventActivity
import com.daldania.businesscalendars.calendar.activities.TaskActivity
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.models.Attendee

import org.joda.time.DateTime

var sharedRepeatInterval = 0
/**
 * Evaluated once, when this file's top-level properties are initialized, and never advanced on its
 * own; code that needs the present moment must reassign it or build a new DateTime.
 */
var currentDateTime = DateTime()

/**
 * Chooses the editor screen to start: TaskActivity when isTask, EventActivity otherwise.
 */
fun getActivityClass(isTask: Boolean): Class<*> {
    return when {
        isTask -> TaskActivity::class.java
        else -> EventActivity::class.java
    }
}

/**
 * day is a cell position across two weeks: with Sunday first, 0 and 7 are Sundays and 6 and 13 are
 * Saturdays; with Monday first, 5 and 12 are Saturdays and 6 and 13 are Sundays. So day 7 gives
 * true only when isSundayFirst, and any value outside these four gives false.
 */
fun isWeekend(day: Int, isSundayFirst: Boolean) = if (isSundayFirst) {
    day == 0 || day == 6 || day == 7 || day == 13
} else {
    day == 5 || day == 6 || day == 12 || day == 13
}

val weekendIndexes = arrayOf(0, 1, 6, 7, 8)
val midWeekIndexes = arrayOf(3, 4, 5)

/**
 * Nine entries, as in dayIconIds, so one style index from 0 to 8 can pick both a layout and a day
 * background; indexes 0 and 1 give the same layout.
 */
val layoutIds = arrayOf(
    R.layout.item_all_month,
    R.layout.item_all_month,
    R.layout.item_all_month_qr,
    R.layout.item_all_month_pr,
    R.layout.item_all_month_pbt,
    R.layout.item_all_month_x,
    R.layout.item_all_month_z,
    R.layout.item_all_month_zvp,
    R.layout.item_all_month_mj,
)
val dayIconIds = arrayOf(
    R.drawable.squere_day_bg,
    R.drawable.squere_day_bg,
    R.drawable.sq_day_bg_outline,
    R.drawable.sq_day_bg_solid_al,
    R.drawable.sq_day_bg_outline,
    R.drawable.sq_day_bg_outline,
    R.drawable.squere_day_bg,
    R.drawable.squere_day_bg,
    R.drawable.squere_day_bg
)
val symbolIconIds = arrayOf(
    R.drawable.ic_symbol_1,
    R.drawable.ic_symbol_2,
    R.drawable.ic_symbol_3,
    R.drawable.ic_symbol_4,
    R.drawable.ic_symbol_5,
    R.drawable.ic_symbol_6,
    R.drawable.ic_symbol_7,
    R.drawable.ic_symbol_8,
    R.drawable.ic_symbol_9,
    R.drawable.ic_symbol_10,
    R.drawable.ic_symbol_11,
    R.drawable.ic_symbol_12,
    R.drawable.ic_symbol_13,
    R.drawable.ic_symbol_14,
    R.drawable.ic_symbol_15,
    R.drawable.ic_symbol_16,
    R.drawable.ic_symbol_17,
    R.drawable.ic_symbol_17,
    R.drawable.ic_symbol_18,
    R.drawable.ic_symbol_19
)
/**
 * Reminder minutes passed between the event or task editor and the reminder screen; -1 until one
 * is assigned.
 */
var sharedReminderMinutes = -1
/**
 * Unix time in whole seconds; integer division drops the milliseconds, so 1_700_000_000_999 ms
 * becomes 1_700_000_000.
 */
fun getCurrentTimestamp(): Long = System.currentTimeMillis() / 1000
var sharedReminderUnit = 1
var sharedDurationMinutes = 30

/**
 * One list for the whole process: val fixes the reference, but any code can add or remove
 * attendees, and entries stay until someone clears the list.
 */
val attendees = ArrayList<Attendee>()


/**
 * Six entries, as in pastelColorHexes and the card, pastel color and avatar lists, so one index
 * from 0 to 5 is valid in each of them; this list has pink at both 0 and 5.
 */
val moodColorLabelIds = arrayListOf(R.string.category_pink, R.string.category_purple,R.string.category_green, R.string.category_yellow, R.string.category_orange, R.string.category_pink)
val pastelColorHexes = arrayListOf("#FFE7E8", "#FFE7E8","#F8C29A", "#FAE7B5", "#C4E1B7", "#D8CFDF")
val cardIconIdsAlt = arrayListOf(R.drawable.card_pink, R.drawable.card_purple, R.drawable.card_green, R.drawable.card_yellow, R.drawable.card_orange,R.drawable.card_pink)
/**
 * Holds the same IDs as cardIconIdsAlt but is its own list, so a change to one leaves the other
 * unchanged.
 */
val cardIconIds = arrayListOf(R.drawable.card_pink,R.drawable.card_purple, R.drawable.card_green, R.drawable.card_yellow, R.drawable.card_orange,R.drawable.card_pink)
val pastelColorIds = arrayListOf(R.color.pastel_pink, R.color.pastel_purple, R.color.pastel_green, R.color.pastel_yellow, R.color.pastel_orange, R.color.pastel_pink)
val colorHexes = arrayListOf("#EF6C83", "#F48A3A", "#FFC52B", "#93E271", "#C698E9")
/**
 * Five entries ordered pink, orange, yellow, green, purple, the same count as colorHexes but a
 * different order from the six-entry lists, so an index taken from those picks another color here
 * and 5 is out of range.
 */
val accentColorIds = arrayListOf(R.color.accent_pink, R.color.accent_orange, R.color.accent_yellow, R.color.accent_green, R.color.accent_purple)
val avatarIconIdsAlt = arrayListOf(R.drawable.avatar_pink,R.drawable.avatar_purple, R.drawable.avatar_green, R.drawable.avatar_yellow, R.drawable.avatar_orange, R.drawable.avatar_pink)
val avatarIconIds = arrayListOf(R.drawable.avatar_pink,R.drawable.avatar_purple, R.drawable.avatar_green, R.drawable.avatar_yellow, R.drawable.avatar_orange, R.drawable.avatar_pink)
/**
 * This list, dimenIdsLarge and dimenIds each hold 19 entries with size 1 repeated at index 0, so
 * index n from 1 to 18 gives font size n in any of the three.
 */
val dimenIdsSmall = arrayListOf(
    R.dimen.font_size_small_1,
    R.dimen.font_size_small_1,
    R.dimen.font_size_small_2,
    R.dimen.font_size_small_3,
    R.dimen.font_size_small_4,
    R.dimen.font_size_small_5,
    R.dimen.font_size_small_6,
    R.dimen.font_size_small_7,
    R.dimen.font_size_small_8,
    R.dimen.font_size_small_9,
    R.dimen.font_size_small_10,
    R.dimen.font_size_small_11,
    R.dimen.font_size_small_12,
    R.dimen.font_size_small_13,
    R.dimen.font_size_small_14,
    R.dimen.font_size_small_15,
    R.dimen.font_size_small_16,
    R.dimen.font_size_small_17,
    R.dimen.font_size_small_18
)
val dimenIdsLarge = arrayListOf(
    R.dimen.font_size_large_1,
    R.dimen.font_size_large_1,
    R.dimen.font_size_large_2,
    R.dimen.font_size_large_3,
    R.dimen.font_size_large_4,
    R.dimen.font_size_large_5,
    R.dimen.font_size_large_6,
    R.dimen.font_size_large_7,
    R.dimen.font_size_large_8,
    R.dimen.font_size_large_9,
    R.dimen.font_size_large_10,
    R.dimen.font_size_large_11,
    R.dimen.font_size_large_12,
    R.dimen.font_size_large_13,
    R.dimen.font_size_large_14,
    R.dimen.font_size_large_15,
    R.dimen.font_size_large_16,
    R.dimen.font_size_large_17,
    R.dimen.font_size_large_18
)
val dimenIds = arrayListOf(
    R.dimen.font_size_1,
    R.dimen.font_size_1,
    R.dimen.font_size_2,
    R.dimen.font_size_3,
    R.dimen.font_size_4,
    R.dimen.font_size_5,
    R.dimen.font_size_6,
    R.dimen.font_size_7,
    R.dimen.font_size_8,
    R.dimen.font_size_9,
    R.dimen.font_size_10,
    R.dimen.font_size_11,
    R.dimen.font_size_12,
    R.dimen.font_size_13,
    R.dimen.font_size_14,
    R.dimen.font_size_15,
    R.dimen.font_size_16,
    R.dimen.font_size_17,
    R.dimen.font_size_18
)
val colorIds = arrayListOf(
    com.simplemobiletools.commons.R.color.h,
    com.simplemobiletools.commons.R.color.l,
    com.simplemobiletools.commons.R.color.m,
    com.simplemobiletools.commons.R.color.n,
    com.simplemobiletools.commons.R.color.o,
    com.simplemobiletools.commons.R.color.p,
    com.simplemobiletools.commons.R.color.q,
    com.simplemobiletools.commons.R.color.r,
    com.simplemobiletools.commons.R.color.s,
    com.simplemobiletools.commons.R.color.i,
    com.simplemobiletools.commons.R.color.j,
    com.simplemobiletools.commons.R.color.k
)
/**
 * Index 0 is the default icon and index n from 1 to 31 gives ic_day_n, so a day of the month can
 * index it directly.
 */
val iconIds = arrayListOf(
    R.drawable.ic_day_default,
    R.drawable.ic_day_1,
    R.drawable.ic_day_2,
    R.drawable.ic_day_3,
    R.drawable.ic_day_4,
    R.drawable.ic_day_5,
    R.drawable.ic_day_6,
    R.drawable.ic_day_7,
    R.drawable.ic_day_8,
    R.drawable.ic_day_9,
    R.drawable.ic_day_10,
    R.drawable.ic_day_11,
    R.drawable.ic_day_12,
    R.drawable.ic_day_13,
    R.drawable.ic_day_14,
    R.drawable.ic_day_15,
    R.drawable.ic_day_16,
    R.drawable.ic_day_17,
    R.drawable.ic_day_18,
    R.drawable.ic_day_19,
    R.drawable.ic_day_20,
    R.drawable.ic_day_21,
    R.drawable.ic_day_22,
    R.drawable.ic_day_23,
    R.drawable.ic_day_24,
    R.drawable.ic_day_25,
    R.drawable.ic_day_26,
    R.drawable.ic_day_27,
    R.drawable.ic_day_28,
    R.drawable.ic_day_29,
    R.drawable.ic_day_30,
    R.drawable.ic_day_31
)
/**
 * Index 0 repeats icon 1, so n from 1 to 5 gives month_icon_n; 6 and above are out of range.
 */
val monthIconIds = arrayListOf(
    R.drawable.month_icon_1,
    R.drawable.month_icon_1,
R.drawable.month_icon_2,
R.drawable.month_icon_3,
R.drawable.month_icon_4,
    R.drawable.month_icon_5
    )
var viewIndex_first = 0
var sharedRepeatLimit = 0L
// The weekday bitmask of a weekly repeat (Monday = 1 … Sunday = 64), passed between the repeat screens
var sharedRepeatRule = 0
// The reminder minutes preset the reminder screen opens with
var selectedKey = 0
/**
 * A single process-wide list of events; its contents persist between screens until some code
 * clears or replaces them.
 */
val eventsCache = ArrayList<Event>()

// Intent extras of an event and the occurrence shown
const val EVENT_ID = "event_id"
const val EVENT_OCCURRENCE_TS = "event_occurrence_ts"

// Choices of the delete dialog (DeleteEventDialog)
const val DELETE_SELECTED_OCCURRENCE = 0
const val DELETE_FUTURE_OCCURRENCES = 1
const val DELETE_ALL_OCCURRENCES = 2

const val FLAG_TASK_COMPLETED = Event.FLAG_TASK_COMPLETED
/**
 * Equals the starting value of sharedReminderMinutes, so a check against REMINDER_OFF cannot tell
 * a never-assigned reminder from one turned off.
 */
const val REMINDER_OFF = -1

// Event.source
const val SOURCE_SIMPLE_CALENDAR = "simple-calendar"
const val SOURCE_IMPORTED_ICS = "imported-ics"

/**
 * Maps two-letter ISO 3166 country codes to holiday file names; as a LinkedHashMap it iterates in
 * the listed order, not sorted by code, and get returns null for a code not listed.
 */
val holidayFiles = linkedMapOf(
    "DZ" to "algeria.ics",
    "AR" to "argentina.ics",
    "AU" to "australia.ics",
    "BE" to "belgium.ics",
    "BO" to "bolivia.ics",
    "BR" to "brazil.ics",
    "BG" to "bulgaria.ics",
    "CA" to "canada.ics",
    "CN" to "china.ics",
    "CO" to "colombia.ics",
    "CZ" to "czech.ics",
    "DK" to "denmark.ics",
    "DE" to "germany.ics",
    "EE" to "estonia.ics",
    "ES" to "spain.ics",
    "IE" to "ireland.ics",
    "FR" to "france.ics",
    "LI" to "liechtenstein.ics",
    "GR" to "greece.ics",
    "HR" to "croatia.ics",
    "IN" to "india.ics",
    "ID" to "indonesia.ics",
    "IS" to "iceland.ics",
    "IL" to "israel.ics",
    "IT" to "italy.ics",
    "KZ" to "kazakhstan.ics",
    "MA" to "morocco.ics",
    "LV" to "latvia.ics",
    "LT" to "lithuania.ics",
    "LU" to "luxembourg.ics",
    "MK" to "macedonia.ics",
    "MY" to "malaysia.ics",
    "HU" to "hungary.ics",
    "MX" to "mexico.ics",
    "NL" to "netherlands.ics",
    "NI" to "nicaragua.ics",
    "JP" to "japan.ics",
    "NG" to "nigeria.ics",
    "NO" to "norway.ics",
    "AT" to "austria.ics",
    "PK" to "pakistan.ics",
    "PL" to "poland.ics",
    "PT" to "portugal.ics",
    "RU" to "russia.ics",
    "CR" to "costarica.ics",
    "UY" to "uruguay.ics",
    "HT" to "haiti.ics",
    "RO" to "romania.ics",
    "CH" to "switzerland.ics",
    "SG" to "singapore.ics",
    "KR" to "southkorea.ics",
    "RS" to "serbia.ics",
    "SI" to "slovenia.ics",
    "SK" to "slovakia.ics",
    "ZA" to "southafrica.ics",
    "LK" to "srilanka.ics",
    "FI" to "finland.ics",
    "SE" to "sweden.ics",
    "TW" to "taiwan.ics",
    "TH" to "thailand.ics",
    "TR" to "turkey.ics",
    "UA" to "ukraine.ics",
    "GB" to "unitedkingdom.ics",
    "US" to "unitedstates.ics",
    "VN" to "vietnam.ics"
)

/**
 * Null until some code stores an Intent here.
 */
var shareIntent: Intent? = null
