package com.simplemobiletools.commons.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.Point
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.helpers.DAY_SECONDS
import com.simplemobiletools.commons.helpers.HOUR_SECONDS
import com.simplemobiletools.commons.helpers.MINUTE_SECONDS
import com.simplemobiletools.commons.helpers.PERMISSION_READ_CALENDAR
import com.simplemobiletools.commons.helpers.PERMISSION_READ_CONTACTS
import com.simplemobiletools.commons.helpers.PERMISSION_WRITE_CALENDAR
import com.simplemobiletools.commons.helpers.isOnMainThread
import com.simplemobiletools.commons.models.AlarmSound
import java.text.DateFormatSymbols
import java.util.Calendar

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) = toast(getString(id), length)

/**
 * Shows the toast on the main thread, whichever thread calls.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (isOnMainThread()) {
        Toast.makeText(applicationContext, msg, length).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(applicationContext, msg, length).show()
        }
    }
}

fun Context.a0(id: Int) = toast(id)

fun Context.Y(id: Int, length: Int) = toast(id, length)

fun Context.W(exception: Exception) = toast(getString(R.string.an_error_occurred, exception.toString()), Toast.LENGTH_LONG)

fun getPermissionString(id: Int) = when (id) {
    PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
    PERMISSION_READ_CALENDAR -> Manifest.permission.READ_CALENDAR
    PERMISSION_WRITE_CALENDAR -> Manifest.permission.WRITE_CALENDAR
    else -> ""
}

fun Context.P(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasPermission(permissionId: Int) = P(getPermissionString(permissionId))

fun Context.O(permissionId: Int) = hasPermission(permissionId)

fun Context.getLaunchIntent(): Intent? = packageManager.getLaunchIntentForPackage(packageName)

fun Context.H() = getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

/**
 * Resolves a colour attribute of the current theme; 0 when the theme lacks it.
 */
fun Context.getThemeColor(attr: Int): Int {
    val typedValue = TypedValue()
    if (!theme.resolveAttribute(attr, typedValue, true)) {
        return 0
    }
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

/**
 * The chosen primary colour, or its contrast colour when it would not show on the chosen background.
 */
fun Context.getAdjustedPrimaryColor(): Int {
    val primaryColor = baseConfig.primaryColor
    return if (primaryColor == baseConfig.backgroundColor) primaryColor.getContrastColor() else primaryColor
}

fun Context.b() = getAdjustedPrimaryColor()

// the picker dialog style of the chosen theme
fun Context.c() = if (baseConfig.isDarkTheme) R.style.b else R.style.c

/**
 * Gives every TextView in the tree the chosen text colour.
 */
fun Context.updateTextColors(viewGroup: ViewGroup) {
    val textColor = baseConfig.textColor
    (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach {
        when (it) {
            is TextView -> it.setTextColor(textColor)
            is ViewGroup -> updateTextColors(it)
        }
    }
}

fun Context.m(viewGroup: ViewGroup) = updateTextColors(viewGroup)

val Context.navigationBarHeight: Int
    get() {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

fun Context.w() = navigationBarHeight

val Context.realScreenSize: Point
    get() {
        val size = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
        return size
    }

fun Context.D() = realScreenSize

/**
 * Calls back once per row; a failing query is shown as an error toast when showErrors is set.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        if (showErrors) {
            W(e)
        }
    }
}

/**
 * "5 minutes", "2 hours", "1 day"...: the largest unit that divides the value, with "before" when asked.
 */
fun Context.getFormattedSeconds(seconds: Int, showBefore: Boolean = true): String {
    val text = when {
        seconds == 0 -> return getString(R.string.at_start)
        seconds % DAY_SECONDS == 0 -> resources.getQuantityString(R.plurals.days, seconds / DAY_SECONDS, seconds / DAY_SECONDS)
        seconds % HOUR_SECONDS == 0 -> resources.getQuantityString(R.plurals.hours, seconds / HOUR_SECONDS, seconds / HOUR_SECONDS)
        seconds % MINUTE_SECONDS == 0 -> resources.getQuantityString(R.plurals.minutes, seconds / MINUTE_SECONDS, seconds / MINUTE_SECONDS)
        else -> resources.getQuantityString(R.plurals.seconds, seconds, seconds)
    }
    return if (showBefore) getString(R.string.before, text) else text
}

/**
 * The text of a reminder offset: -1 is no reminder, 0 at the start, otherwise the time before.
 */
fun Context.getFormattedMinutes(minutes: Int, showBefore: Boolean = true) = when (minutes) {
    -1 -> getString(R.string.no_reminder)
    else -> getFormattedSeconds(minutes * 60, showBefore)
}

fun Context.m(minutes: Int) = getFormattedMinutes(minutes)

// a snooze length in minutes, without "before"
fun Context.e(minutes: Int) = getFormattedMinutes(minutes, false)

/**
 * A duration as "1 day, 2 hours, 5 minutes", leaving out the units that are zero.
 */
fun Context.f(seconds: Int): String {
    val days = seconds / DAY_SECONDS
    val hours = seconds % DAY_SECONDS / HOUR_SECONDS
    val minutes = seconds % HOUR_SECONDS / MINUTE_SECONDS
    val parts = ArrayList<String>()
    if (days > 0) parts.add(resources.getQuantityString(R.plurals.days, days, days))
    if (hours > 0) parts.add(resources.getQuantityString(R.plurals.hours, hours, hours))
    if (minutes > 0 || parts.isEmpty()) parts.add(resources.getQuantityString(R.plurals.minutes, minutes, minutes))
    return parts.joinToString(", ")
}

/**
 * The short names of the weekdays in the bitmask, Monday (bit 1) to Sunday (bit 64).
 */
fun Context.F(dayBits: Int): String {
    val weekdays = DateFormatSymbols.getInstance().shortWeekdays
    val days = arrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    return days.filterIndexed { index, _ -> dayBits and (1 shl index) != 0 }.joinToString(", ") { weekdays[it] }
}

private fun getRingtoneType(stream: Int) = when (stream) {
    AudioManager.STREAM_ALARM -> RingtoneManager.TYPE_ALARM
    AudioManager.STREAM_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
    else -> RingtoneManager.TYPE_RINGTONE
}

/**
 * The default sound of the given audio stream.
 */
fun Context.i(stream: Int): AlarmSound {
    val uri = RingtoneManager.getDefaultUri(getRingtoneType(stream))
    val title = try {
        RingtoneManager.getRingtone(this, uri)?.getTitle(this) ?: ""
    } catch (e: Exception) {
        ""
    }
    return AlarmSound(0, title, uri.toString())
}

/**
 * The sounds of a RingtoneManager type: the default one first, then the silent entry (id 1, uri
 * "silent"), then every system sound.
 */
fun Context.I(type: Int, callback: (ArrayList<AlarmSound>) -> Unit) {
    val sounds = ArrayList<AlarmSound>()
    val defaultUri = RingtoneManager.getDefaultUri(type)
    if (defaultUri != null) {
        val title = try {
            RingtoneManager.getRingtone(this, defaultUri)?.getTitle(this) ?: ""
        } catch (e: Exception) {
            ""
        }
        sounds.add(AlarmSound(0, title, defaultUri.toString()))
    }
    sounds.add(AlarmSound(1, "", "silent"))

    try {
        val manager = RingtoneManager(this)
        manager.setType(type)
        manager.cursor?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
                val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                val uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
                sounds.add(AlarmSound(sounds.size + 1, title, "$uri/$id"))
            }
        }
    } catch (e: Exception) {
        W(e)
    }
    callback(sounds)
}

/**
 * Lets the system UI read a custom notification sound.
 */
fun Context.N(uri: String) {
    try {
        grantUriPermission("com.android.systemui", Uri.parse(uri), Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } catch (ignored: Exception) {
    }
}
