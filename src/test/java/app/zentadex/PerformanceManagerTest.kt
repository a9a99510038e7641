/*
 * Tests how PerformanceManager tracks image loads, keyed by controller id. A BitmapLoadInfo
 * registered under a controller is linked to a Fresco request id when FrescoConfig reports that
 * request's start, and the link is found through uriControllerIdMap. A time node flagged as last
 * finishes the load and drops that request link. The second test runs the periodic summary
 * runnable by hand and checks which entries it sweeps and what totalNum counts. Both tests share
 * PerformanceManager's static maps, so the second test clears bitmapLoadInfoMap first.
 */
package app.zentadex

import android.app.Application
import android.net.Uri
import com.facebook.imagepipeline.request.ImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformanceManagerTest {

    @Test
    fun aRequestIsLinkedToItsControllerAndItsLastStepUnlinksIt() {
        // The same string is the key in uriControllerIdMap and the lookup key for
        // getBitmapLoadInfoByUri further down.
        val uri = "file:///sdcard/a.jpg"
        val info = BitmapLoadInfo("c1")
        PerformanceManager.addBitmapLoadInfo(info)
        // The test depends on this entry to let the start of request r1 for this uri be tied to
        // controller c1.
        PerformanceManager.uriControllerIdMap[uri] = "c1"

        // Fresco's RequestListener takes its arguments in this order: the request, a caller
        // context, the request id and a prefetch flag. The request is built from the same uri
        // string that was mapped above.
        FrescoConfig.onRequestStart(ImageRequest.fromUri(Uri.parse(uri))!!, null, "r1", false)
        assertEquals("c1", PerformanceManager.getControllerIdByRequestId("r1"))
        // assertSame checks that the lookup returns the registered instance itself, not an equal
        // object.
        assertSame(info, PerformanceManager.getBitmapLoadInfoByUri(uri))

        // the decode time a DecodeProducer recorded is kept by the request's success
        info.setDecodeTime(7)
        // Success is reported for r1 with no request object. The value set just before must still
        // be there afterwards.
        FrescoConfig.onRequestSuccess(null, "r1", false)
        assertEquals(7, info.getDecodeTime())

        // This one call with isLastNode both marks the load finished and removes the r1 link, as
        // the next two asserts check.
        PerformanceManager.addTimeNode("c1", "onFinalImageSet", isLastNode = true)
        assertTrue(info.isFinished)
        assertNull(PerformanceManager.getControllerIdByRequestId("r1"))
        // events after that are only logged
        PerformanceManager.addTimeNode(null, "late")
    }

    @Test
    fun theSummarySweepsFinishedLoadsAndThoseCheckedThreeTimes() {
        // Clearing the map keeps entries left by the other test from changing the totalNum counts
        // asserted below.
        PerformanceManager.bitmapLoadInfoMap.clear()
        // This entry is finished through its own last node before it is registered, so the first
        // sweep can remove it.
        val done = BitmapLoadInfo("done").apply { addTimeNode("end", true) }
        val stuck = BitmapLoadInfo("stuck")
        PerformanceManager.addBitmapLoadInfo(done)
        PerformanceManager.addBitmapLoadInfo(stuck)

        // Two entries go in. After one run the finished one is gone, so totalNum is 1.
        PerformanceManager.runnable.run()
        assertNull(PerformanceManager.getBitmapLoadInfo("done"))
        assertEquals(1, PerformanceManager.totalNum)
        assertSame(stuck, PerformanceManager.getBitmapLoadInfo("stuck"))
        // The unfinished entry survives the first run. After three more runs, four in total, it
        // has been swept and totalNum drops to 0.
        repeat(3) { PerformanceManager.runnable.run() }
        assertNull(PerformanceManager.getBitmapLoadInfo("stuck"))
        assertEquals(0, PerformanceManager.totalNum)
    }
}
