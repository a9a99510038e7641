/*
 * post() signs the app in against a StubServer from a stored account and subscribes to
 * PostEventBus for sessions that are no longer in progress. It writes fake media into cacheDir,
 * builds a video or a two-image CapaSession, and optionally stops the server. Then it posts
 * through PostVideoPresenter and pumps the main looper until one post ends or 15 seconds pass.
 * Each test compares the returned session's status, file ids and fail fields with the notes the
 * stub server recorded.
 */
package capa.login.switchmap

import android.os.Looper
import app.lifecycle.AlbumHostActivity
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.post.session.PostSession
import capa.post.util.PostEventBus
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.app.capa.v2.feature.post.video.PostVideoPresenter
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer
import java.io.File

/** A note posted on the post page is uploaded and published by the post flow that follows the post bus from the start on. */
@RunWith(RobolectricTestRunner::class)
class ControllerTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own StubServer, stopped in
     * tearDown.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * With serverUp false the session is still built normally, but the server is stopped before
     * posting, so uploading has nothing to reach.
     */
    private fun post(serverUp: Boolean, image: Boolean = false): PostSession {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The address returned by the started stub is stored under this key, as the other tests in
        // this package do.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // Signed in as the server's seed account, as a past login stored it.
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val ended = ArrayList<PostSession>()
        // The subscription is made before posting so the end event cannot be missed. The filter
        // keeps only sessions that have left progress, whether they succeeded or failed.
        PostEventBus.instance.observe().filter { !it.isPostInProgress() }.subscribe { ended.add(it) }
        // The file holds 2048 bytes whose values repeat every 256 positions. It is not a real
        // video, only upload content.
        val video = File(app.cacheDir, "lake.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val cover = File(app.cacheDir, "lake.jpg").apply { writeBytes(ByteArray(64) { 7 }) }
        // The image note lists two different files, the cover and the video file, so two separate
        // uploads and two file ids are expected.
        val session = if (image) CapaSession("s-post", CapaNoteType.CAPA_NOTE_IMAGE).apply {
            noteTitle = "Two shells"
            postModel.imageInfoList.add(CapaImageModel(CapaPhotoBean(resultPath = cover.path)))
            postModel.imageInfoList.add(CapaImageModel(CapaPhotoBean(resultPath = video.path)))
        } else CapaSession("s-post", CapaNoteType.CAPA_NOTE_VIDEO).apply {
            noteTitle = "Lake walk"
            noteDesc = "Morning by the water"
            postModel.videoInfo = CapaVideoModel(video.path).apply { videoCoverPath = cover.path }
        }
        if (!serverUp) server.stop()
        val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
        // The returned session is the one the tests inspect, and it must be the one the bus
        // reports as ended.
        val posted = PostVideoPresenter(activity).post(session)
        // The loop polls every 20 ms and idles the main looper each time, so callbacks posted to
        // the main thread run. The 15-second deadline makes a stalled post fail the assert below
        // instead of hanging the test.
        val end = System.currentTimeMillis() + 15_000
        while (ended.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one ended session must arrive, equal to the one post returned.
        assertEquals(listOf(posted), ended)
        return posted
    }

    @Test
    fun aPostedVideoNoteReachesTheServerWithItsUploadedVideoAndCover() {
        val session = post(serverUp = true)

        // The failure message carries the fail code and status message, so a failed run shows why
        // it failed.
        assertEquals(session.postFailCode + " " + session.postStatusMsg, "post_status_success", session.postStatus)
        // single requires exactly one stored note with this title.
        val note = server.notes().single { it.get("title").asString == "Lake walk" }
        assertEquals("Morning by the water", note.get("desc").asString)
        assertEquals("user1", note.getAsJsonObject("user").get("user_id").asString)
        // The note's video file id and cover must match the ids the session recorded for its
        // uploads.
        assertEquals(session.fileId, note.getAsJsonObject("video").get("file_id").asString)
        assertEquals(session.coverFieldId, note.getAsJsonObject("video").get("cover").asString)
        assertTrue(session.fileId.startsWith("top_video_"))
    }

    @Test
    fun aPostedImageNoteReachesTheServerWithEachImageUploaded() {
        val session = post(serverUp = true, image = true)

        assertEquals(session.postFailCode + " " + session.postStatusMsg, "post_status_success", session.postStatus)
        val note = server.notes().single { it.get("title").asString == "Two shells" }
        assertEquals("normal", note.get("type").asString)
        // The ids are taken in order from the session's report model, and compared in the same
        // order with the note's images_list.
        val ids = session.reportModel.reportImageModel!!.images!!.map { it.fileId }
        assertEquals(ids, note.getAsJsonArray("images_list").map { it.asJsonObject.get("file_id").asString })
        // Two distinct ids mean that each image was uploaded on its own.
        assertTrue(ids.all { it.startsWith("notes_") } && ids.distinct().size == 2)
    }

    @Test
    fun withTheServerGoneTheUploadFailsAndThePostStaysToBeRetried() {
        val session = post(serverUp = false)

        assertEquals("post_status_failed", session.postStatus)
        // The failure is recorded at the uploading stage with code 1001, and no note with this
        // title reaches the server.
        assertEquals(app.entities2.PostFailReason.POST_UPLOADING, session.failReason)
        assertEquals("1001", session.postFailCode)
        assertTrue(server.notes().none { it.get("title").asString == "Lake walk" })
    }
}
