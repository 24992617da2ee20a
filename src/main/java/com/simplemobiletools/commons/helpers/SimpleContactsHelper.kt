/*
 * Draws letter avatars: getContactLetterIcon makes a square ARGB bitmap 48 density-independent
 * pixels wide, fills a circle with a colour picked from a fixed palette by the name's hash, and
 * centres the name's first letter, uppercased, in a colour that contrasts with that fill.
 */
package com.simplemobiletools.commons.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.simplemobiletools.commons.extensions.getContrastColor
import kotlin.math.abs

class SimpleContactsHelper(val context: Context) {
    private val letterBackgroundColors = intArrayOf(
        0xFFCC4444.toInt(), 0xFFD0753F.toInt(), 0xFFC29A2E.toInt(), 0xFF4D9A4D.toInt(),
        0xFF3F8C9E.toInt(), 0xFF3F6FC2.toInt(), 0xFF7353B8.toInt(), 0xFFB04F91.toInt()
    )

    /**
     * A round avatar with the first letter of the name; the same name always gets the same colour.
     */
    fun getContactLetterIcon(name: String): Bitmap {
        val letter = name.trim().take(1).uppercase()
        // At density 2.0 this gives 96 pixels; coerceAtLeast keeps the size at 1 or more, since
        // createBitmap needs positive sides.
        val size = (context.resources.displayMetrics.density * 48).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The index is the hash modulo the 8 palette entries, so a hash of 13 picks index 5 and a
        // given name keeps its colour.
        val backgroundColor = letterBackgroundColors[abs(name.hashCode()) % letterBackgroundColors.size]
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circlePaint)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor.getContrastColor()
            textAlign = Paint.Align.CENTER
            textSize = size / 2f
        }
        val bounds = Rect()
        textPaint.getTextBounds(letter, 0, letter.length, bounds)
        // Lowering the baseline by half the glyph height centres the letter vertically; an empty
        // or blank name has no letter, so only the circle shows.
        canvas.drawText(letter, size / 2f, size / 2f + bounds.height() / 2f, textPaint)
        return bitmap
    }
}
