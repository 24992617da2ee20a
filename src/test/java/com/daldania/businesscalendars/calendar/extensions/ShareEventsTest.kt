/*
 * Stores two events, calls shareEvents on a BaseSimpleActivity, and polls for up to 5 s for the
 * activity it starts. The started intent carries the share intent in EXTRA_INTENT, as a chooser
 * does. The share's stream URI must use the app's provider authority, and the .ics file in the
 * cache must hold both events' summaries. After each test the database singleton is destroyed and
 * FileProvider's static cache is emptied.
 */
package com.daldania.businesscalendars.calendar.extensions

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareEventsTest {
    @After
    fun closeDatabase() {
        // Drops the database singleton, so the next test does not reuse this one's instance.
        EventsDatabase.destroyInstance()
        // FileProvider keeps each authority's roots in a static map, while every test gets its own cache dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun sharedEventsLeaveAsAnIcsFileThroughTheFileProvider() {
        val controller = Robolectric.buildActivity(BaseSimpleActivity::class.java)
        // The theme is set before setup so AppCompat layouts can inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        // Both events share the same 3600 s span and differ only in title, which is what the .ics
        // check looks for.
        val ids = listOf("Dentist", "Lunch").map { activity.eventsDB.insertOrUpdate(Event(null, 1780300800L, 1780304400L, it)) }
        activity.shareEvents(ids)

        var started: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so it is read once per round
            // until one appears.
            started = shadowOf(activity).nextStartedActivity
        }
        val share = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${activity.packageName}.provider", uri.authority)
        // Read straight from the events folder in cacheDir, the folder the provider URI points
        // into.
        val text = File(activity.cacheDir, "events/events.ics").readText()
        assertTrue(text.contains("SUMMARY:Dentist") && text.contains("SUMMARY:Lunch"))
    }
}
