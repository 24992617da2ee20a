/*
 * An AppCompat checkbox whose setColors sets the label colour and tints the box by checked state,
 * matching the states array entry by entry to the colour array.
 */
package com.simplemobiletools.commons.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.simplemobiletools.commons.extensions.adjustAlpha

open class MyAppCompatCheckbox : AppCompatCheckBox {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        // The minus sign negates the attribute, so the first set matches any unchecked state; a
        // ColorStateList uses the first set that matches, so order matters.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        // unchecked boxes take the text colour, dimmed
        supportButtonTintList = ColorStateList(states, intArrayOf(textColor.adjustAlpha(0.6f), accentColor))
    }
}
