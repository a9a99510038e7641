/*
 * Checks the helpers a ThumbnailRetriever offers on top of getFrame and saveFrame. This retriever
 * has a frame only at 0 ms and never manages to save. Each helper's success path therefore yields
 * the same bitmap, and each failure path yields its own error.
 */
package video.thumbnail

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailRxTest {

    private val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    /** A video with one frame, at 0 ms, that no file can take. */
    private val retriever = object : ThumbnailRetriever {
        override fun getFrame(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean) =
                if (timestampMs == 0L) frame else null

        override fun saveFrame(timestampMs: Long, output: String, requestWidth: Int, requestHeight: Int) = false

        override fun release() {}
    }

    @Test
    fun aRetrieverGivingFramesUnderOneNameServesTheOtherNamesAndTheRxHelpers() {
        // Both bitmap helpers and getThumbnail hand out the very bitmap getFrame returned.
        assertSame(frame, retriever.thumbnailToBitmap(0L).blockingGet())
        assertSame(frame, retriever.thumbnailToBitmapWithTemplateEffect(0L).blockingGet())
        val info = retriever.getThumbnailInfos(longArrayOf(0L), 4, 4).blockingFirst()
        assertEquals(0L, info.mTimestamp)
        assertSame(frame, retriever.getThumbnail(0L, 4, 4)!!.mBitmap)
    }

    @Test
    fun aMissingFrameOrAFailedSaveEndsTheStreamWithAnError() {
        // At 5 ms getFrame returns null. The single fails with "bitmap was null", getThumbnail
        // returns null, and the infos stream ends with one error.
        assertEquals("bitmap was null", retriever.thumbnailToBitmap(5L).test().errors().single().message)
        assertEquals(null, retriever.getThumbnail(5L, 4, 4))
        assertEquals(1, retriever.getThumbnailInfos(longArrayOf(5L), 4, 4).test().errorCount())
        // saveFrame returning false fails the file helpers even at 0 ms, where a frame exists. The
        // message names the requested time.
        assertEquals("retrieve thumbnail from 0 ms failed",
                retriever.thumbnailToFile(0L, "/nowhere/frame.jpg").test().errors().single().message)
        assertEquals("retrieve thumbnail from 5 ms failed",
                retriever.thumbnailToFileWithTemplateEffect(5L, "/nowhere/frame.jpg").test().errors().single().message)
    }
}
