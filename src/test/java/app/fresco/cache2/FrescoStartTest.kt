/*
 * Checks that app startup leaves Fresco initialized on XYImagePipelineFactory with a
 * DelegatingImagePipeline. It also checks that setImageUri on a SimpleDraweeView registers the
 * view's controller id against the uri in PerformanceManager's two maps. A second test covers
 * FrescoCacheConfig: converting memory cache params from megabytes to bytes, and reading the cache
 * settings before and after createCacheParamsFile writes them.
 */
package app.fresco.cache2

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.image.setImageUri
import app.zentadex.PerformanceManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.imaging.pipeline.proxy.DelegatingImagePipeline
import com.meltezo.bitmap_utils.proxy.XYImagePipelineFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// The manifest's Application (RedTopApplication) starts Fresco through FrescoCacheConfig.initFresco.
@RunWith(RobolectricTestRunner::class)
class FrescoStartTest {

    @Test
    fun theAppStartsFrescoOnItsOwnPipelineAndAViewLoadsThroughIt() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Fresco.hasBeenInitialized())
        assertTrue(ImagePipelineFactory.getInstance() is XYImagePipelineFactory)
        assertTrue(Fresco.getImagePipeline() is DelegatingImagePipeline)

        val photo = File(app.filesDir, "start.png")
        // A 40x20 red PNG written to app storage gives the view a local file uri to load.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val uri = Uri.fromFile(photo)
        // The uri is not yet in the bitmap memory cache before any view asks for it.
        assertFalse(Fresco.getImagePipeline().isInBitmapMemoryCache(uri))

        val view = SimpleDraweeView(app)
        view.setImageUri(uri, 40, 20)
        val controller = view.controller as AbstractDraweeController<*, *>?
        assertNotNull(controller)
        // The maps link both ways: uri string to controller id, and controller id back to uri
        // string.
        assertEquals(controller!!.id, PerformanceManager.uriControllerIdMap[uri.toString()])
        assertEquals(uri.toString(), PerformanceManager.controllerIdUriMap[controller.id])
    }

    @Test
    fun theSettingsFileIsInMegabytesAndRoundTrips() {
        // sizes scale to bytes, entry counts stay
        val bytes = FrescoCacheConfig.convertToByteSizes(MemoryCacheParams(64, 100, 32, 50, 2))
        // 1048576 bytes is one megabyte, so 64 becomes 64 * 1048576; the entry counts 100 and 50
        // pass through unchanged.
        assertEquals(64 * 1048576, bytes.maxCacheSize)
        assertEquals(100, bytes.maxCacheEntries)
        assertEquals(32 * 1048576, bytes.maxEvictionQueueSize)
        assertEquals(50, bytes.maxEvictionQueueEntries)
        assertEquals(2 * 1048576, bytes.maxCacheEntrySize)

        // the shipped file asks for Fresco's own limits; a written file replaces it
        assertTrue(FrescoCacheConfig.loadFrescoCacheParams().useOriginConfig)
        FrescoCacheConfig.createCacheParamsFile()
        val written = FrescoCacheConfig.loadFrescoCacheParams()
        assertTrue(written.useOriginConfig)
        // After the file is written, the normal params cap the memory cache at 150 MB and the
        // low-end params cap one entry at 10 MB.
        assertEquals(150 * 1048576, FrescoCacheConfig.getMemoryCacheParams().maxCacheSize)
        assertEquals(10 * 1048576, FrescoCacheConfig.getLowEndCacheParams().maxCacheEntrySize)
    }
}
