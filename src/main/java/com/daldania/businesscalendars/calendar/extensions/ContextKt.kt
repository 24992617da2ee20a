/*
 * Gives a Context its settings, database DAOs, helpers and a few date and layout calculations,
 * most under several alias names, so Kotlin and Java callers reach the same thing. Each property
 * builds or fetches its target on every read; Config and the databases are built on the
 * application context. The date helpers turn yyyyMMdd day codes into a default event start time, a
 * week-start string and month-ordinal text.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.content.Context
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodDao
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodDatabase
import com.daldania.businesscalendars.calendar.helpers.Config
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.MoodHelper
import com.daldania.businesscalendars.calendar.helpers.ThemeHelper
import com.daldania.businesscalendars.calendar.interfaces.EventTypesDao
import com.daldania.businesscalendars.calendar.interfaces.EventsDao
import com.daldania.businesscalendars.calendar.interfaces.WidgetsDao
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.text.DateFormatSymbols

// Settings: every name below is the one Config
val Context.config: Config get() = Config.newInstance(applicationContext)
@JvmName("configFun") fun Context.config() = config
@JvmName("configFor") fun config(context: Context) = context.config
@JvmName("getConfigFun") fun Context.getConfig() = config
@JvmName("getConfigOf") fun getConfig(context: Context) = context.config
val Context.appConfig get() = config
@JvmName("getAppConfigFun") fun Context.getAppConfig() = config
val Context.baseConfig get() = config
val Context.prefs get() = config
fun Context.prefs() = config
fun Context.preferences() = config
fun Context.configOf() = config

// Stores
val Context.eventsDB: EventsDao get() = EventsDatabase.getInstance(applicationContext).eventsDao()
val Context.eventsDb get() = eventsDB
fun Context.eventsDb() = eventsDB
fun Context.getEventsDao() = eventsDB
val Context.eventTypesDB: EventTypesDao get() = EventsDatabase.getInstance(applicationContext).eventTypesDao()
fun eventTypesDB(context: Context) = context.eventTypesDB
val Context.eventTypesDb get() = eventTypesDB
fun Context.eventTypesDb() = eventTypesDB
/**
 * database yields the event-types DAO, not the events DAO.
 */
val Context.database get() = eventTypesDB
val Context.widgetsDB: WidgetsDao get() = EventsDatabase.getInstance(applicationContext).widgetsDao()
@JvmName("getWidgetsDBFun") fun Context.getWidgetsDB() = widgetsDB
val Context.moodDB: MoodDao get() = MoodDatabase.getInstance(applicationContext).moodDao()
val Context.moodDao get() = moodDB
fun Context.moodDao() = moodDB
fun Context.moodHelper(): MoodHelper? = MoodHelper(this)
@JvmName("moodHelperOf") fun moodHelper(context: Context) = context.moodHelper()
fun Context.getMoodHelper() = moodHelper()
val Context.themeDatabase get() = ThemeHelper(this)
fun themeDataHelper(context: Context) = context.themeDatabase
fun Context.themeHelper() = themeDatabase

// Helpers
val Context.eventsHelper get() = EventsHelper(this)
@JvmName("eventsHelperFun") fun Context.eventsHelper() = eventsHelper
@JvmName("eventsHelperOf") fun eventsHelper(context: Context) = context.eventsHelper
@JvmName("getEventsHelperFun") fun Context.getEventsHelper() = eventsHelper

// Day codes and the timestamp a new event gets on a day: the next full hour, kept on that day
// unless allowChangingDay
fun Context.getNewEventStartTs(dayCode: String, allowChangingDay: Boolean): Long {
    // The day code must be eight digits, year then month then day; a code that does not fit makes
    // parseDateTime throw.
    val day = DateTimeFormat.forPattern("YYYYMMdd").parseDateTime(dayCode)
    // The clock's current hour is put on that day and one hour is added. Called at 14:37 for any
    // day code, the start is 15:00 on that day.
    val start = day.withTime(DateTime.now().hourOfDay, 0, 0, 0).plusHours(1)
    // At 23:20 the next hour is midnight of the following day, so dayOfYear differs. Unless
    // allowChangingDay is set, the start drops back to 23:00 on the same day. The check also
    // catches the step from the last day of a year.
    return (if (!allowChangingDay && start.dayOfYear != day.dayOfYear) start.minusHours(1) else start).toEpochSeconds()
}
@JvmName("getNewEventStartTsOf") fun getNewEventStartTs(context: Context, dayCode: String, allowChangingDay: Boolean) = context.getNewEventStartTs(dayCode, allowChangingDay)
fun Context.getNewEventTimestampFromCode(dayCode: String, allowChangingDay: Boolean) = getNewEventStartTs(dayCode, allowChangingDay)
fun Context.getTimestampFromDayCode(dayCode: String, allowChangingDay: Boolean) = getNewEventStartTs(dayCode, allowChangingDay)
fun Context.getDayStartTimestamp(dayCode: String, allowChangingDay: Boolean) = getNewEventStartTs(dayCode, allowChangingDay)
fun Context.dayCodeToTimestamp(dayCode: String, allowChangingDay: Boolean) = getNewEventStartTs(dayCode, allowChangingDay)
@JvmName("dayCodeToTimestampOf") fun dayCodeToTimestamp(context: Context, dayCode: String, allowChangingDay: Boolean) = context.getNewEventStartTs(dayCode, allowChangingDay)

/** The start of the first day of dateTime's week, Sunday or Monday as set, as an ISO date-time (the week holder's argument). */
fun getFirstDayOfWeek(context: Context, dateTime: DateTime): String {
    // Joda's day 1 is Monday, so this is the Monday of dateTime's ISO week.
    val monday = dateTime.withDayOfWeek(1)
    // With Sunday first, a Sunday is its own week start and any other day goes to the Sunday
    // before its Monday, so a Wednesday maps back three days. With Monday first, a Sunday maps six
    // days back.
    val start = if (context.config.isSundayFirst) (if (dateTime.dayOfWeek == 7) dateTime else monday.minusDays(1)) else monday
    // The time is cut to midnight in dateTime's zone, and the ISO string keeps the zone offset.
    return start.withTimeAtStartOfDay().toString()
}
/**
 * Despite its name, this returns the week-start string, not a formatted date.
 */
fun Context.formatDateTime(dateTime: DateTime) = getFirstDayOfWeek(this, dateTime)
fun Context.currentDateString(dateTime: DateTime): String = dateTime.withTimeAtStartOfDay().toString()

/** "Second Tuesday": dayOfWeek and weekOfMonth as java.util.Calendar counts them (Sunday = 1). */
fun Context.getWeekOfMonthText(dayOfWeek: Int, weekOfMonth: Int): String {
    val ordinals = resources.getStringArray(R.array.week_of_month_ordinals)
    // weekOfMonth 1 picks the first ordinal. Values below 1 or past the array are clamped to the
    // first or last entry, so 5 with four ordinals reads as the last. dayOfWeek is not clamped and
    // must lie in 1..7.
    return "${ordinals[(weekOfMonth - 1).coerceIn(0, ordinals.size - 1)]} ${DateFormatSymbols.getInstance().weekdays[dayOfWeek]}"
}
fun Context.getDayOfWeekInMonthText(dayOfWeek: Int, weekOfMonth: Int) = getWeekOfMonthText(dayOfWeek, weekOfMonth)
fun Context.getMonthlyWeekdayText(dayOfWeek: Int, weekOfMonth: Int) = getWeekOfMonthText(dayOfWeek, weekOfMonth)

// The height of one hour in the day and week views, in pixels, scaled by the pinch setting
fun Context.getDefaultHourHeight() = resources.displayMetrics.density * 60 * config.hourHeight
val Context.hourHeight get() = getDefaultHourHeight()
val Context.rowHeight get() = getDefaultHourHeight()
@JvmName("getRowHeightOf") fun getRowHeight(context: Context) = context.getDefaultHourHeight()

