package com.simplemobiletools.commons.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * A new copy of the drawable, tinted with color.
 */
fun Resources.b(drawableId: Int, color: Int): Drawable {
    val drawable = getDrawable(drawableId, null).mutate()
    drawable.applyColorFilter(color)
    return drawable
}
