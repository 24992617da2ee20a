/*
 * A radio button whose b() builds its tint from its own current text colour and the context's
 * adjusted primary colour, so it should run after the text colour is set.
 */
package com.simplemobiletools.commons.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.getAdjustedPrimaryColor

open class MyCompatRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Tints the button with the chosen primary colour when checked and the dimmed text colour otherwise.
     */
    fun b() {
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        // Both colours are read at call time, so a later change of text or primary colour only
        // shows after b() runs again.
        supportButtonTintList = ColorStateList(states, intArrayOf(currentTextColor.adjustAlpha(0.6f), context.getAdjustedPrimaryColor()))
    }
}
