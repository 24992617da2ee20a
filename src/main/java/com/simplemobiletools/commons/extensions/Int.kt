/*
 * Bit-flag helpers and ARGB colour arithmetic on plain ints: setting and clearing bits, scaling
 * alpha and choosing black or white for contrast.
 */
package com.simplemobiletools.commons.extensions

import android.graphics.Color
import kotlin.math.roundToInt

fun Int.addBit(bit: Int) = this or bit

/**
 * Setting the bits first makes the subtraction clear them whether or not they were set: 0b101 and
 * 0b001 both become 0b001 when 0b100 is removed.
 */
fun Int.removeBit(bit: Int) = addBit(bit) - bit

infix fun Int.removeFlag(flag: Int) = removeBit(flag)

fun Int.addBitIf(add: Boolean, bit: Int) = if (add) addBit(bit) else removeBit(bit)

fun Int.b(add: Boolean, bit: Int) = addBitIf(add, bit)

fun Int.e(bit: Int) = removeBit(bit)

/**
 * The colour with its alpha multiplied by factor.
 */
fun Int.adjustAlpha(factor: Float): Int {
    // For example, alpha 255 with factor 0.3 gives 76.5, which rounds to 77; coerceIn keeps
    // factors above 1 within 255.
    val alpha = (Color.alpha(this) * factor).roundToInt().coerceIn(0, 255)
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

fun Int.c(factor: Float) = adjustAlpha(factor)

/**
 * Black on light colours, white on dark ones, by perceived brightness.
 */
fun Int.getContrastColor(): Int {
    // Pure red gives 299*255/1000 = 76, which is below 149, so it gets white.
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149 && this != Color.BLACK) Color.BLACK else Color.WHITE
}

fun Int.d() = getContrastColor()
