package com.daldania.businesscalendars.calendar.extensions

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/** Shows the image at opacityPercent of its opacity, through a colour filter (cleared by resetting it). */
fun ImageView.fade(opacityPercent: Float) {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setScale(1f, 1f, 1f, opacityPercent / 100f) })
}
