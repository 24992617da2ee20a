/*
 * Tints drawables and renders them into bitmaps.
 */
package com.simplemobiletools.commons.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * mutate() first, so the tint does not spread to other drawables sharing the same state.
 */
fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun Drawable.a(color: Int) = applyColorFilter(color)

fun Drawable.convertToBitmap(): Bitmap {
    // A BitmapDrawable hands back its own bitmap rather than a new one.
    if (this is BitmapDrawable && bitmap != null) {
        return bitmap
    }

    // Drawables without an intrinsic size report -1 and get a 1x1 bitmap.
    val width = if (intrinsicWidth > 0) intrinsicWidth else 1
    val height = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
