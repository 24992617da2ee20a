/*
 * Starts from Celsius, opens SetTemperatureUnitDialog, picks an option and confirms. It then
 * checks that the listener ran and that useCelsius reads false. The test writes isUseCelsius but
 * reads back useCelsius.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Activity
import android.view.View
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.extensions.config
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetTemperatureUnitDialogTest {
    @Test
    fun fahrenheitChosenIsTheUnitTheWeatherScreensRead() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Celsius is set first, so a false afterwards can only come from the dialog.
        activity.config.isUseCelsius = true
        var confirmed = false
        val dialog = SetTemperatureUnitDialog(activity, object : SetTemperatureUnitDialog.SetTemperatureUnitListener {
            override fun onTemperatureUnitConfirmed() {
                confirmed = true
            }
        })
        dialog.show()
        // G7 picks Fahrenheit and Vh confirms.
        dialog.findViewById<View>(R.id.G7)!!.tap()
        dialog.findViewById<View>(R.id.Vh)!!.tap()
        assertTrue(confirmed)
        assertFalse(activity.config.useCelsius)
    }
}
