package app.capa.videoedit.filter.di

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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/**
 * In the video editor, the filter entrance opens the filter panel with the server's filters; a filter
 * picked and saved there goes on with the video to the post page, a cancelled one comes off again.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditFilterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    /** Taps the filter entry of the entrance bar and picks the list's filter at [position]. */
    private fun pick(editor: VideoEditActivityV3, position: Int): View {
        editor.findViewById<View>(R.id.filterEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val list = editor.findViewById<RecyclerView>(R.id.filterListView)
        // The library's two filters of the editor's type, and "find more".
        waitFor { list.adapter?.itemCount == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 240)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        return editor.findViewById(R.id.editBeautifyLayout)
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aSavedFilterGoesOnToThePostPageAndACancelledOneComesOff() {
        val video = video()
        val editor = openEditor(video)

        var panel = pick(editor, 1)
        assertEquals("f_mono", video.filter!!.filterId)
        panel.findViewById<View>(R.id.filterCancelBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertNull(video.filter)

        // The entrance bar takes one tap a second.
        Thread.sleep(1_100)
        panel = pick(editor, 0)
        panel.findViewById<View>(R.id.filterSaveBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertEquals("Warm", video.filter!!.filterName)

        editor.findViewById<View>(R.id.goNextBtn).performClick()
        assertEquals("f_warm", CapaSessionManager.getOrStartSession().postModel.videoInfo!!.filterBean!!.filterId)
    }
}
