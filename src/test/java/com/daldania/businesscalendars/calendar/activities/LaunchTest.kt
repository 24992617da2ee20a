/*
 * Robolectric tests that start the app's activities from intents, found either by the launcher
 * query or by class name under the app's package, and follow the chain of activities each start
 * asks for. The helpers build an activity from an intent's component, take the intents it queued
 * from the application shadow, and move the main looper forward so delayed work runs. Tests pass
 * those queued intents back into start to walk the next step. The feedback test runs against a
 * local BackendServer pointed at the app and polls what it recorded.
 */
package com.daldania.businesscalendars.calendar.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The launch path and the settings jobs, driven through the manifest's App and activities by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Moves the main looper's clock on by three seconds and runs every task posted within that
     * window, so delayed navigation has fired before the test looks at what started.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * Builds the activity named by the intent's component through setup and returns it. With runOn
     * false the idle is skipped, so timed work such as a delayed restart stays pending. The intent
     * must carry an explicit component, or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, runOn: Boolean = true): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().also { if (runOn) idle() }

    private fun named(name: String) = Intent().setClassName(app, "${app.packageName}.activities.$name")

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Pops queued start intents until the shadow returns null. Each call therefore empties the
     * queue, and a later call sees only starts made after it.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun startedNames() = started().map { it.component?.className?.substringAfterLast('.') }

    @Test
    fun firstRunChoosesTheLanguageThenOpensMain() {
        start(launcher())
        val language = started().single()
        assertEquals("SelectLanguageActivity", language.component!!.className.substringAfterLast('.'))
        start(language).findViewById<View>(R.id.s2)!!.tap()
        val main = started().single { it.component?.className?.endsWith(".MainActivity") == true }
        // MainActivity's own package-name check closes it: this build runs under another package name.
        assertTrue(start(main).also { started() }.isFinishing)

        // The second launcher start comes after a language was chosen and goes straight to
        // MainActivity. started() in the line above emptied the queue, so only this start's
        // requests are counted.
        start(launcher())
        assertEquals(listOf("MainActivity"), startedNames())
    }

    @Test
    fun newEventShortcutReachesTheEventEditor() {
        start(named("FirstActivity").setAction("shortcut_new_event"))
        val main = started().single()
        assertEquals("shortcut_new_event", main.action)
        start(main)
        assertTrue(startedNames().contains("EventActivity"))
    }

    @Test
    fun chosenLanguageSurvivesTheRestart() {
        val screen = start(named("ChangeLanguageActivity"))
        screen.findViewById<RecyclerView>(R.id.Ra)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Next persists the choice and restarts after 500 ms by ending the process, so the clock is not moved on.
        screen.findViewById<View>(R.id.L2)!!.tap()

        // Without moving the clock, the freshly started launcher activity must already report the
        // locale saved for the row at position 1.
        assertEquals("de", start(launcher(), runOn = false).resources.configuration.locales[0].language)
    }

    @Test
    fun typedFeedbackReachesTheFeedbackEndpoint() {
        val server = BackendServer().start()
        server.pointAt(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = Class.forName("com.daldania.businesscalendars.calendar.dialogs.SendFeedbackDialog")
            .getConstructor(Context::class.java, String::class.java).newInstance(host, "2.0") as Dialog
        dialog.show()
        dialog.findViewById<EditText>(R.id.Ae)!!.setText("slow")
        dialog.findViewById<View>(R.id.wi)!!.tap()

        // Polls the server's record every 20 ms for up to five seconds instead of idling the
        // looper, then stops the server before asserting.
        val end = System.currentTimeMillis() + 5000
        while (server.feedback.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        server.stop()
        assertEquals("slow", server.feedback.single()["comment"])
        // The 2.0 passed as the dialog's second constructor argument comes back as the rateStar
        // field.
        assertEquals("2.0", server.feedback.single()["rateStar"])
    }
}
