/*
 * Robolectric test that creates a meeting through CreateMeetingActivity against a local
 * BackendServer. It checks the event the server received and the row stored in eventsDB, lists the
 * meeting in MeetingFragment and deletes it through BottomMeetingDialog. Classes are loaded by
 * name under the app's package through cls, and the dialog's listener interface is satisfied by a
 * proxy. idleUntil alternates 50 ms of looper time with 20 ms sleeps for up to five seconds.
 */
package com.daldania.businesscalendars.calendar.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

/** A meeting made through CreateMeetingActivity, listed by the meeting tab and deleted from its sheet, by class name. */
@RunWith(RobolectricTestRunner::class)
class MeetingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Loads a class by its name relative to the runtime package name. A missing class throws
     * ClassNotFoundException.
     */
    private fun cls(name: String) = Class.forName("${app.packageName}.$name")

    private fun idleUntil(done: () -> Boolean) {
        // Stops when done or after five seconds of wall time. It returns without failing, so
        // callers assert afterwards.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    private fun meetingTab(): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow adds the fragment straight away, so its view exists before the list is looked
        // up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cls("fragments.MeetingFragment").newInstance() as Fragment).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.bb)
        idleUntil { list.adapter != null }
        // Measuring and laying out at 1000 by 2000 px creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun createMeetingScreen(intent: Intent) =
        Robolectric.buildActivity(cls("activities.CreateMeetingActivity") as Class<Activity>, intent).setup().get()

    @Test
    fun meetingIsStoredWithTheServersLinkListedWithItsGuestsAndDeleted() {
        val server = BackendServer().start()
        server.pointAt(app)
        // A Google account is registered with the account manager before the screen opens.
        shadowOf(AccountManager.get(app)).addAccount(Account("me@example.com", "com.google"))
        // The start is one day ahead, in epoch seconds, as the screen reads new_event_start_ts.
        val start = System.currentTimeMillis() / 1000 + 86400
        val screen = createMeetingScreen(Intent().putExtra("new_event_start_ts", start))
        screen.findViewById<EditText>(R.id.meeting_title).setText("Planning")
        screen.findViewById<EditText>(R.id.meeting_guests).setText("ann@example.com, bob@example.com")
        screen.findViewById<View>(R.id.meeting_save).tap()
        idleUntil { screen.isFinishing }
        server.stop()

        val sent = server.calendarEvents.values.single()
        // The uri of the first entry point in the conferenceData the server received must equal
        // the stored meetingLink.
        val link = sent["conferenceData"].asJsonObject["entryPoints"].asJsonArray[0].asJsonObject["uri"].asString
        // Queries the whole time range, so the single one-time event is found whatever its start.
        val stored = app.eventsDB.getOneTimeEventsFromTo(0, Long.MAX_VALUE).single()
        assertEquals(link, stored.meetingLink)
        assertEquals("Planning", sent["summary"].asString)

        val tab = meetingTab()
        val row = tab.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, tab.adapter!!.itemCount)
        assertEquals(2, row.findViewById<RecyclerView>(R.id.rcv_attendee).adapter!!.itemCount)

        val listenerType = cls("dialogs.BottomMeetingDialog\$MeetingDialogListener")
        // Every listener call returns null and does nothing.
        val listener = Proxy.newProxyInstance(listenerType.classLoader, arrayOf(listenerType)) { _, _, _ -> null }
        val sheet = cls("dialogs.BottomMeetingDialog").constructors.single()
            .newInstance(createMeetingScreen(Intent()), stored, listener) as Dialog
        sheet.show()
        sheet.findViewById<View>(R.id.l3).tap()
        val confirm = ShadowDialog.getLatestDialog()
        (confirm.javaClass.getMethod("getButton", Int::class.java).invoke(confirm, DialogInterface.BUTTON_POSITIVE) as Button).performClick()
        // Deletion is polled by id, because the stored row may go only after the looper has run.
        idleUntil { app.eventsDB.getEventWithId(stored.id!!) == null }
        assertNull(app.eventsDB.getEventWithId(stored.id!!))
        // A freshly built tab must list nothing, and a missing adapter counts as zero.
        assertEquals(0, meetingTab().adapter?.itemCount ?: 0)
    }
}
