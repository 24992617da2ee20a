package com.daldania.businesscalendars.calendar.extensions

import org.joda.time.DateTime

fun DateTime.toEpochSeconds(): Long {
    // Integer division truncates toward zero: 1999 ms gives 1, and -1500 ms gives -1.
    return this.millis / 1000
}

fun DateTime.seconds() = toEpochSeconds()
fun DateTime.toSeconds() = toEpochSeconds()
fun DateTime.toTimestamp() = toEpochSeconds()
// seconds too: its callers add day lengths in seconds to it
fun DateTime.toMillis() = toEpochSeconds()
fun DateTime.dateTimeToSeconds() = toEpochSeconds()
@JvmName("dateTimeToSecondsOf") fun dateTimeToSeconds(dateTime: DateTime) = dateTime.toEpochSeconds()
