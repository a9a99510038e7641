/*
 * Drives ImageRequestTracker's request and producer callbacks by hand and reads what it records in
 * PerformanceManager's shared maps and in the BitmapLoadInfo of controller "q1". A request is
 * linked only once its uri maps to a controller id in uriControllerIdMap. After that, its producer
 * events update that controller's info.
 */
package app.listener

import android.app.Application
import android.net.Uri
import app.zentadex.BitmapLoadInfo
import app.zentadex.PerformanceManager
import bitmap.request.ImageRequestParams
import com.facebook.imagepipeline.request.ImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageRequestTrackerTest {

    @Test
    fun onlyTheThrottlingStepOfALinkedRequestIsTimedAsQueued() {
        val uri = Uri.parse("file:///sdcard/q.jpg")
        val tracker = ImageRequestTracker(ImageRequestParams(uri, 10, 10))
        val info = BitmapLoadInfo("q1")
        PerformanceManager.addBitmapLoadInfo(info)

        // a uri no controller loads links nothing
        tracker.onRequestStart(ImageRequest.fromUri(Uri.parse("file:///sdcard/other.jpg"))!!, null, "r0", false)
        assertNull(PerformanceManager.getControllerIdByRequestId("r0"))

        PerformanceManager.uriControllerIdMap[uri.toString()] = "q1"
        tracker.onRequestStart(ImageRequest.fromUri(uri)!!, null, "rq", false)
        assertEquals("rq", PerformanceManager.controllerIdRequestIdMap["q1"])

        tracker.onProducerStart("rq", "DecodeProducer")
        // A producer other than ThrottlingProducer leaves the start time untouched at 0.
        assertEquals(0L, info.producerStartTime)
        tracker.onProducerStart("rq", "ThrottlingProducer")
        assertTrue(info.producerStartTime > 0)
        // Moving the recorded start 240 ms back stands for a 240 ms wait without sleeping, so the
        // queued time measured at finish is at least 240.
        info.producerStartTime -= 240
        tracker.onProducerFinishWithSuccess("rq", "ThrottlingProducer", null)
        assertTrue(info.queuedTime >= 240)
    }
}
