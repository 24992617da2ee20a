/*
 * Checks that ConfirmationDialog, ColorPickerDialog and RadioGroupDialog report through their
 * callbacks. Each dialog shows itself when constructed. press fetches the latest dialog from
 * ShadowDialog, clicks a button, idles the main looper and expects the dialog to be closed. A new
 * activity with the app theme is built for each test instance.
 */
package com.simplemobiletools.commons.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.models.RadioItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogCallbacksTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun press(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Fails early if the constructor did not show the dialog.
        assertTrue(dialog.isShowing)
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmationRunsItsCallbackOnlyOnThePositiveButton() {
        var confirmed = 0
        ConfirmationDialog(activity) { confirmed++ }
        // The negative button closes the dialog without running the callback.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, confirmed)

        ConfirmationDialog(activity, messageId = R.string.are_you_sure, negative = 0) { confirmed++ }
        // With negative = 0 and the positive button pressed, the callback runs once and the count
        // becomes 1.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, confirmed)
    }

    @Test
    fun colorPickerReportsThePressedButtonAndTheColor() {
        val results = ArrayList<Pair<Boolean, Int>>()
        ColorPickerDialog(activity, Color.RED) { wasPositivePressed, color -> results.add(wasPositivePressed to color) }
        press(DialogInterface.BUTTON_POSITIVE)
        ColorPickerDialog(activity, Color.BLUE) { wasPositivePressed, color -> results.add(wasPositivePressed to color) }
        press(DialogInterface.BUTTON_NEGATIVE)
        // Both buttons report. The flag tells which button was pressed, and the colour is the
        // starting one because none was picked.
        assertEquals(listOf(true to Color.RED, false to Color.BLUE), results)
    }

    @Test
    fun radioGroupGivesBackTheValueOfThePickedItem() {
        val picked = ArrayList<Any>()
        RadioGroupDialog(activity, arrayListOf(RadioItem(0, "move"), RadioItem(1, "remove"))) { picked.add(it) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking the second radio button returns its value, 1, and closes the dialog without any
        // button press.
        dialog.findViewById<RadioGroup>(R.id.dialog_radio_group)!!.getChildAt(1).performClick()
        assertEquals(listOf<Any>(1), picked)
        assertFalse(dialog.isShowing)
    }
}
