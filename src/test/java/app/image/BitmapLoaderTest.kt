package app.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import bitmap.request.ImageRequestParams
import bitmap.request.ScaleType2
import com.example.bitmap_utils.model.ImageExtensionInfo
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
        Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())

        val first = BitmapLoader.loadLocalImageSync(photo.path, 200, 200, ScaleType2.CENTER_CROP)
        assertNotNull(first)
        val params = ImageRequestParams(Uri.fromFile(photo), 200, 200, ScaleType2.CENTER_CROP, Bitmap.Config.ARGB_8888, ImageExtensionInfo())
        assertTrue(params.isDestCacheFileReady())
        assertSame(CacheConfig.getCachedBitmap(params), BitmapLoader.loadLocalImageSync(photo.path, 200, 200, ScaleType2.CENTER_CROP))

        // no path, a missing file: nothing
        assertNull(BitmapLoader.loadLocalImageSync(" ", 200, 200))
        assertNull(BitmapLoader.loadLocalImageSync(File(app.filesDir, "gone.png").path, 200, 200))
    }
}
