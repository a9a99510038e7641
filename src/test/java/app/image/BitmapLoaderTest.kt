/*
 * Checks two routes through the bitmap loader under Robolectric: a local file that is decoded once
 * and then handed back from the cache, and a bitmap taken straight from Fresco's memory cache. The
 * first test writes a PNG into the app's files directory. It then builds request params with the
 * same uri, size and scale type as the load, so the cache lookup finds the entry the load wrote.
 * The second test seeds Fresco's bitmap cache under the key the pipeline derives for the uri, so
 * nothing is fetched.
 */
package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import bitmap.request.ImageRequestParams
import bitmap.request.ScaleType2
import com.example.bitmap_utils.model.ImageExtensionInfo
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapLoaderTest {

    @Test
    fun aLocalImageIsDecodedOnceAndThenServedFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        val photo = File(app.filesDir, "wide.png")
        // An 800 by 400 image is twice as wide as it is tall, so a 200 by 200 center crop has to
        // cut the sides rather than only scale down.
        Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())

        val first = BitmapLoader.loadLocalImageSync(photo.path, 200, 200, ScaleType2.CENTER_CROP)
        assertNotNull(first)
        val params = ImageRequestParams(Uri.fromFile(photo), 200, 200, ScaleType2.CENTER_CROP, Bitmap.Config.ARGB_8888, ImageExtensionInfo())
        assertTrue(params.isDestCacheFileReady())
        // assertSame checks identity: the second load must return the very bitmap object the cache
        // holds, not a fresh decode of the file.
        assertSame(CacheConfig.getCachedBitmap(params), BitmapLoader.loadLocalImageSync(photo.path, 200, 200, ScaleType2.CENTER_CROP))

        // no path, a missing file: nothing
        assertNull(BitmapLoader.loadLocalImageSync(" ", 200, 200))
        assertNull(BitmapLoader.loadLocalImageSync(File(app.filesDir, "gone.png").path, 200, 200))
    }

    @Test
    fun aBitmapServedFromFrescosMemoryCacheIsFreedWhenTheCacheLetsItGo() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        Fresco.initialize(app)
        val uri = Uri.parse("http://127.0.0.1/photo.jpg")
        val pipeline = Fresco.getImagePipeline()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val image = CloseableReference.of<CloseableImage>(
            CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0))
        // cache() hands back its own reference to the stored image. It is closed at once, like the
        // caller's reference below, so the memory cache is left as the only holder and clearing it
        // can release the bitmap.
        pipeline.bitmapMemoryCache.cache(pipeline.getCacheKey(ImageRequest.fromUri(uri), null)!!, image)?.close()
        image.close()

        var loaded: Bitmap? = null
        BitmapLoader.loadUriDefaultFn(uri) { loaded = it }
        // The assertion right after the call expects the callback to have run before
        // loadUriDefaultFn returns when the image is a memory-cache hit.
        assertSame(bitmap, loaded)
        pipeline.clearMemoryCaches()
        // The bitmap is recycled only if the loader kept no open reference of its own, since
        // SimpleBitmapReleaser recycles it when the last reference closes.
        assertTrue(bitmap.isRecycled)
    }
}
