/*
 * Checks where ResourceCache places downloaded and unzipped resources, and how ZipResource picks
 * the folder to use after unzipping. The first test builds requests through ResourceCache after
 * XYUtilsCenter.init and compares their files with the MD5 of the URL under the chosen folder. The
 * second test builds a ZipResource in the app's cache directory and lays out folders by hand to
 * drive isUnZipped and resolveUnZippedDirectory.
 */
package resource

import android.app.Application
import app.resource.cache.ResourceCache
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import xy.utils.device.HashUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipResourceTest {

    private val url = "https://cdn.example/theme/pack.zip?v=2"

    @Test
    fun requestsAreNamedByTheirUrlInsideTheResourceCache() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        // The name is the MD5 of the whole URL string, query included, so both the zip and its
        // unzip folder are keyed by it.
        val md5 = HashUtils.md5(url)
        val zip = ResourceCache.createUnzipRequest(url, folderName = "themes") as ZipResource
        assertEquals(File(ResourceCache.DEFAULT_RES_CACHE_PATH, "themes/$md5.zip"), zip.getDownloadedFile())
        assertEquals(File(ResourceCache.DEFAULT_RES_CACHE_PATH, "themes/$md5"), zip.getUnZippedDirectory())
        val location = zip.getLocation()
        assertEquals(zip.getUnZippedDirectory(), location.unzipDirectory)
        assertTrue(location.deleteZipAfterUnzip)

        val plain = ResourceCache.createRequest(url, folderName = "themes")
        assertEquals("$md5.zip", plain.file.name)
        // renameAs replaces the hashed name outright, extension included.
        assertEquals("bgm.mp3", ResourceCache.createRequest(url, renameAs = "bgm.mp3").file.name)
        // A null URL gives the shared NoRequest object, which is not ready.
        assertSame(NoRequest, ResourceCache.createUnzipRequest(null))
        assertFalse(NoRequest.isReady)
    }

    @Test
    fun anUnzippedFolderResolvesToItsSingleWrapperUnlessThemeJsonSitsAtItsTop() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "res")
        val zip = ZipResource(url, resourceDir = dir.path, renameAs = "pack")
        // An unzip directory that exists but is empty does not count as unzipped.
        zip.getUnZippedDirectory().mkdirs()
        assertFalse(zip.isUnZipped())
        assertFalse(zip.isReady)

        val wrapper = File(zip.getUnZippedDirectory(), "pack").apply { mkdirs() }
        // With one real folder plus a __MACOSX folder, resolution still picks the single wrapper,
        // so __MACOSX is not counted as a second folder.
        File(zip.getUnZippedDirectory(), "__MACOSX").mkdirs()
        File(wrapper, "theme.json").writeText("{}")
        assertTrue(zip.isUnZipped())
        assertEquals(wrapper, zip.resolveUnZippedDirectory())

        // Once a theme.json sits at the top, the unzipped directory itself is used instead of the
        // wrapper.
        File(zip.getUnZippedDirectory(), "theme.json").writeText("{}")
        assertEquals(zip.getUnZippedDirectory(), zip.resolveUnZippedDirectory())
        // splitName splits at the dot into base and extension. A name with no dot gives two empty
        // strings, not the name with an empty extension.
        assertEquals(Pair("pack", "zip"), ZipResource.splitName("pack.zip"))
        assertEquals(Pair("", ""), ZipResource.splitName("pack"))
    }
}
