/*
 * Checks the sticker panel of the video editor, opened with the stub server through the shared
 * openVideoEditor helper. pick taps the sticker entry, waits until the list holds two stickers,
 * lays the list out and taps one row. The tests then read the video's paster list, the preview's
 * paster container and the session's post model. One test follows a sticker from the pick through
 * done and next to the post page. The other deletes a sticker from its view on the preview, adds
 * another through addElement, and cancels.
 */
package capa.sticker.timeline

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/**
 * In the video editor, the sticker entrance opens the sticker panel with the library's stickers from
 * the server; a picked sticker lies over the preview and goes on with the video; delete and cancel take it off.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditStickerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    /** Taps the sticker entry of the entrance bar and picks the library's sticker at [position]. */
    private fun pick(editor: VideoEditActivityV3, position: Int) {
        editor.findViewById<View>(R.id.stickerEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val list = editor.findViewById<RecyclerView>(R.id.capaStickerList)
        // The library's two stickers offered to the video editor.
        waitFor { list.adapter?.itemCount == 2 }
        // Measured and laid out at 1080 by 480 px by hand because nothing draws the window;
        // without a layout, the view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 480)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aPickedStickerLiesOverThePreviewAndGoesOnToThePostPage() {
        val video = video()
        val editor = openEditor(video)

        pick(editor, 1)
        val sticker = video.pasterModelList.single() as CapaPasterStickerModel
        assertEquals("st_heart", sticker.stickerInfo!!.id)
        // The new sticker's endTime equals the video's total duration.
        assertEquals(video.totalDurationMs, sticker.endTime)
        // Each sticker on the video shows as one child view of capaPasterContainer.
        assertEquals(1, editor.findViewById<ViewGroup>(R.id.capaPasterContainer).childCount)

        editor.findViewById<View>(R.id.doneBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, editor.findViewById<View>(R.id.stickerEditLayout).visibility)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        // goNextBtn hands the video to the session, whose editable video carries the same sticker
        // list.
        assertEquals(listOf(sticker), CapaSessionManager.getOrStartSession().postModel.editableVideo!!.pasterModelList)
    }

    @Test
    fun aDeletedStickerComesOffAndCancelTakesOffThePickedOnes() {
        val video = video()
        val editor = openEditor(video)
        val container = editor.findViewById<ViewGroup>(R.id.capaPasterContainer)

        pick(editor, 0)
        // The delete button sits inside the sticker's own view in the container; tapping it
        // removes both the model and the view.
        container.getChildAt(0).findViewById<View>(R.id.pasterDeleteBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(video.pasterModelList.isEmpty())
        assertEquals(0, container.childCount)

        // addElement shows the sticker list again so that a second sticker can be picked.
        editor.findViewById<View>(R.id.addElement).performClick()
        ShadowLooper.idleMainLooper()
        editor.findViewById<RecyclerView>(R.id.capaStickerList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, container.childCount)
        editor.findViewById<View>(R.id.cancelBtn).performClick()
        ShadowLooper.idleMainLooper()
        // Cancel takes off the sticker picked after addElement, so both the list and the container
        // are empty again.
        assertTrue(video.pasterModelList.isEmpty())
        assertEquals(0, container.childCount)
    }
}
