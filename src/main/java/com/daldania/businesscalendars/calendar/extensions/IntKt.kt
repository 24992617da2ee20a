/*
 * Converts between pixels and dp using the system display density, and classifies repeat intervals
 * by whether they divide evenly.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * The result is truncated toward zero: with a density of 2.0, 25.toDp() is 12.
 */
fun Int.toDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

// Repeat intervals are in seconds
fun Int.isMonthlyRepeat() = this != 0 && this % 2592001 == 0

/**
 * Example: 1209600 % 604800 == 0, so a two-week interval counts as weekly. Zero is excluded
 * explicitly because it would also divide evenly.
 */
fun Int.isWeeklyRepeat() = this != 0 && this % 604800 == 0

fun Int.isYearlyRepeat() = this != 0 && this % 31536000 == 0

fun Int.dpToPx() = toPx()

fun Int.toPixelsRaw() = toPx()
@JvmName("toPixelsRawOf") fun toPixelsRaw(value: Int) = value.toPx()
