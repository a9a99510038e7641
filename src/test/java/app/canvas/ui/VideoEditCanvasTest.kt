/*
 * Drives the video editor's canvas panel by taps under Robolectric. openEditor opens the editor on
 * a one-slice video with the StubServer serving its data. openCanvas taps the canvas entry and
 * checks that the panel shows. tap clicks a view and then runs the main looper, so the panel's
 * state is settled before the next assertion. tearDown resets VideoEditManager and stops the
 * server, so no editor state carries into the next test.
 */
package app.canvas.ui

import android.view.View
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/**
 * In the video editor, the canvas entrance opens the canvas panel on its background tab with the server's colours;
 * a ratio kept on its ratio tab goes on with the video.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditCanvasTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    /** Taps the canvas entry of the editor's entrance bar: the panel shows. */
    private fun openCanvas(editor: VideoEditActivityV3): View {
        editor.findViewById<View>(R.id.paintEntranceView).performClick()
        // Idling the main looper lets posted click work finish before the panel's visibility is
        // read.
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.editVideoPaint)
        assertEquals(View.VISIBLE, panel.visibility)
        return panel
    }

    private fun tap(panel: View, id: Int) {
        panel.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun video() = EditableVideo("album").apply {
        // The slice plays 1,000 to 3,000 of a source valid from 0 to 5,000. The file exists but is
        // empty.
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aKeptRatioGoesOnToThePostPage() {
        val video = video()
        val editor = openEditor(video)
        val panel = openCanvas(editor)
        // The server's colours, after the blurred video.
        val colors = panel.findViewById<RecyclerView>(R.id.colorList)
        // Polls until six colour items have arrived, because the list fills asynchronously from
        // the server.
        waitFor { colors.adapter?.itemCount == 6 }
        // It opens on the background tab, which shows the colours; the ratio tab shows the ratios.
        val shown = { listOf(R.id.bgContent, R.id.scaleContent).map { panel.findViewById<View>(it).visibility } }
        assertTrue(panel.findViewById<View>(R.id.bgLayout).isSelected)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        tap(panel, R.id.scaleLayout)
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())

        tap(panel, R.id.scale1to1)
        // Done commits the chosen ratio to the video's paintBean and hides the panel.
        tap(panel, R.id.doneVideoPaintBtn)

        assertEquals(View.GONE, panel.visibility)
        assertEquals(1, video.paintBean!!.ratio)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        // goNextBtn hands the video to the session's post model, where the ratio 1 chosen above
        // must reappear in videoBackground.
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!
        assertEquals(1, posted.videoBackground!!.ratio)
        assertEquals(720, posted.videoWidth)
    }

    @Test
    fun cancelKeepsTheVideosOwnCanvas() {
        val video = video()
        val panel = openCanvas(openEditor(video))

        tap(panel, R.id.scaleLayout)
        tap(panel, R.id.scale16to9)
        // 16:9 is selected before cancel, so the later check shows that cancel also moved the
        // selection back.
        assertEquals(true, panel.findViewById<View>(R.id.scale16to9).isSelected)
        tap(panel, R.id.cancelVideoPaintBtn)

        assertEquals(View.GONE, panel.visibility)
        // Cancel leaves paintBean null and returns the selection to scaleOrigin.
        assertNull(video.paintBean)
        assertEquals(true, panel.findViewById<View>(R.id.scaleOrigin).isSelected)
    }
}
