package fresco.extensions

import android.graphics.Rect
import com.facebook.imagepipeline.platform.PlatformDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecodeConfigTest {

    private val platformDecoder = Proxy.newProxyInstance(
        PlatformDecoder::class.java.classLoader, arrayOf(PlatformDecoder::class.java)
    ) { _, _, _ -> null } as PlatformDecoder

    @Test
    fun cropsTheCentreOfTheImageToTheViewRatio() {
        val square = DecodeConfig(ratio = 1f, nativeDecoder = platformDecoder)
        // a wide image loses its left and right ends, a tall one its top and bottom
        assertEquals(Rect(100, 0, 500, 400), square.cropRegion(600, 400))
        assertEquals(Rect(0, 100, 400, 500), square.cropRegion(400, 600))
        // a stored image turned by 90 degrees is cropped to the turned ratio
        val wide = DecodeConfig(ratio = 2f, nativeDecoder = platformDecoder)
        assertEquals(Rect(0, 200, 400, 400), wide.cropRegion(400, 600))
        assertEquals(Rect(100, 0, 300, 400), wide.cropRegion(400, 400, 90))
    }

    @Test
    fun decodesTheWholeImageWithoutAUsableRatio() {
        // loadImage's default ratio is width / height of the resize, NaN when no resize is given
        assertNull(DecodeConfig(ratio = 0f / 0, nativeDecoder = platformDecoder).cropRegion(600, 400))
        assertNull(DecodeConfig(nativeDecoder = platformDecoder).cropRegion(600, 400))
        assertNull(DecodeConfig(ratio = 1.5f, nativeDecoder = platformDecoder).cropRegion(600, 400))
        assertNull(DecodeConfig(ratio = 1f, nativeDecoder = platformDecoder).cropRegion(-1, -1))
    }
}
