/*
 * Checks that DiskCacheManager removes the oldest cache entries until the folder fits its limit.
 * entry creates either a zip file or a directory holding theme.json. Each is filled with the given
 * number of megabytes and backdated by age milliseconds, so zips and unzipped folders are ordered
 * by modification time alone.
 */
package app.cache.disk

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiskCacheManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun entry(name: String, megabytes: Int, age: Long): File {
        val file = File(folder.root, name)
        if (name.endsWith(".zip")) {
            // Three 2 MB entries make 6 MB, over the limit of 5 passed to init.
            file.writeBytes(ByteArray(megabytes * 1024 * 1024))
        } else {
            file.mkdirs()
            File(file, "theme.json").writeBytes(ByteArray(megabytes * 1024 * 1024))
        }
        file.setLastModified(System.currentTimeMillis() - age)
        return file
    }

    @Test
    fun theOldestEntriesGoUntilTheFolderFits() {
        val oldest = entry("a.zip", 2, 30_000)
        val unzipped = entry("b", 2, 20_000)
        val newest = entry("c.zip", 2, 10_000)
        // init trims the folder on a worker thread
        DiskCacheManager.init(folder.root.absolutePath, 5)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds while the background trim deletes the oldest entry.
        while (oldest.exists() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        // Only a.zip, the oldest, goes, and the 4 MB left fits.
        assertEquals(listOf(false, true, true), listOf(oldest, unzipped, newest).map { it.exists() })
        // A second trim finds nothing to remove and reports 0 bytes.
        assertEquals(0L, DiskCacheManager.trimToSize())
        entry("d.zip", 2, 0)
        // d.zip raises the total to 6 MB again. The trim reports 2 MB, the size of b, which is now
        // the oldest entry.
        assertEquals(2L * 1024 * 1024, DiskCacheManager.trimToSize())
        assertEquals(false, unzipped.exists())
    }
}
