package com.simplemobiletools.commons.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun ImageView.a(color: Int) = applyColorFilter(color)

/**
 * A round swatch filled with fillColor; the ring takes the contrast colour of the background when
 * the fill would not stand out from it.
 */
fun ImageView.setFillWithStroke(fillColor: Int, backgroundColor: Int) {
    val strokeColor = if (fillColor == backgroundColor) backgroundColor.getContrastColor() else fillColor.getContrastColor().adjustAlpha(0.3f)
    val strokeWidth = (resources.displayMetrics.density * 2).toInt()
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
    }
}

fun ImageView.e(fillColor: Int, backgroundColor: Int) = setFillWithStroke(fillColor, backgroundColor)
