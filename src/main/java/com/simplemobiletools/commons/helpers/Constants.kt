package com.simplemobiletools.commons.helpers

import android.os.Build
import android.os.Looper

// permission ids, as callers pass them to hasPermission / handlePermission
const val PERMISSION_READ_CONTACTS = 5
const val PERMISSION_READ_CALENDAR = 7
const val PERMISSION_WRITE_CALENDAR = 8

const val MINUTE_SECONDS = 60
const val HOUR_SECONDS = 3600
const val DAY_SECONDS = 86400

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Runs the callback on a new thread when called from the main thread, otherwise in place.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

fun b(callback: () -> Unit) = ensureBackgroundThread(callback)

fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

// dynamic app shortcuts need ShortcutManager
fun p() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

// content-uri triggered jobs for the CalDAV sync
fun q() = isNougatPlus()
