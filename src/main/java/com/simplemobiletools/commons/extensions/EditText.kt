/*
 * Reads an EditText's text with surrounding whitespace trimmed.
 */
package com.simplemobiletools.commons.extensions

import android.widget.EditText

val EditText.value: String get() = text.toString().trim()

fun EditText.a() = value
