/*
 * Reads columns by name; a missing column makes getColumnIndexOrThrow throw
 * IllegalArgumentException.
 */
package com.simplemobiletools.commons.extensions

import android.database.Cursor

fun Cursor.getIntValue(key: String) = getInt(getColumnIndexOrThrow(key))

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndexOrThrow(key))

fun Cursor.a(key: String) = getIntValue(key)

fun Cursor.d(key: String) = getStringValue(key)
