package com.daldania.businesscalendars.calendar

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Taps a control as a user can: only when it shows on screen with a size and something to see (a word, a picture). */
fun View.tap() {
    // a view the last tap showed is laid out on the next frame
    shadowOf(Looper.getMainLooper()).idle()
    val name = if (id > 0) resources.getResourceEntryName(id) else javaClass.simpleName
    assertTrue("$name is not shown with a size", isShown && width > 0 && height > 0)
    if (this is TextView) assertTrue("$name shows no word", text.isNotBlank())
    if (this is ImageView) assertTrue("$name shows no picture", drawable != null)
    performClick()
}
