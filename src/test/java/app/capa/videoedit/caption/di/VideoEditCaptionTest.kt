package app.capa.videoedit.caption.di

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import capa.videoedit.caption.CaptionStickerModel
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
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
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * In the video editor, the caption entrance opens the caption panel, which lists the lines the
 * server's speech task finds in the video's sound; the words typed there go on the video as its
 * captions and on with it to the post page (a change cancelled leaves them as they were); a video
 * with no speech gets none.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditCaptionTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    /** A video whose sound (a 16 kHz mono WAV, as the engine's stand-in reads it) is loud in [spoken] (ms) and silent elsewhere. */
    private fun video(lengthMs: Int, vararg spoken: IntRange): EditableVideo {
        val frames = lengthMs * 16
        val wav = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x46464952).putInt(36 + frames * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
            .putShort(1).putShort(1).putInt(16_000).putInt(32_000).putShort(2).putShort(16)
            .putInt(0x61746164).putInt(frames * 2)
        for (i in 0 until frames) {
            wav.putShort(if (spoken.any { i / 16 in it }) (if (i % 16 < 8) 8_000 else -8_000).toShort() else 0)
        }
        val file = folder.newFile("a.mp4").apply { writeBytes(wav.array()) }
        return EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(file.path, 0, lengthMs.toLong(), validStartTime = 0, validEndTime = lengthMs.toLong())))
        }
    }

    private fun openPanel(video: EditableVideo): Pair<VideoEditActivityV3, View> {
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        val editor = openVideoEditor(server, video)
        editor.findViewById<View>(R.id.captionEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val panel = editor.findViewById<View>(R.id.captionPanelView)
        assertEquals(View.VISIBLE, panel.visibility)
        return editor to panel
    }

    @Test
    fun theLinesFoundInTheVideosSoundGoOnToThePostPageAsItsCaptions() {
        val (editor, panel) = openPanel(video(3_000, 0 until 1_000, 1_500 until 2_300))
        val lines = panel.findViewById<LinearLayout>(R.id.captionLineList)
        waitFor { lines.childCount == 2 }

        (lines.getChildAt(0) as EditText).setText("Hello there")
        (lines.getChildAt(1) as EditText).setText("See you")
        panel.findViewById<View>(R.id.captionDoneBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)

        // Opened again (the entrance bar takes one tap a second), it lists the video's captions; cancel keeps them as they were.
        Thread.sleep(1_100)
        editor.findViewById<View>(R.id.captionEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("See you", (lines.getChildAt(1) as EditText).text.toString())
        (lines.getChildAt(1) as EditText).setText("Bye")
        panel.findViewById<View>(R.id.captionCancelBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)

        editor.findViewById<View>(R.id.goNextBtn).performClick()
        val caption = CapaSessionManager.getOrStartSession().postModel.editableVideo!!.pasterModelList.single() as CaptionStickerModel
        assertEquals(listOf("Hello there", "See you"), caption.captionList!!.map { it.text })
        assertEquals(listOf(0L to 1_000L, 1_500L to 2_300L), caption.captionList!!.map { it.starTime to it.endTime })
    }

    @Test
    fun aCaptionStaysWhenTheTextPanelIsCancelled() {
        val video = video(2_000, 0 until 1_000)
        val (editor, panel) = openPanel(video)
        val lines = panel.findViewById<LinearLayout>(R.id.captionLineList)
        waitFor { lines.childCount == 1 }
        panel.findViewById<View>(R.id.captionCancelBtn).performClick()
        // The entrance bar takes one tap a second.
        val open = { id: Int -> Thread.sleep(1_100); editor.findViewById<View>(id).performClick(); ShadowLooper.idleMainLooper() }
        open(R.id.textEntranceView)
        editor.findViewById<View>(R.id.cancelTextBtn).performClick()
        open(R.id.captionEntranceView)
        waitFor { lines.childCount == 1 }
        (lines.getChildAt(0) as EditText).setText("Hello there")
        panel.findViewById<View>(R.id.captionDoneBtn).performClick()

        // A caption is none of the text panel's own texts: its cancel leaves it on the video.
        open(R.id.textEntranceView)
        editor.findViewById<View>(R.id.cancelTextBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Hello there"), (video.pasterModelList.single() as CaptionStickerModel).captionList!!.map { it.text })
    }

    @Test
    fun aVideoWithNoSpeechGetsNoCaptions() {
        val video = video(2_000)
        val (_, panel) = openPanel(video)
        val state = panel.findViewById<TextView>(R.id.captionStateView)
        waitFor { state.text.toString() == "No speech was found in the video" }

        panel.findViewById<View>(R.id.captionDoneBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertTrue(video.pasterModelList.isEmpty())
    }
}
