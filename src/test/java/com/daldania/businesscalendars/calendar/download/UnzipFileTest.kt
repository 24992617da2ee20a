/*
 * Builds small zip archives in the cache folder with zip() and extracts them with UnzipFile into a
 * themes folder under filesDir. It checks the files on disk and that the completion callback ran.
 * One archive mixes a normal folder with a __MACOSX entry and a ../ entry that climbs out of the
 * target. The other has files whose folder has no entry of its own, so extraction must create that
 * folder.
 */
package com.daldania.businesscalendars.calendar.download

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnzipFileTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null text gives an entry with no data, used for folder entries such as theme/.
     */
    private fun zip(file: File, vararg entries: Pair<String, String?>) = ZipOutputStream(file.outputStream()).use { out ->
        entries.forEach { (name, text) ->
            out.putNextEntry(ZipEntry(name))
            text?.let { out.write(it.toByteArray()) }
            out.closeEntry()
        }
    }

    @Test
    fun downloadedThemeUnzipsIntoItsFolderAndSkipsEntriesOutsideIt() {
        val archive = File(context.cacheDir, "theme.zip")
        zip(archive, "theme/" to null, "theme/background.png" to "png", "__MACOSX/x" to "junk", "../evil.txt" to "x")
        // Both tests extract into the same themes folder.
        val dest = File(context.filesDir, "themes").apply { mkdirs() }
        var done = false
        // unzip() runs on this thread and the flag is checked straight after, so extraction and
        // the callback must finish before it returns.
        UnzipFile(context, archive, dest.path, "theme", { done = true }).unzip()

        assertTrue(done)
        assertEquals("png", File(dest, "theme/background.png").readText())
        assertFalse(File(dest, "__MACOSX").exists())
        // ../evil.txt resolved against themes would land directly in filesDir, so that is where
        // its absence is checked.
        assertFalse(File(context.filesDir, "evil.txt").exists())
    }

    @Test
    fun filesInAFolderWithoutItsOwnEntryAreExtracted() {
        val archive = File(context.cacheDir, "stickers.zip")
        zip(archive, "stickers/cat.png" to "cat", "stickers/dog.png" to "dog")
        val dest = File(context.filesDir, "themes").apply { mkdirs() }
        var done = false
        UnzipFile(context, archive, dest.path, "stickers", { done = true }).unzip()

        assertTrue(done)
        assertEquals(listOf("cat", "dog"), listOf("cat", "dog").map { File(dest, "stickers/$it.png").readText() })
    }
}
