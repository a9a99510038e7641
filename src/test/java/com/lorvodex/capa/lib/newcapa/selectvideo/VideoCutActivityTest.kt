/*
 * Checks how VideoCutActivity hands a video on: CapaNavigator.openVideoCut passes a JSON
 * description of a video, and the page reads it, stores a video post in the current CapaSession,
 * starts the next screen and finishes. ShadowMediaMetadataRetriever supplies what reading the path
 * returns. With readable metadata the page goes to CropVideoTimeActivity; when reading throws, it
 * goes to VideoEditActivityV3 and keeps the duration from the JSON; with empty text it starts
 * nothing. Both tests do the same app start-up against a StubServer, and tearDown stops it.
 */
package com.lorvodex.capa.lib.newcapa.selectvideo

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.Settings
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeActivity
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import redtop.stub.StubServer

/** The video cut page reads the shared video, makes it the session's video and hands it on to the time crop. */
@RunWith(RobolectricTestRunner::class)
class VideoCutActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theSharedVideoBecomesTheSessionsVideoAndGoesOnToTheTimeCrop() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The value server.start(0) returns is stored under a key in the default store before the
        // app's consent-gated start-up runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val path = "/sdcard/DCIM/lake.mp4"
        // Metadata is keyed by the DataSource for this path, so it only applies when the page
        // reads the same path the JSON names.
        val source = DataSource.toDataSource(path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")

        // Opened from the application context, so the application's shadow records the page's
        // intent.
        CapaNavigator.openVideoCut(app, "{\"path\":\"$path\",\"duration\":12000,\"width\":720,\"height\":1280}")
        val page = Robolectric.buildActivity(VideoCutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(page).nextStartedActivity
        // The page starts its next screen only after asynchronous work, so this polls every 10 ms
        // while idling the main looper, for at most ten seconds.
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(page).nextStartedActivity
        }
        // next is still null if the deadline passed, and !! then fails the test.
        assertEquals(CropVideoTimeActivity::class.java.name, next!!.component!!.className)
        val session = CapaSessionManager.getCurrentSession()!!
        assertEquals(CapaNoteType.CAPA_NOTE_VIDEO, session.postModel.noteType)
        // A video from this page is recorded as coming from the album.
        assertEquals("album", session.postModel.entranceSource)
        val video = session.postModel.editableVideo!!
        // The 12000 ms duration becomes totalDurationMs, and the single slice keeps the shared
        // path.
        assertEquals(12000L, video.totalDurationMs)
        assertEquals(path, video.sliceList[0].videoSource.videoPath)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aVideoThatCannotBeReadGoesToTheEditorAsTheAlbumGaveItAndNoVideoClosesThePage() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val path = "/sdcard/DCIM/broken.mp4"
        // Reading this path throws, as it would for a file that is not a video.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), IllegalArgumentException("not a video"))

        CapaNavigator.openVideoCut(app, "{\"path\":\"$path\",\"duration\":8000,\"width\":720,\"height\":1280}")
        val page = Robolectric.buildActivity(VideoCutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var next = shadowOf(page).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(page).nextStartedActivity
        }
        assertEquals(VideoEditActivityV3::class.java.name, next!!.component!!.className)
        // 8000 appears only in the JSON, so the editor's video took its duration from the album's
        // data and not from the file.
        assertEquals(8000L, CapaSessionManager.getCurrentSession()!!.postModel.editableVideo!!.totalDurationMs)
        assertTrue(page.isFinishing)

        // Empty text describes no video, so the page finishes during setup and starts nothing.
        CapaNavigator.openVideoCut(app, "")
        val empty = Robolectric.buildActivity(VideoCutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(empty.isFinishing)
        assertNull(shadowOf(empty).nextStartedActivity)
    }
}
