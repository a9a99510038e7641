/*
 * Tests ImageRequestParams, built here from a uri, a 200x100 target, CENTER_CROP, ARGB_8888 and
 * optional ImageExtensionInfo. needCache decides whether a resized copy of the image is kept.
 * destCacheFilePath names that copy under CacheConfig.cacheFileDir(). CacheConfig.createRealUri
 * loads the original uri until isDestCacheFileReady reports a non-empty copy, and then switches to
 * the copy's file uri.
 */
package bitmap.request

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import app.image.CacheConfig
import com.example.bitmap_utils.model.ImageExtensionInfo
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageRequestParamsTest {

    private lateinit var photo: File

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        // A real file in filesDir gives local-file requests an existing source. Its content is a
        // few bytes of text, not image data.
        photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.jpg").apply { writeText("jpeg") }
    }

    /**
     * Every argument except the uri and the extension info is fixed. That is why the name suffix
     * asserted in the second test always carries 200, 100 and the ARGB_8888 ordinal.
     */
    private fun params(uri: Uri, info: ImageExtensionInfo? = null) =
        ImageRequestParams(uri, 200, 100, ScaleType2.CENTER_CROP, Bitmap.Config.ARGB_8888, info)

    @Test
    fun onlyPlainLocalAndAllowedNetworkImagesAreCached() {
        assertTrue(params(Uri.fromFile(photo)).needCache())
        // A network uri is not cached by default. The next line shows that
        // netImageSupportLocalCache in the extension info turns caching on.
        assertFalse(params(Uri.parse("http://127.0.0.1/a.jpg")).needCache())
        assertTrue(params(Uri.parse("http://127.0.0.1/a.jpg"), ImageExtensionInfo(netImageSupportLocalCache = true)).needCache())
        // a shaped image, a gif, and a file of the cache itself are not cached
        assertFalse(params(Uri.fromFile(photo), ImageExtensionInfo(imageStyle = ImageStyle.CIRCLE)).needCache())
        assertFalse(params(Uri.parse("file:///sdcard/a.gif")).needCache())
        // A source file inside localImageCacheDir is itself cache output, and needCache is false
        // for it.
        assertFalse(params(Uri.fromFile(File(CacheConfig.localImageCacheDir(), "a.jpg"))).needCache())
    }

    @Test
    fun theResizedCopyIsNamedBySourceSizeAndModeAndUsedOnceWritten() {
        val request = params(Uri.fromFile(photo), ImageExtensionInfo(canEnlarge = true))
        // Only the directory plus the photo_ prefix and the fixed suffix are checked. The middle
        // part of the name is left unchecked.
        assertTrue(request.destCacheFilePath.startsWith(CacheConfig.cacheFileDir() + "/photo_"))
        // Suffix fields in order: width 200, height 100, a literal 0, the config's ordinal, and
        // canEnlarge true, followed by the webp extension.
        assertTrue(request.destCacheFilePath.endsWith("_200_100_0_${Bitmap.Config.ARGB_8888.ordinal}_true.webp"))
        // the original is loaded until the copy exists, and not while it is empty
        assertEquals(Uri.fromFile(photo), CacheConfig.createRealUri(request))
        // The parent directories are created, then an empty file. A zero-length copy still counts
        // as not ready.
        File(request.destCacheFilePath).apply { parentFile!!.mkdirs(); writeText("") }
        assertFalse(request.isDestCacheFileReady())
        File(request.destCacheFilePath).writeText("webp")
        // Once the copy has content, createRealUri returns the copy's file uri instead of the
        // source's.
        assertEquals(Uri.fromFile(File(request.destCacheFilePath)), CacheConfig.createRealUri(request))
    }
}
