/*
 * Turns the strike-through paint flag on or off, starting from the view's current paintFlags so
 * that its other flags are kept.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.graphics.Paint
import android.widget.TextView
import com.simplemobiletools.commons.extensions.addBit
import com.simplemobiletools.commons.extensions.removeBit

fun TextView.setStrikeThrough(addFlag: Boolean) {
    paintFlags = if (addFlag) {
        paintFlags.addBit(Paint.STRIKE_THRU_TEXT_FLAG)
    } else {
        paintFlags.removeBit(Paint.STRIKE_THRU_TEXT_FLAG)
    }
}
