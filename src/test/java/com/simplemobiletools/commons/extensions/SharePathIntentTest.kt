/*
 * Checks that sharePathIntent offers a file from the activity's cache folder through a
 * FileProvider. The started activity must be a chooser wrapping an ACTION_SEND intent whose
 * EXTRA_STREAM is a content URI that reads back the file's text.
 */
package com.simplemobiletools.commons.extensions

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.simplemobiletools.commons.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharePathIntentTest {
    @Test
    fun exportedFileIsOfferedThroughTheAppsFileProvider() {
        // FileProvider caches its roots statically; an earlier test's data folder would still be in it.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The parent folders are made first, so the provider has a real file under cacheDir/events
        // to serve.
        val file = File(activity.cacheDir, "events/events.ics").apply { parentFile!!.mkdirs(); writeText("BEGIN:VCALENDAR") }

        // The second argument is a package name, and the expected authority is that name with
        // .provider appended.
        activity.sharePathIntent(file.absolutePath, "com.daldania.businesscalendars.calendar")

        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.daldania.businesscalendars.calendar.provider", uri.authority)
        // Reading through the content resolver shows that the URI resolves to the file that was
        // written.
        assertEquals("BEGIN:VCALENDAR", activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
