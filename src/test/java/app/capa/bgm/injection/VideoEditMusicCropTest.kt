/*
 * Drives the video editor's music panel and its crop view by clicks and raw touch events.
 * openEditor opens the editor on a one-slice video served by the StubServer. layOut gives a view
 * an exact width and a capped height, so rows and the crop bar get real sizes. touch sends one
 * MotionEvent at a given x. The test picks track m102 and drags its crop start. It then checks
 * that a cancelled later pick brings that crop back.
 */
package app.capa.bgm.injection

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/**
 * In the video editor's music panel, a tap on the music on the video opens its crop; the dragged start is kept in the
 * video's music, and a later pick cancelled puts it back with its crop.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditMusicCropTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    private fun layOut(view: View, width: Int, height: Int) {
        // The width is exact, and AT_MOST lets the view choose its own height up to the limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, width, view.measuredHeight)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // The list is laid out on every call, so the row at this position is bound before its
        // holder is read.
        layOut(list, 1080, 240)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same, and y stays at 10, so only x moves.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
    }

    @Test
    fun theMusicOnTheVideoOpensItsCropAndTheDraggedStartIsKept() {
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
        }
        val editor = openEditor(video)
        editor.findViewById<View>(R.id.musicEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val list = editor.findViewById<RecyclerView>(R.id.bgmRecyclerView)
        // Waits for three rows from the server. The next wait shows that row 2 is m102.
        waitFor { list.adapter?.itemCount == 3 }
        // The first tap picks the track. The second tap, once the track is on the video, opens its
        // crop.
        row(list, 2).performClick()
        waitFor { video.backgroundMusic?.musicId == "m102" }

        row(list, 2).performClick()
        ShadowLooper.idleMainLooper()
        val crop = editor.findViewById<View>(R.id.musicCropRoot)
        // Laid out twice: the first pass sizes the window to the video's part of the track.
        layOut(crop, 1000, 400)
        // The bar's width is read only after this second pass.
        layOut(crop, 1000, 400)
        val width = crop.findViewById<View>(R.id.seekBarParent).width
        val bar = crop.findViewById<View>(R.id.seekBar)
        touch(bar, MotionEvent.ACTION_DOWN, 10f)
        // Drags from x 10 by a quarter of the bar's width.
        touch(bar, MotionEvent.ACTION_MOVE, 10f + width / 4)
        touch(bar, MotionEvent.ACTION_UP, 10f + width / 4)

        // The start is the dragged share of 12,000 ms. For a width of 1000, the drag is 250 and
        // the start is 250 × 12,000 / 1000 = 3,000 ms.
        val start = (width / 4) * 12_000L / width
        assertEquals(start, video.backgroundMusic!!.clipStartTime)
        assertEquals("m102", video.backgroundMusic!!.musicId)
        // The label shows whole seconds after "00:0", for example "Start 00:03" for 3,000 ms. This
        // form only fits starts under ten seconds.
        assertEquals("Start 00:0${start / 1000}", crop.findViewById<TextView>(R.id.startTime).text.toString())

        // Saved; the panel reopened, another track picked and cancelled: the cropped track comes back with its crop.
        val cropped = video.backgroundMusic!!.let { it.clipStartTime to it.clipEndTime }
        crop.findViewById<View>(R.id.cropConfirm).performClick()
        editor.findViewById<View>(R.id.saveIv).performClick()
        val panel = editor.findViewById<View>(R.id.bgmRoot)
        // Clicks the entrance again on each poll until the panel shows after the save.
        waitFor { editor.findViewById<View>(R.id.musicEntranceView).performClick(); panel.visibility == View.VISIBLE }
        row(list, 1).performClick()
        waitFor { video.backgroundMusic?.musicId == "m101" }
        // Cancel drops the m101 pick, and the video goes back to m102 with the same start and end.
        editor.findViewById<View>(R.id.cancelIv).performClick()
        assertEquals("m102", video.backgroundMusic!!.musicId)
        assertEquals(cropped, video.backgroundMusic!!.let { it.clipStartTime to it.clipEndTime })
    }
}
