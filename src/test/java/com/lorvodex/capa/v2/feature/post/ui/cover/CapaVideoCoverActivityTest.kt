/*
 * Tests CapaVideoCoverActivity against the EditableVideo placed on the session's post model before
 * the page starts. The page gets the video's editor from VideoEditManager and sizes its preview by
 * the intent's aspect ratio. It lists cover templates from the StubServer, whose picks write texts
 * and stickers into the video's coverBean and the sticker layer. It extracts frames through
 * MediaMetadataRetriever, and on done stores the cover file in the post model's videoInfo.
 * tearDown stops the server, resets VideoEditManager and clears editableVideo, because the session
 * outlives a single test.
 */
package com.lorvodex.capa.v2.feature.post.ui.cover

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import app.capa.videoedit.VideoEditManager
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.CapaVideoCoverBean
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import redtop.stub.StubServer

/** The cover page: it shows the session video's editor preview at the caller's ratio; with no video it closes. */
@RunWith(RobolectricTestRunner::class)
class CapaVideoCoverActivityTest {

    /**
     * Supplies the clip files, each a fresh empty file that is deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
        VideoEditManager.reset()
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
    }

    @Test
    fun showsTheSessionVideoAtTheGivenRatio() {
        val video = EditableVideo("album").apply {
            // One 3000 ms slice whose valid range covers the whole clip.
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 0, 3_000, validStartTime = 0, validEndTime = 3_000)))
        }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
        // 0.75 is width over height, so the preview's height should be width / 0.75; for example,
        // 1080 wide gives 1440 high.
        val intent = Intent(RuntimeEnvironment.getApplication(), CapaVideoCoverActivity::class.java).putExtra("video_aspect_ratio", 0.75f)
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        // The page must use the editor VideoEditManager already holds for this video, not a new
        // one.
        assertSame(VideoEditManager.getEditor(video), activity.videoEditor)
        val preview = activity.findViewById<View>(R.id.videoCoverPreview)
        assertTrue(preview.width > 0)
        assertEquals((preview.width / 0.75f).toInt(), preview.layoutParams.height)
    }

    @Test
    fun theTemplateBarShowsTheServersTemplatesAndLaysThePickedOneOnTheCover() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("b.mp4").path, 0, 3_000, validStartTime = 0, validEndTime = 3_000)))
        }
        CapaSessionManager.getOrStartSession().postModel.editableVideo = video
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.video_cover_text_rv)
        val end = System.currentTimeMillis() + 10_000
        // Waits until at least two template cells are laid out, for at most ten seconds.
        while (list.childCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, list.adapter!!.itemCount)

        // The first template: its title and text start at the cover's frame, its image sticker beside them.
        video.coverBean!!.ts = 1_200
        list.getChildAt(0).performClick()
        val cover = video.coverBean!!
        assertEquals("cover_weekend", cover.templateId)
        assertEquals(listOf("Weekend walk" to true, "Old town" to false),
            cover.textData.map { (it as CapaVideoTextModel).text to it.isVideoTitleType })
        assertEquals(listOf(1_200L to 4_200L, 1_200L to 4_200L), cover.textData.map { it.startTime to it.endTime })
        // One image sticker, at paster level 3.
        assertEquals(listOf(3), cover.stickerData.map { it.pasterLevel })
        // The sticker layer over the preview shows them: the two texts by their text, and the sticker.
        val layer = activity.findViewById<ViewGroup>(R.id.capaPasterContainer)
        // Children without a main_title view map to null and are dropped, which leaves the two
        // texts in order.
        assertEquals(listOf("Weekend walk", "Old town"), (0 until layer.childCount).mapNotNull {
            layer.getChildAt(it).findViewWithTag<TextView>("main_title")?.text?.toString() })
        // Two texts plus the sticker give three children.
        assertEquals(3, layer.childCount)

        // Another template replaces the first one's texts and stickers.
        list.getChildAt(1).performClick()
        assertEquals("cover_vlog", cover.templateId)
        assertEquals(listOf("My vlog"), cover.textData.map { (it as CapaVideoTextModel).text })
        assertTrue(cover.stickerData.isEmpty())
        assertEquals(1, layer.childCount)

        // With no clip on the editor's timeline a pick is refused: the bar clears the texts first, lays none.
        val timeline = activity.videoEditor.timelineEditor
        // Removing the only slice empties the timeline asynchronously, so the clip count is polled
        // until it reaches 0, with ten more seconds allowed.
        timeline.removeSliceAt(0)
        while (timeline.getClipCount() > 0 && System.currentTimeMillis() < end + 10_000) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.getChildAt(0).performClick()
        // The refused pick leaves the previous templateId in place.
        assertEquals("cover_vlog", cover.templateId)
        assertTrue(cover.textData.isEmpty())
        assertEquals(0, layer.childCount)
    }

    @Test
    fun theFrameOfAnEarlierCoverIsPickedAgainAndKeptByDone() {
        val path = folder.newFile("c.mp4").path
        // Eight frames every 500 ms, told apart by their widths (4 to 11).
        (0 until 8).forEach {
            // Frame times are in microseconds, so frame n sits at n times 500 ms: 0, 500, …, 3500
            // ms over the 4000 ms clip.
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), it * 500_000L,
                Bitmap.createBitmap(4 + it, 4, Bitmap.Config.ARGB_8888))
        }
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(path, 0, 4_000, validStartTime = 0, validEndTime = 4_000)))
            // An earlier cover at 1500 ms, which is frame 3, of width 4 + 3 = 7.
            coverBean = CapaVideoCoverBean().apply { ts = 1_500 }
        }
        val postModel = CapaSessionManager.getOrStartSession().postModel
        postModel.editableVideo = video
        // The done step writes the cover path into this videoInfo.
        postModel.videoInfo = CapaVideoModel(path)
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java).setup().get()
        val frames = activity.findViewById<RecyclerView>(R.id.videoCoverFrames)
        val end = System.currentTimeMillis() + 10_000
        // Frames arrive after setup, so the list is polled until all eight are in or ten seconds
        // pass.
        while (frames.adapter!!.itemCount < 8 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(8, frames.adapter!!.itemCount)

        activity.findViewById<View>(R.id.videoCoverDone).performClick()
        // Done finishes the page only after its work completes, so isFinishing is polled.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertEquals(1_500L, video.coverBean!!.ts)
        // A width of 7 shows that the kept frame is the one at 1500 ms.
        assertEquals(7, video.coverBean!!.coverWidth)
        assertEquals(video.coverBean!!.coverPath, postModel.videoInfo!!.videoCoverPath)
        // The cover was written to a real file at that path.
        assertTrue(File(postModel.videoInfo!!.videoCoverPath).isFile)
        // Cleared here because tearDown resets only editableVideo.
        postModel.videoInfo = null
    }

    @Test
    fun noVideoInTheSessionCloses() {
        CapaSessionManager.getOrStartSession().postModel.editableVideo = null
        val activity = Robolectric.buildActivity(CapaVideoCoverActivity::class.java).setup().get()
        // With no editable video, the page finishes during setup.
        assertTrue(activity.isFinishing)
    }
}
