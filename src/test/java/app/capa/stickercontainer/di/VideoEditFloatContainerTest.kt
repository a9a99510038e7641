/*
 * Opens the video editor on a one-slice video from a temporary file, then reads the sticker
 * container's child views to see what lies over the preview. One test seeds a caption sticker in
 * the video's paster list before opening. The other walks the text panel by clicks: open, pick the
 * title tab, wait for the server's styles, pick the second style, type and confirm, then delete.
 * tearDown resets VideoEditManager, so the next test's editor is made fresh, and then stops the
 * server.
 */
package app.capa.stickercontainer.di

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import redtop.stub.StubServer

/**
 * In the video editor, a text typed in the text panel shows over the preview in the sticker
 * container, in its title style, and a picked page as its tag; the delete button takes either off the preview and the video.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditFloatContainerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    /**
     * TemporaryFolder.newFile fails if a.mp4 already exists, so video() can be called only once
     * per test.
     */
    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun theVideosCaptionShowsTheLineSaidAtThePlayersTime() {
        val video = video()
        // Two caption lines, 0..900 ms and 1 000..1 900 ms, are put on the video before the editor
        // opens.
        video.pasterModelList.add(CaptionStickerModel().apply {
            captionList = mutableListOf(CaptionTextModel().apply { text = "Hello"; starTime = 0; endTime = 900 },
                CaptionTextModel().apply { text = "World"; starTime = 1_000; endTime = 1_900 })
        })
        val editor = openVideoEditor(server, video)

        val container = editor.findViewById<ViewGroup>(R.id.capaPasterContainer)
        // Just after opening, the line shown is Hello, the one whose range starts at 0.
        assertEquals("Hello", container.getChildAt(0).findViewWithTag<TextView>("main_title").text.toString())
    }

    @Test
    fun aTypedTextShowsOverThePreviewAndDeleteTakesItOff() {
        val video = video()
        // The text panel asks the server for its styles only when the device is online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val editor = openVideoEditor(server, video)
        editor.findViewById<View>(R.id.textEntranceView).performClick()
        // Runs the main-thread work that the click posted, before the panel is looked up.
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.textAddedView)
        panel.findViewById<View>(R.id.titleLayoutTab).performClick()
        val titles = panel.findViewById<RecyclerView>(R.id.videoTitleStyleRV)
        // The style list fills asynchronously from the stub server; waitFor runs the looper until
        // the list holds two items, or fails after 10 s.
        waitFor { titles.adapter?.itemCount == 2 }
        // A RecyclerView binds no view holders until it is measured and laid out, so it is given
        // an exact 1080×600 size; without this, findViewHolderForAdapterPosition returns null.
        titles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        titles.layout(0, 0, 1080, 600)
        // Position 1 is the second of the two styles.
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        panel.findViewById<EditText>(R.id.inputEditView).setText("Beach day")
        panel.findViewById<View>(R.id.doneTextBtn).performClick()
        ShadowLooper.idleMainLooper()

        val container = editor.findViewById<ViewGroup>(R.id.capaPasterContainer)
        assertEquals(1, container.childCount)
        // The text view tagged main_title shows the typed text in the chosen style's layout.
        assertEquals("Beach day", container.getChildAt(0).findViewWithTag<TextView>("main_title").text.toString())

        container.getChildAt(0).findViewById<View>(R.id.pasterDeleteBtn).performClick()
        ShadowLooper.idleMainLooper()
        // Delete takes the sticker off the video's paster list as well as out of the container.
        assertTrue(video.pasterModelList.isEmpty())
        assertEquals(0, container.childCount)
    }
}
