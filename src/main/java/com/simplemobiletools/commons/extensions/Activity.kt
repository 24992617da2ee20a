package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.dialogs.CustomIntervalPickerDialog
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.helpers.DAY_SECONDS
import com.simplemobiletools.commons.helpers.HOUR_SECONDS
import com.simplemobiletools.commons.helpers.MINUTE_SECONDS
import com.simplemobiletools.commons.models.RadioItem
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Callers also call it from background threads, so the work runs on the UI thread. */
fun Activity.hideKeyboard() = runOnUiThread {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.clearFocus()
}

fun Activity.O() = hideKeyboard()

/**
 * Focuses the field and opens the keyboard for it.
 */
fun Activity.g0(textView: TextView) {
    textView.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
}

// true once the screen is closing, so onCreate stops setting it up
fun Activity.u() = isFinishing

fun AppCompatActivity.t0(title: String) {
    supportActionBar?.title = title
}

fun AppCompatActivity.r0(subtitle: String) {
    supportActionBar?.subtitle = subtitle
}

/**
 * Puts the view into the dialog, sets its title and shows it; callback runs once it is shown.
 */
fun Activity.setupDialogStuff(view: View, dialog: AlertDialog, cancelOnTouchOutside: Boolean = true, titleId: Int = 0, callback: (() -> Unit)? = null) {
    if (isDestroyed || isFinishing) {
        return
    }

    dialog.apply {
        setView(view)
        if (titleId != 0) {
            setTitle(titleId)
        }
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
    }
    callback?.invoke()
}

fun Activity.c0(view: View, dialog: AlertDialog, cancelOnTouchOutside: Boolean = true, titleId: Int = 0, callback: (() -> Unit)? = null) =
    setupDialogStuff(view, dialog, cancelOnTouchOutside, titleId, callback)

/**
 * Offers the file to other apps through the FileProvider "<applicationId>.provider".
 */
fun Activity.sharePathIntent(path: String, applicationId: String) {
    runOnUiThread {
        try {
            val uri = FileProvider.getUriForFile(this, "$applicationId.provider", File(path))
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: contentResolver.getType(uri) ?: "*/*"
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                type = mimeType
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(this, null))
            }
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_app_found)
        } catch (e: Exception) {
            W(e)
        }
    }
}

/**
 * Opens the target for writing; a missing file is created only when allowed. Gives null on failure.
 */
fun BaseSimpleActivity.getFileOutputStream(target: Uri, allowCreatingNewFile: Boolean, callback: (outputStream: OutputStream?) -> Unit) {
    val outputStream = try {
        if (target.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(target.path!!)
            if (!file.exists() && !allowCreatingNewFile) {
                null
            } else {
                file.parentFile?.mkdirs()
                FileOutputStream(file)
            }
        } else {
            contentResolver.openOutputStream(target, "wt")
        }
    } catch (e: Exception) {
        W(e)
        null
    }
    callback(outputStream)
}

/**
 * Offers the usual offsets, the current one and a custom value; the callback gets seconds (-1 and 0
 * as they are).
 */
private fun Activity.showPickSecondsDialog(
    curSeconds: Int,
    isSnoozePicker: Boolean,
    showSecondsAtCustomDialog: Boolean,
    showMinusOne: Boolean,
    cancelCallback: (() -> Unit)?,
    callback: (seconds: Int) -> Unit
) {
    val seconds = arrayListOf(5 * MINUTE_SECONDS, 10 * MINUTE_SECONDS, 15 * MINUTE_SECONDS, 30 * MINUTE_SECONDS, HOUR_SECONDS, DAY_SECONDS)
    if (!isSnoozePicker) {
        seconds.add(0, 0)
    }
    if (showMinusOne) {
        seconds.add(0, -1)
    }
    if (curSeconds !in seconds && (curSeconds > 0 || (curSeconds == -1 && showMinusOne))) {
        seconds.add(curSeconds)
    }
    seconds.sort()

    val items = ArrayList<RadioItem>()
    seconds.forEachIndexed { index, value ->
        val title = if (value == -1) getString(R.string.no_reminder) else getFormattedSeconds(value, !isSnoozePicker)
        items.add(RadioItem(index, title, value))
    }
    val customId = seconds.size
    items.add(RadioItem(customId, getString(R.string.custom), -2))

    RadioGroupDialog(this, items, seconds.indexOf(curSeconds), cancelCallback = cancelCallback) {
        if (it == -2) {
            CustomIntervalPickerDialog(this, maxOf(curSeconds, 0), showSecondsAtCustomDialog) { picked ->
                callback(picked)
            }
        } else {
            callback(it as Int)
        }
    }
}

/**
 * Starts from a value in minutes; the callback gets the picked value in seconds.
 */
fun Activity.showPickSecondsDialogHelper(
    curMinutes: Int,
    isSnoozePicker: Boolean = false,
    showSecondsAtCustomDialog: Boolean = false,
    showDuringDayOption: Boolean = false,
    cancelCallback: (() -> Unit)? = null,
    callback: (seconds: Int) -> Unit
) {
    // no option of the picker depends on the day here, so showDuringDayOption adds none
    val curSeconds = if (curMinutes > 0) curMinutes * 60 else curMinutes
    showPickSecondsDialog(curSeconds, isSnoozePicker, showSecondsAtCustomDialog, false, cancelCallback, callback)
}

/**
 * A reminder offset picker that also offers "no reminder" (-1) when showMinusOnePerpetual is set.
 */
fun Activity.o0(curMinutes: Int, showMinusOnePerpetual: Boolean = false, callback: (seconds: Int) -> Unit) {
    val curSeconds = if (curMinutes > 0) curMinutes * 60 else curMinutes
    showPickSecondsDialog(curSeconds, false, false, showMinusOnePerpetual, null, callback)
}

/**
 * Keeps the view above the navigation bar: its bottom padding follows the system-bar inset.
 */
fun Activity.applyBottomInset(view: View) {
    val bottom = view.paddingBottom
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val inset = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + inset)
        insets
    }
}
