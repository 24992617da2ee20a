/*
 * Drives theme downloading from start to finish. A local BackendServer serves a folder that each
 * test builds, MainActivity is loaded by class name, and the test taps through the theme pager and
 * its dialogs until the archive is fetched, unzipped into filesDir and written to the config. The
 * file-level zip helper writes the archives the server hands out. Since that work does not finish
 * within one looper pass, idleUntil mixes main-looper idling with real sleeps. A separate class
 * gives UnzipFile a truncated archive and checks that it logs an error and never calls its
 * completion callback.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.tap
import com.daldania.businesscalendars.calendar.download.UnzipFile
import com.daldania.businesscalendars.calendar.extensions.config
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes each name/text pair as one entry after creating the parent folders; use closes the
 * stream, which finishes the archive even if a write throws.
 */
private fun zip(file: File, vararg entries: Pair<String, String>) = ZipOutputStream(file.apply { parentFile!!.mkdirs() }.outputStream()).use { out ->
    entries.forEach { (name, text) -> out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry() }
}

/** The theme jobs through MainActivity, by class name. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to five seconds of wall time. Each round moves the main looper's clock 50 ms
     * and sleeps 20 ms of real time so other threads can progress. On timeout it returns silently,
     * and the assertion that follows then fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    /**
     * A measure and a 1000 × 2000 layout make the list create holders for its visible positions;
     * without them findViewHolderForAdapterPosition returns null and !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun hostedThemeDownloadsUnzipsIsStoredAppliesAndResets() {
        val host = File(app.cacheDir, "host")
        // The catalogue lists one free item with id 7 and a zip path relative to the host folder;
        // its color must become the primary color and its id the selected theme id.
        File(host, "calendar_decor.json").apply { parentFile!!.mkdirs() }.writeText("""{"version":"1","data":[{"mode":"Light Mode","calendar":[
            {"id":1,"cat":"Nature","items":[{"id":7,"name":"Leaf","demo":"leaf/demo.png","theme":"leaf/theme.png","background":"leaf/bg.png",
            "zip":"leaf/Archive.zip","color":"#112233","colorWeekend":"#445566","isFree":true,"isReward":false,"isPro":false}]}]}]}""")
        // The entries carry the names the catalogue gives for the item's theme and background.
        zip(File(host, "leaf/Archive.zip"), "theme.png" to "top", "bg.png" to "bottom")
        val server = BackendServer(host).start()
        server.pointAt(app)

        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName("${app.packageName}.activities.MainActivity") as Class<Activity>).setup().get()
        main.findViewById<View>(R.id.view_setting).performClick()
        idleUntil { (main.findViewById<ViewPager>(R.id.pager_theme)?.adapter?.count ?: 0) > 0 }
        val pager = main.findViewById<ViewPager>(R.id.pager_theme)
        val categories = pager.findViewById<RecyclerView>(R.id.recycler_view)
        // Takes the first category row, then the first item of its nested list, and clicks that
        // item's J5 view to start the download flow.
        categories.row(0).findViewById<RecyclerView>(R.id.vb).row(0).findViewById<View>(R.id.J5).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.first_text) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_text).tap()
        server.stop()

        // The archive unpacks into filesDir under the item's folder, so the catalogue's
        // leaf/theme.png becomes a file there with the entry's text, and its path becomes the top
        // background.
        val theme = File(app.filesDir, "leaf/theme.png")
        assertEquals("top", theme.readText())
        assertEquals(theme.path, app.config.topBackgroundPath)
        assertEquals(Color.parseColor("#112233"), app.config.primaryColor)
        assertEquals(7L, app.config.selectedThemeId)

        // Resetting must clear both background paths, set the selected id back to -1 and restore
        // the primary color checked last.
        main.findViewById<View>(R.id.text_view3).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Xj).tap()
        assertEquals("", app.config.topBackgroundPath)
        assertEquals("", app.config.bottomBackgroundPath)
        assertEquals(-1L, app.config.selectedThemeId)
        assertEquals(Color.parseColor("#EC2E2A"), app.config.primaryColor)
    }

    @Test
    fun decemberOfferDownloadsTheChristmasThemeAndAppliesIt() {
        // Joda's clock is fixed in December so the seasonal offer shows at launch; the finally
        // block restores the system clock and stops the server even if a step fails.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 20, 10, 0).millis)
        val host = File(app.cacheDir, "host")
        // Only this archive is served and there is no catalogue, so the offer has to request
        // exactly this path under host.
        zip(File(host, "daldania/deco/dark/christmas/christmas_01/Archive.zip"), "theme_01.webp" to "snow", "bg_01.webp" to "ice")
        val server = BackendServer(host).start()
        server.pointAt(app)
        try {
            Robolectric.buildActivity(Class.forName("${app.packageName}.activities.MainActivity") as Class<Activity>).setup()
            // single fails unless exactly one shown dialog holds the Re view.
            ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.Re) != null }.findViewById<View>(R.id.Re).tap()
            idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.first_text) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_text).tap()
        } finally {
            server.stop()
            DateTimeUtils.setCurrentMillisSystem()
        }
        val theme = File(app.filesDir, "daldania/deco/dark/christmas/christmas_01/theme_01.webp")
        assertEquals("snow", theme.readText())
        assertEquals(theme.path, app.config.topBackgroundPath)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrokenThemeZipTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun brokenThemeZipIsLoggedAndNeverReportedDone() {
        val archive = File(app.cacheDir, "broken.zip")
        zip(archive, "theme.png" to "x".repeat(5000))
        // Keeping only the first 60 bytes drops the rest of the archive, including its closing
        // directory, so unzipping cannot complete.
        archive.writeBytes(archive.readBytes().copyOf(60))
        var done = false
        // Only the callback sets done, so a false done shows the callback never ran; the checks
        // follow the unzip call directly.
        UnzipFile(app, archive, app.filesDir.path, "theme", { done = true }).unzip()

        assertFalse(done)
        // ShadowLog records Log calls; an error-level entry needs both the UNZIPUTIL tag and this
        // exact message.
        assertTrue(ShadowLog.getLogsForTag("UNZIPUTIL").any { it.type == Log.ERROR && it.msg == "Unzip Error" })
    }
}
