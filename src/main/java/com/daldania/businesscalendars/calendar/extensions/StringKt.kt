/*
 * String helpers for yyyyMMdd day codes and for capitalising a first letter.
 */
package com.daldania.businesscalendars.calendar.extensions

import java.util.Locale

/**
 * Any length other than 8 gives "". For example, "12345678" becomes "123456".
 */
fun String.toYearMonth(): String {
    return if (length == 8) {
        substring(0, 6)
    } else {
        ""
    }
}

fun String.capitalize(): String {
    if (isEmpty()) return ""
    // Upper-casing can lengthen the text, as "ß" becomes "SS"; replaceRange handles that.
    val firstChar = first().toString().uppercase(Locale.ROOT)
    if (length == 1) return firstChar
    return replaceRange(0, 1, firstChar).toString()
}

fun String.capitalizeFirst() = capitalize()

/** yyyyMMdd day code to its yyyyMM month code. */
fun String.getMonthCode() = toYearMonth()

fun String.toDisplayText() = capitalize()
