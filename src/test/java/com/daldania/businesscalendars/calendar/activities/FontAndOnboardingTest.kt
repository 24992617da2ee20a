/*
 * Robolectric tests for the font size screen and the permission onboarding flow, reaching private
 * view bindings by reflection. field reads a declared, possibly private, field; view reads a
 * public field of a binding object as a View. idle advances the main looper ten times by 250 ms,
 * so posted and delayed work up to 2.5 seconds runs. ShadowSettings switches the overlay
 * permission between steps to stand for the user granting it in system settings.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.os.Looper
import android.view.View
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.privacy.PermissionActivity
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.views.ChangeFontMonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** Font size screen, the aftercall onboarding walk and its more-info step. */
@RunWith(RobolectricTestRunner::class)
class FontAndOnboardingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /**
     * The !! makes a missing or null field fail the test at once.
     */
    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!
    private fun view(binding: Any, name: String) = binding.javaClass.getField(name).get(binding) as View

    @Test
    fun fontSizeIsSavedAndThePreviewFollowsIt() {
        // Starting from 10, two imgMedium taps and a save through textView6 must leave 12 stored
        // and close the screen.
        app.config.fontSize = 10
        val activity = Robolectric.buildActivity(SetFontSizeActivity::class.java).setup().get()
        idle()
        val binding = field(activity, "binding")
        val preview = view(binding, "fontCalendarView") as ChangeFontMonthView
        val before = preview.headerHeight
        view(binding, "imgMedium").tap()
        view(binding, "imgMedium").tap()
        // The preview's header must grow with the new size before anything is saved.
        assertTrue(preview.headerHeight > before)
        view(binding, "textView6").tap()
        assertEquals(12, app.config.fontSize)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onboardingWalksPhoneAndOverlayStepsToTheSplash() {
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        // R.id.y9 hosts the onboarding steps as child fragments; the first child's btnAccept moves
        // on while overlays are still denied.
        val host = activity.supportFragmentManager.findFragmentById(R.id.y9)!!
        view(field(host.childFragmentManager.fragments[0], "_binding"), "btnAccept").tap()
        idle()
        // With phone state granted and overlays denied, the step shown next must be the overlay
        // fragment.
        assertEquals("DisplayOverOtherAppPermissionFragment", host.childFragmentManager.fragments[0].javaClass.simpleName)

        ShadowSettings.setCanDrawOverlays(true)
        idle()
        // the next step opens once
        val next = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component?.className == PermissionActivity::class.java.name }.toList()
        // generateSequence keeps reading until nextStartedActivity returns null, so every queued
        // start is counted, not just the first.
        assertEquals(1, next.size)
        val last = Robolectric.buildActivity(PermissionActivity::class.java, next[0]).setup().get()
        // The activity built from that intent must go straight on to SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(last).nextStartedActivity.component!!.className)
    }

    @Test
    fun onboardingMoreInfoStepOpensAndGoesBack() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.y9)!!
        // performClick skips tap's visibility checks, so the link is clicked even if it would fail
        // them.
        view(field(host.childFragmentManager.fragments[0], "_binding"), "tvNavigateNext").performClick()
        idle()
        val moreInfo = host.childFragmentManager.fragments[0]
        assertEquals("MoreInfo2Fragment", moreInfo.javaClass.simpleName)
        // R.id.h on the more-info step must go back to the phone and contacts step.
        moreInfo.requireView().findViewById<View>(R.id.h).performClick()
        idle()
        assertEquals("PhoneAndContactsPermissionFragment", host.childFragmentManager.fragments[0].javaClass.simpleName)
    }

    @Test
    fun theOverlayGrantOnTheCallerIdStepOpensTheNextStepOnce() {
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(CdoPermissionActivity::class.java).setup().get()
        // Same once-only check on CdoPermissionActivity: after labelText3 and the overlay grant,
        // only one PermissionActivity start may be queued.
        view(field(activity, "binding"), "labelText3").tap()
        idle()
        ShadowSettings.setCanDrawOverlays(true)
        idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == PermissionActivity::class.java.name })
    }
}
