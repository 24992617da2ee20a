package com.simplemobiletools.commons.extensions

/**
 * An Int as it is, anything else parsed from its text; throws NumberFormatException on other text.
 */
fun Any.anyToInt(): Int = if (this is Int) this else Integer.parseInt(toString().trim())

fun Any.a() = anyToInt()

fun CharSequence.toInt() = Integer.parseInt(toString())

fun String.areDigitsOnly() = isNotEmpty() && all { it in '0'..'9' }
