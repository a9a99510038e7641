/*
 * Drives VideoPreviewActivity under Robolectric the way the app launches it: a plain host activity
 * calls the page's start method or the navigator, and the host's shadow records the intent without
 * launching anything. The test then builds the preview from that intent and checks how the preview
 * finished. open() is the shared path for the two direct cases and also checks that the request
 * code comes back. The third case goes through the shared session's post model, so it sets
 * videoInfo first and clears it at the end.
 */
package com.lorvodex.android.brirerex.ui

import android.app.Activity
import android.widget.ImageView
import app.capa.launcher.CapaNavigator
import capa.session.CapaSessionManager
import com.lorvodex.android.brirerex.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The video preview: the post page's preview plays the session video; confirming hands the previewed path back; a missing file closes the page at once. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {

    private fun open(path: String): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoPreviewActivity.start(host, path, 7)
        // The ForResult record carries the request code 7 passed to start, which shows the
        // preview's result will come back to this caller.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // Only create() runs, so finishing and result checks show what the preview decided while
        // it was being created.
        return Robolectric.buildActivity(VideoPreviewActivity::class.java, started.intent).create().get()
    }

    @Test
    fun confirmReturnsThePreviewedVideo() {
        // Writing sixteen bytes makes the file exist, unlike the path in the missing-video case.
        val video = File.createTempFile("preview", ".mp4").apply { writeBytes(ByteArray(16)) }
        val preview = open(video.path)
        preview.findViewById<ImageView>(R.id.confirmButton).performClick()
        // Work the click posted to the main looper has to run before the result is read.
        ShadowLooper.idleMainLooper()
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        // single() fails unless the result extras hold exactly one key, and that key's value must
        // be the path given to start.
        assertEquals(video.path, shadowOf(preview).resultIntent.extras!!.let { it.get(it.keySet().single()) })
    }

    @Test
    fun missingVideoClosesThePreview() {
        val preview = open(File("/nonexistent/preview.mp4").path)
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).resultCode)
    }

    @Test
    fun postPagePreviewPlaysTheSessionVideo() {
        val video = File.createTempFile("session", ".mp4").apply { writeBytes(ByteArray(16)) }
        CapaSessionManager.getOrStartSession().postModel.videoInfo = CapaVideoModel(video.path)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CapaNavigator.openFallbackPage(host)
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(host).nextStartedActivity).create().get()
        assertFalse(preview.isFinishing)
        // Clears the shared session's video so later tests do not find it.
        CapaSessionManager.getOrStartSession().postModel.videoInfo = null
    }
}
