/*
 * Opens MyExitAdsUtilsDialog over a themed AppCompatActivity through showIfEnabled(), drains the
 * main looper so it is on screen, and then taps one of its two actions. Jc must leave the activity
 * finishing; Ec must close the dialog and keep the activity running.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyExitAdsUtilsDialogTest {
    /**
     * The theme is set on the activity before setup, so AppCompat views in the dialog can inflate.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun exitDialog() = MyExitAdsUtilsDialog(activity).apply { showIfEnabled(); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun confirmingLeavesTheApp() {
        exitDialog().findViewById<View>(R.id.Jc)!!.tap()
        // Finishing may be posted with a delay, so the looper clock is moved on by one second
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingStays() {
        val dialog = exitDialog()
        dialog.findViewById<View>(R.id.Ec)!!.tap()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }
}
