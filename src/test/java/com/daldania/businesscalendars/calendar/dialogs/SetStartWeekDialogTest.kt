/*
 * Opens SetStartWeekDialog, picks an option and confirms, while the listener records
 * config.isSundayFirst at the moment it is called. A null means the listener never ran, and false
 * means the choice was saved only after it ran, so only true passes.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.extensions.config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SetStartWeekDialogTest {
    @Test
    fun sundayStartIsStoredBeforeTheSettingsAreTold() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var storedWhenTold: Boolean? = null
        val dialog = SetStartWeekDialog(activity, object : SetStartWeekDialog.SetStartWeekListener {
            override fun onStartWeekConfirmed() {
                storedWhenTold = activity.config.isSundayFirst
            }
        })
        dialog.show()
        // T8 is the option picked here and ik confirms it.
        dialog.findViewById<View>(R.id.T8)!!.tap()
        dialog.findViewById<View>(R.id.ik)!!.tap()
        assertEquals(true, storedWhenTold)
    }
}
