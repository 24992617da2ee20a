/*
 * Opens the caller-ID SDK's CallerIdActivity, which holds the app's aftercall card, and drives the
 * card with taps. The main looper is idled after setup and after each paging tap, so posted view
 * updates land before the Dc text is read. The test expects that text to change after a tap on zc
 * and to come back after a tap on Bc. It then expects n5 to start an activity carrying
 * new_event_start_ts, and a tap on the month text to start SplashActivity.
 */
package com.daldania.businesscalendars.calendar.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calldorado.ui.aftercall.CallerIdActivity
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The aftercall card the app hands to the caller-ID SDK, on the SDK's aftercall screen. */
@RunWith(RobolectricTestRunner::class)
class AftercallCustomViewTest {
    @Test
    fun cardPagesMonthsAndOpensTheEditorAndTheApp() {
        val screen = Robolectric.buildActivity(CallerIdActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val month = screen.findViewById<TextView>(R.id.Dc)
        val now = month.text.toString()
        screen.findViewById<View>(R.id.zc).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(now, month.text.toString())
        screen.findViewById<View>(R.id.Bc).tap()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(now, month.text.toString())

        // Started activities are read from the application's shadow, not from the activity's.
        val app = shadowOf(screen.application)
        screen.findViewById<View>(R.id.n5).tap()
        assertTrue(app.nextStartedActivity.hasExtra("new_event_start_ts"))
        month.tap()
        assertEquals(SplashActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
