/*
 * Set the background colour, text or visibility of a view inside RemoteViews by its id.
 */
package com.simplemobiletools.commons.extensions

import android.view.View
import android.widget.RemoteViews

fun RemoteViews.setBackgroundColor(id: Int, color: Int) {
    // Calls the view's setBackgroundColor method by name.
    setInt(id, "setBackgroundColor", color)
}

fun RemoteViews.setText(id: Int, text: String) {
    setTextViewText(id, text)
}

fun RemoteViews.setVisibleIf(id: Int, beVisible: Boolean) {
    setViewVisibility(id, if (beVisible) View.VISIBLE else View.GONE)
}
