/*
 * Checks how BitmapPool reuses bitmaps: a closed handle returns its bitmap to the pool, which
 * hands it out again only for the same width, height and config. clear recycles what the pool
 * holds.
 */
package app.core.media.bitmap.pool

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitmapPoolTest {

    @Test
    fun aClosedBitmapIsReusedForTheSameSizeUntilThePoolIsCleared() {
        val first = BitmapPool.obtain(40, 20, Bitmap.Config.ARGB_8888)
        val bitmap = first.get()
        first.close()

        // Swapped dimensions, 20x40 against 40x20, do not match, so a new bitmap is made.
        assertNotSame(bitmap, BitmapPool.obtain(20, 40, Bitmap.Config.ARGB_8888).get())
        val again = BitmapPool.obtain(40, 20, Bitmap.Config.ARGB_8888)
        assertSame(bitmap, again.get())
        again.close()

        // again was closed first, so the bitmap is back in the pool when clear recycles it.
        BitmapPool.clear()

        assertTrue(bitmap.isRecycled)
        assertNotSame(bitmap, BitmapPool.obtain(40, 20, Bitmap.Config.ARGB_8888).get())
    }
}
