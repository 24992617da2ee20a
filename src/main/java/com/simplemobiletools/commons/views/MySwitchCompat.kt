package com.simplemobiletools.commons.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.getAdjustedPrimaryColor

open class MySwitchCompat : SwitchCompat {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The thumb takes thumbColor when checked, the track trackColor (half transparent); unchecked
     * both are grey.
     */
    fun r(thumbColor: Int, trackColor: Int) {
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        thumbTintList = ColorStateList(states, intArrayOf(Color.LTGRAY, thumbColor))
        trackTintList = ColorStateList(states, intArrayOf(Color.GRAY.adjustAlpha(0.5f), trackColor.adjustAlpha(0.5f)))
    }

    /**
     * Applies the chosen primary colour and shows the current checked state without animation.
     */
    fun s() {
        val primaryColor = context.getAdjustedPrimaryColor()
        r(primaryColor, primaryColor)
        jumpDrawablesToCurrentState()
    }
}
