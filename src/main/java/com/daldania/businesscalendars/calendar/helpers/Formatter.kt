/*
 * Converts between epoch-second timestamps, Joda DateTime values and "YYYYMMdd" day codes, and
 * renders them as display strings. Most helpers first turn a timestamp into a DateTime in UTC or
 * the default zone, or parse a day code, then format it with a fixed pattern or one chosen by the
 * 24-hour setting from getConfig. Day codes are the shared key, and getDayStartTs and getDayEndTs
 * map one back to a range of seconds. The object holds no state.
 */
package com.daldania.businesscalendars.calendar.helpers

import android.content.Context
import com.simplemobiletools.commons.R
import com.daldania.businesscalendars.calendar.R as CalendarR
import com.daldania.businesscalendars.calendar.extensions.dateTimeToSeconds
import com.daldania.businesscalendars.calendar.extensions.getConfig
import kotlin.math.min
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object Formatter {
    fun formatTimeFromSeconds(context: Context, ts: Long) = formatTimeOfDay(context, getLocalDateTime(ts))

    fun getTimePattern(context: Context) = if (context.getConfig().use24HourFormat()) "HH:mm" else "hh:mm a"

    fun getCurrentDayCode() = getLocalDayCode(getCurrentTimestamp())

    /**
     * Timestamps are in seconds, so they are multiplied by 1000 for Joda; ts 90 becomes 90000 ms.
     */
    fun getDateTimeUtc(ts: Long) = DateTime(ts * 1000L, DateTimeZone.UTC)

    /**
     * For the same ts this can differ from getLocalDayCode when the default zone is not UTC.
     */
    fun getDayCodeUtc(ts: Long): String {
        val date = getDateTimeUtc(ts)
        return date.toString("YYYYMMdd")
    }

    fun getYear(dayCode: String): String {
        val date = parseDayCode(dayCode)
        return date.toString("YYYY")
    }

    fun fahrenheitToCelsius(farenheit: String): String {
        return try {
            val baseF = farenheit.toFloat() - 32
            // toInt truncates toward zero: "50" gives 18*5/9 = 10, and "33" gives 0.55 and so "0";
            // non-numeric input reaches the catch and is returned unchanged.
            val newC = (baseF * 5 / 9).toInt()
            newC.toString()
        } catch (e: Exception) {
            farenheit
        }
    }

    fun inchesToMillimeters(inches: Double) = inches * 25.4

    fun milesPerHourToKilometersPerHour(miph: Double) = miph * 1.609344

    fun milesPerHourToMetersPerSecond(miph: Double) = miph * 0.44704

    fun getFullDayTitle(dayCode: String): String {
        val date = parseDayCode(dayCode)
        return date.toString("EEEE, dd MMMM")
    }

    fun getShortDayTitle(dayCode: String): String {
        val date = parseDayCode(dayCode)
        return date.toString("d EEEE")
    }

    fun getDisplayDate(context: Context, dayCode: String, shortMonth: Boolean = false): String {
        val date = parseDayCode(dayCode)
        val day = date.toString("d")
        val year = date.toString("YYYY")

        // The month is read from characters 4–5 of the code, so "05" gives 5; getMonthName
        // subtracts one.
        val monthNumber = dayCode.substring(4, 6).toInt()
        var month = getMonthName(context, monthNumber)
        if (shortMonth) {
            // min keeps the substring in range for names shorter than three characters.
            month = month.substring(0, min(month.length, 3))
        }

        var formattedDate = "$month $day"
        // The year is appended only when it differs from the current year in the default zone.
        if (year != DateTime().toString("YYYY")) {
            formattedDate += " $year"
        }

        return formattedDate
    }

    fun getLocalDate(ts: Long) = LocalDate(ts * 1000L, DateTimeZone.getDefault())

    /**
     * No zone is set, so parsing uses Joda's default zone, and a malformed code throws.
     */
    fun parseDayCode(dayCode: String): DateTime = DateTimeFormat.forPattern("YYYYMMdd").parseDateTime(dayCode)

    fun getLocalDateTime(ts: Long): DateTime = DateTime(ts * 1000L, DateTimeZone.getDefault())

    fun getDayCode(dateTime: DateTime) = dateTime.toString("YYYYMMdd")

    fun getLocalDayCode(ts: Long): String {
        val dateTime = getLocalDateTime(ts)
        val dayCode = getDayCode(dateTime)
        return if (dayCode.isEmpty()) {
            "0"
        } else {
            dayCode
        }
    }

    fun getDayEndTs(dayCode: String): Long {
        var date = parseDayCodeAtStartOfDay(dayCode)
        // Start of the next day minus one minute gives 23:59:00, not the last second; working from
        // the start of the day keeps this right on days longer or shorter than 24 hours.
        date = date.plusDays(1).minusMinutes(1)
        return dateTimeToSeconds(date)
    }

    fun getDayStartTs(dayCode: String): Long {
        val date = parseDayCodeAtStartOfDay(dayCode)
        return dateTimeToSeconds(date)
    }

    fun formatDayOfWeek(context: Context, dayCode: String, addDayOfWeek: Boolean = true): String {
        var formatted = getDisplayDate(context, dayCode)
        val date = parseDayCode(dayCode)
        val day = date.toString("EEE")

        if (addDayOfWeek) {
            formatted = "$formatted ($day)"
        }
        return formatted
    }

    fun formatIcsTimestamp(ts: Long): String {
        // Unlike the other helpers, ts here is milliseconds and is not multiplied by 1000.
        val date = DateTime(ts, DateTimeZone.UTC)
        return "${date.toString("YYYYMMdd")}T${date.toString("HHmmss")}Z"
    }

    /**
     * The 12-hour pattern drops minutes, giving "03 PM", while the 24-hour one keeps minutes.
     */
    fun getHourPattern(context: Context) = if (context.getConfig().use24HourFormat()) "HH:mm" else "hh a"

    fun formatHour(context: Context, dateTime: DateTime) = dateTime.toString(getHourPattern(context))

    /* parses a day code into the start of that day in the default time zone */
    fun parseDayCodeAtStartOfDay(dayCode: String): DateTime {
        // toDateTimeAtStartOfDay returns the first valid instant of the day, so it does not fail
        // when midnight is skipped by a daylight-saving change.
        val date = LocalDate.parse(dayCode, DateTimeFormat.forPattern("YYYYMMdd").withZone(DateTimeZone.getDefault()))
        return date.toDateTimeAtStartOfDay()
    }

    fun formatMonthAndYear(context: Context, dayCode: String): String {
        val monthNumber = dayCode.substring(4, 6).toInt()
        var formattedMonth = getMonthName(context, monthNumber)

        val year = dayCode.substring(0, 4)
        val currentYear = DateTime().toString("YYYY")
        if (year != currentYear) {
            formattedMonth += " $year"
        }

        return formattedMonth
    }

    fun getMonthName(context: Context, id: Int): String {
        val months = context.resources.getStringArray(R.array.a)
        // id is 1-based: id 1 reads index 0, and ids outside 1 to the array length throw.
        return months[id - 1]
    }

    fun getNoonTs(ts: Long): Long {
        // Takes the UTC date of ts, sets 13:00:00.000 on it, then keeps those field values in the
        // default zone, so the result is 13:00 local time on that UTC date.
        val date = getDateTimeUtc(ts).withTime(13, 0, 0, 0).withZoneRetainFields(DateTimeZone.getDefault())
        return dateTimeToSeconds(date)
    }

    // maps a weather icon code to its drawable
    fun getWeatherIcon(iconAccurate: Int): Int {
        // Codes that match no branch, including 0 and negative values, get the same drawable as 6,
        // 7, 20 and 23.
        return when (iconAccurate) {
            in 1..4 -> CalendarR.drawable.I1
            in 33..35 -> CalendarR.drawable.J1
            11 -> CalendarR.drawable.L1
            6, 7, 20, 23 -> CalendarR.drawable.K1
            in 12..19, 26, 29 -> CalendarR.drawable.P1
            21 -> CalendarR.drawable.N1
            41, 39, 38 -> CalendarR.drawable.O1
            32 -> CalendarR.drawable.S1
            25 -> CalendarR.drawable.Q1
            22, 44 -> CalendarR.drawable.R1
            else -> CalendarR.drawable.K1
        }
    }

    fun formatTimeOfDay(context: Context, dateTime: DateTime) = dateTime.toString(getTimePattern(context))
}
