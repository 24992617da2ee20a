/*
 * Produces a grey copy of a bitmap. The source is copied to a mutable ARGB_8888 bitmap, then drawn
 * onto a new bitmap of the same size through a zero-saturation colour matrix. This removes colour
 * but keeps alpha, and the receiver is left unchanged.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

fun Bitmap.toGrayscale(): Bitmap {
    val mutableBitmap = copy(Bitmap.Config.ARGB_8888, true)
    val grayscaleBitmap = Bitmap.createBitmap(
        mutableBitmap.width, mutableBitmap.height, Bitmap.Config.ARGB_8888
    )

    val c = Canvas(grayscaleBitmap)
    val paint = Paint()
    val cm = ColorMatrix()
    cm.setSaturation(0F)
    val f = ColorMatrixColorFilter(cm)
    paint.colorFilter = f
    c.drawBitmap(mutableBitmap, 0F, 0F, paint)
    return grayscaleBitmap
}
