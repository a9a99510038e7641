/*
 * Tests posting a video note from the post page under Robolectric with native graphics, against a
 * stub server. Setup adds a stored "user1" account, and the session gets a 300 000-byte video with
 * an 8×8 PNG cover. After a title is typed and post is pressed, the test idles the main looper
 * until the server holds a note with that title. The note must carry the user id. Its video file
 * id and cover must each name a cloud file whose bytes equal the local file.
 */
package com.lorvodex.capa.v2.feature.post.v2

import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import redtop.stub.StubServer
import java.io.File

/**
 * A video note posted from the post page: its cover and video go to the cloud storage the server's
 * upload token names, through the cloud's uploader (COS, over the SDK's stand-in), and the note is
 * published with them.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageVideoPostTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    // The page shows the cover, a real image.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aVideoNotePostedFromThePostPageGoesUpToTheCloudAndIsPublished() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The video bytes follow a fixed repeating pattern, so the uploaded copy can be compared
        // with the local file byte for byte.
        val video = File(app.cacheDir, "lake.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        val cover = File(app.cacheDir, "lake.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.videoInfo = CapaVideoModel(video.path).apply { videoCoverPath = cover.path }
        }

        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<EditText>(R.id.postTitle).setText("Lake walk")
        page.findViewById<View>(R.id.postRightNow).performClick()
        // Polls for up to 15 s, idling the main looper every 20 ms, until a note titled "Lake
        // walk" reaches the server. Timing out is not itself a failure: the assertions below
        // report what is missing.
        val end = System.currentTimeMillis() + 15_000
        while (server.notes().none { it.get("title").asString == "Lake walk" } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The page finishes once the note is sent.
        assertTrue(page.isFinishing)
        val posted = server.notes().single { it.get("title").asString == "Lake walk" }.getAsJsonObject("video")
        // The user id on the note comes from the stored account, "user1".
        assertEquals("user1", server.notes().single { it.get("title").asString == "Lake walk" }
            .getAsJsonObject("user").get("user_id").asString)
        // The note's file_id and cover each name a file in the server's cloud store. Both must
        // equal the local files that were uploaded.
        assertArrayEquals(video.readBytes(), server.cloudFile(posted.get("file_id").asString))
        assertArrayEquals(cover.readBytes(), server.cloudFile(posted.get("cover").asString))
    }
}
