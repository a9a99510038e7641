/*
 * Tests choosing a video note's cover under Robolectric with native graphics. Eight solid-colour
 * frames are registered for a video file on the shadow media retriever. The session is given a
 * single-slice editable video over that file. The post page's cover button starts the cover page,
 * where the fourth frame is picked and confirmed. That frame's time must reach the session's cover
 * bean, and its colour must reach the cover file and the post page's image after a pause and
 * resume. Finally the cover file's bytes must be the cover the server receives for the posted
 * note.
 */
package com.lorvodex.capa.v2.feature.post.v2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.post.ui.cover.CapaVideoCoverActivity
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import redtop.stub.StubServer
import java.io.File
import kotlin.math.abs

/**
 * A video note's cover chosen on the cover page: the post page's cover opens it, a frame of the
 * video is picked and kept; the post page shows it and the note goes up with it as its cover.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageVideoCoverTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aFramePickedOnTheCoverPageIsShownAndPostedAsTheCover() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // A 4 s video whose frames (every 500 ms, as the cover page asks for eight) each have a colour of their own.
        val video = File(app.cacheDir, "lake.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        // Colours step red up by 30 and green down by 20, so all eight differ. Frame 3 is rgb(90,
        // 140, 40).
        val colours = (0 until 8).map { Color.rgb(it * 30, 200 - it * 20, 40) }
        // Frame i is registered at i × 500 000 µs, so frame 3 sits at 1 500 000 µs, the 1.5 s the
        // cover bean later reports as 1_500 ms.
        colours.forEachIndexed { i, colour ->
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.path), i * 500_000L,
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) })
        }
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.editableVideo = EditableVideo("album").apply {
                // One slice covering 0 to 4 000 ms of the file, valid over its whole length.
                sliceList.add(Slice(CapaVideoSource(video.path, 0, 4_000, validStartTime = 0, validEndTime = 4_000)))
            }
            postModel.videoInfo = CapaVideoModel(video.path)
        }

        CapaNavigator.openPostNote(app)
        val pageController = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = pageController.get()
        page.findViewById<View>(R.id.addCover).performClick()
        val coverPage = Robolectric.buildActivity(CapaVideoCoverActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val frames = coverPage.findViewById<RecyclerView>(R.id.videoCoverFrames)
        // The cover page must list all eight frames and have bound position 3 before it can be
        // picked.
        waitFor { frames.adapter!!.itemCount == 8 && frames.findViewHolderForAdapterPosition(3) != null }
        frames.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        coverPage.findViewById<View>(R.id.videoCoverDone).performClick()
        // Done is treated as complete only once the cover page is finishing; the assertions below
        // read what it wrote.
        waitFor { coverPage.isFinishing }

        // The fourth frame (1.5 s) is the cover: written, and shown as the post page comes back.
        assertEquals(1_500L, session.postModel.editableVideo!!.coverBean!!.ts)
        val coverFile = File(session.postModel.videoInfo!!.videoCoverPath)
        assertColour(colours[3], BitmapFactory.decodeFile(coverFile.path))
        // Pausing and resuming the post page is what brings the new cover into coverIv before it
        // is checked.
        pageController.pause().resume()
        assertColour(colours[3], (page.findViewById<ImageView>(R.id.coverIv).drawable as BitmapDrawable).bitmap)

        page.findViewById<EditText>(R.id.postTitle).setText("Lake cover")
        page.findViewById<View>(R.id.postRightNow).performClick()
        waitFor { server.notes().any { it.get("title").asString == "Lake cover" } }
        val posted = server.notes().single { it.get("title").asString == "Lake cover" }.getAsJsonObject("video")
        // The server's copy of the posted cover must match, byte for byte, the cover file written
        // above.
        assertArrayEquals(coverFile.readBytes(), server.cloudFile(posted.get("cover").asString))
    }

    /**
     * Sleeps 20 ms and idles the main looper until done holds or 15 s pass, then asserts done. A
     * timeout fails here, not at a later step.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /**
     * Compares the centre pixel with expected, allowing each channel to differ by at most 11. For
     * rgb(90, 140, 40), a pixel of rgb(98, 135, 40) passes, and one of rgb(102, 140, 40) fails.
     */
    private fun assertColour(expected: Int, bitmap: Bitmap) {
        val actual = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}",
            abs(Color.red(actual) - Color.red(expected)) < 12 && abs(Color.green(actual) - Color.green(expected)) < 12 &&
                abs(Color.blue(actual) - Color.blue(expected)) < 12)
    }
}
