package com.daldania.businesscalendars.calendar.extensions

import org.joda.time.DateTime

fun DateTime.toEpochSeconds(): Long {
    // Integer division truncates toward zero: 1999 ms gives 1, and -1500 ms gives -1.
    return this.millis / 1000
}
