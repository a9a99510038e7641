package addtext.view

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.videoedit.modules.text.style.TextStyleView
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
 * In the video editor, the text entrance opens the text panel with the server's fonts and title
 * styles; a text made there with a picked style and typed words goes on with the video to the post
 * page, and one left empty or cancelled comes off again.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditTextTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo): VideoEditActivityV3 {
        // The panel asks the server only when the device is online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        return openVideoEditor(server, video)
    }

    /** Taps the text entry of the entrance bar; the panel shows once the server's fonts are in. */
    private fun openPanel(editor: VideoEditActivityV3): View {
        editor.findViewById<View>(R.id.textEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.textAddedView)
        assertEquals(View.VISIBLE, panel.visibility)
        waitFor { panel.findViewById<TextStyleView>(R.id.textStyleView).fontAdapter?.itemCount == 2 }
        return panel
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Shows the title tab and waits for the server's two title styles. */
    private fun titleStyles(panel: View): RecyclerView {
        panel.findViewById<View>(R.id.titleLayoutTab).performClick()
        val titles = panel.findViewById<RecyclerView>(R.id.videoTitleStyleRV)
        waitFor { titles.adapter?.itemCount == 2 }
        return titles
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aTitleTypedInThePanelGoesOnToThePostPageWithItsStyle() {
        val video = video()
        val editor = openEditor(video)
        val panel = openPanel(editor)

        tapItem(titleStyles(panel), 1)
        val input = panel.findViewById<EditText>(R.id.inputEditView)
        input.setText("Beach day")
        panel.findViewById<View>(R.id.doneTextBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)

        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val text = CapaSessionManager.getOrStartSession().postModel.editableVideo!!.pasterModelList.single() as CapaVideoTextModel
        assertEquals("Beach day", text.text)
        assertTrue(text.isVideoTitleType)
        assertEquals(22, text.styleId)
    }

    @Test
    fun aTextLeftEmptyOrCancelledComesOffTheVideo() {
        val video = video()
        val editor = openEditor(video)
        val panel = openPanel(editor)

        // A text colour picked on the text tab makes a plain text in that colour.
        titleStyles(panel)
        panel.findViewById<View>(R.id.textLayoutTab).performClick()
        panel.findViewById<View>(R.id.colorTab).performClick()
        val colors = (panel.findViewById<TextStyleView>(R.id.textStyleView).getChildAt(1) as LinearLayout).getChildAt(0) as RecyclerView
        tapItem(colors, 2)
        val made = video.pasterModelList.single() as CapaVideoTextModel
        assertEquals("#FF2442", made.textStyleBean!!.textColor)
        panel.findViewById<View>(R.id.doneTextBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(video.pasterModelList.isEmpty())

        // The entrance bar takes one tap a second.
        Thread.sleep(1_100)
        openPanel(editor)
        tapItem(titleStyles(panel), 0)
        assertEquals(1, video.pasterModelList.size)
        panel.findViewById<View>(R.id.cancelTextBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertTrue(video.pasterModelList.isEmpty())
    }
}
