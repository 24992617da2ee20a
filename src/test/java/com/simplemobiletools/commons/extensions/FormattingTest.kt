/*
 * Checks text formatting and the colour and bit helpers against English strings, which the en
 * qualifier forces.
 */
package com.simplemobiletools.commons.extensions

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "en")
class FormattingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reminderOffsetsAndDurationsReadInTheLargestWholeUnit() {
        assertEquals("No reminder", context.getFormattedMinutes(-1))
        assertEquals("At start", context.m(0))
        assertEquals("1 minute before", context.m(1))
        // 90 is not a whole number of hours, so it stays in minutes, while 120 becomes 2 hours.
        assertEquals("90 minutes before", context.getFormattedMinutes(90))
        assertEquals("2 hours before", context.m(120))
        assertEquals("3 days", context.e(3 * 1440))
        assertEquals("12 hours, 5 minutes", context.f(12 * 3600 + 5 * 60 + 30))
        assertEquals("Mon, Wed, Sun", context.F(1 or 4 or 64))
    }

    @Test
    fun colourAndFlagHelpersOfTheCalendarScreens() {
        // For red at 0.5, the alpha is 255 × 0.5 = 127.5, expected as 0x80, and the colour bits
        // stay unchanged.
        assertEquals(0x80FF0000.toInt(), Color.RED.adjustAlpha(0.5f))
        assertEquals(Color.BLACK, Color.YELLOW.getContrastColor())
        assertEquals(Color.WHITE, Color.BLUE.getContrastColor())
        assertEquals(Color.WHITE, Color.BLACK.getContrastColor())
        assertEquals(0b101, 0b001.addBitIf(true, 0b100))
        assertEquals(0b001, 0b101.addBitIf(false, 0b100))
        // Removing a bit that is not set leaves the value as it was.
        assertEquals(0b001, 0b001.removeBit(0b100))
        assertEquals(42, "42".a())

        context.baseConfig.primaryColor = Color.GREEN
        assertEquals(Color.GREEN, context.getAdjustedPrimaryColor())
        context.baseConfig.primaryColor = context.baseConfig.backgroundColor
        assertEquals(context.baseConfig.backgroundColor.getContrastColor(), context.getAdjustedPrimaryColor())
    }
}
