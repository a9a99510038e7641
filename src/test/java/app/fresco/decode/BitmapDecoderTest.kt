package app.fresco.decode

import android.app.Application
import android.graphics.Rect
import bitmap.request.ScaleType2
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapDecoderTest {

    @Test
    fun sampleSizeIsTheLargestPowerOfTwoThatKeepsTheViewCovered() {
        assertEquals(2, BitmapDecoder.calculateInSampleSize(4000, 3000, 1000, 1000))
        assertEquals(4, BitmapDecoder.calculateInSampleSize(7500, 5200, 1000, 1000))
        assertEquals(1, BitmapDecoder.calculateInSampleSize(800, 600, 1000, 1000))
    }

    @Test
    fun regionDecodeCutsWhatTheScaleTypeCropsAway() {
        // centre crop of a wide jpeg into a square view keeps the middle square
        val (options, region, size) = BitmapDecoder.getDecodeOptionsAndRegion(1000, 1000, 4000, 2000, ScaleType2.CENTER_CROP, "image/jpeg")
        assertEquals(2, options.inSampleSize)
        assertEquals(Rect(1000, 0, 3000, 2000), region)
        assertEquals(2000 * 2000 / 4, size)
        // fit to width keeps the whole width and the middle of the height
        assertEquals(Rect(0, 1500, 1000, 2500), BitmapDecoder.getDecodeOptionsAndRegion(500, 500, 1000, 4000, ScaleType2.FIT_X_FIRST, "image/jpeg").second)
        // no region for a type the region decoder cannot read
        assertNull(BitmapDecoder.getDecodeOptionsAndRegion(1000, 1000, 4000, 2000, ScaleType2.CENTER_CROP, "image/gif").second)
        // an image no larger than the view, of the same shape, is decoded as it is
        val same = BitmapDecoder.getDecodeOptionsAndRegion(1000, 500, 800, 400, ScaleType2.CENTER_CROP, "image/jpeg")
        assertNull(same.second)
        assertEquals(0, same.third)
    }

    @Test
    fun aDensityScaleSmallerThanTheRegionWinsOverIt() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.densityDpi
        val (options, region, size) = BitmapDecoder.getDecodeOptionsAndRegion(1000, 1000, 4000, 3000, ScaleType2.CENTER_CROP, "image/jpeg")
        // sampled by 2 to 2000x1500, then scaled by 1.5 to just cover 1000x1000
        assertEquals(2, options.inSampleSize)
        assertEquals((density * 1.5).toInt(), options.inDensity)
        assertEquals(density, options.inTargetDensity)
        assertNull(region)
        assertEquals((4000 * 3000 / 2.25).toInt() / 4, size)
    }
}
