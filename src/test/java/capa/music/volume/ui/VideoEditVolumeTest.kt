/*
 * Drives the video editor's music panel under Robolectric against a stub server. openEditor opens
 * the editor on a one-slice video and taps the music entry. pickMusic taps the row at adapter
 * position 2 and waits until the video's background music has id m102. touchBar taps the volume
 * bar at a given fraction of its track. The tests check that the split set on the bar reaches the
 * video and then the session's post model, that cancel restores a 0.5/0.5 split and unpicks the
 * music, and that the volume tab stays closed while no music is on.
 */
package capa.music.volume.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer

/** The music panel's volume tab shares the sound between the video's own and the music; the post takes what it sets. */
@RunWith(RobolectricTestRunner::class)
class VideoEditVolumeTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        // VideoEditManager is called as a shared object, so it is reset after every test or its
        // state would carry into the next one.
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo): VideoEditActivityV3 {
        val editor = openVideoEditor(server, video)
        // The music entry of the editor's entrance bar opens the panel on its music tab.
        editor.findViewById<View>(R.id.musicEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        return editor
    }

    /**
     * folder.newFile creates an empty file in the rule's temporary folder, so the one slice points
     * at a real path; the numbers are passed to CapaVideoSource as they stand.
     */
    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    /** Picks the second music of the list and waits until it is on the video. */
    private fun pickMusic(editor: VideoEditActivityV3, video: EditableVideo) {
        val list = editor.findViewById<RecyclerView>(R.id.bgmRecyclerView)
        // waitFor polls until the adapter holds three rows.
        waitFor { list.adapter?.itemCount == 3 }
        // The list is measured and laid out by hand at 1080 by 240 px because nothing draws the
        // window. Without a layout, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 240)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The pick counts as done only once the video's background music carries id m102.
        waitFor { video.backgroundMusic?.musicId == "m102" }
    }

    /** Touches the volume bar at [share] of its line (0 to 1). */
    private fun touchBar(bar: AdjustConfigSeekBar, share: Float) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        bar.layout(0, 0, 1000, bar.measuredHeight)
        // x maps share onto the track between the paddings. With both paddings 0 and share 0.305,
        // x is 305 px on the 1000 px bar.
        val x = bar.paddingLeft + share * (1000 - bar.paddingLeft - bar.paddingRight)
        val time = SystemClock.uptimeMillis()
        // A down and an up 10 ms later at the same point, at half the bar's height, make a single
        // tap at x.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
    }

    @Test
    fun theVolumesSetInTheVolumeTabGoToThePost() {
        val video = video()
        val editor = openEditor(video)
        pickMusic(editor, video)

        editor.findViewById<View>(R.id.tabVolume).performClick()
        ShadowLooper.idleMainLooper()
        val bar = editor.findViewById<AdjustConfigSeekBar>(R.id.combineSeekBar)
        assertTrue(bar.isShown)
        touchBar(bar, 0.305f)
        // The two volumes add up to 1: a touch near 0.3 gives 0.3 to the video's own sound and 0.7
        // to the music.
        assertEquals(0.3f, video.backgroundMusic!!.originalVolume, 0.001f)
        assertEquals(0.7f, video.backgroundMusic!!.musicVolume, 0.001f)

        editor.findViewById<View>(R.id.saveIv).performClick()
        assertEquals(View.GONE, editor.findViewById<View>(R.id.bgmRoot).visibility)
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        // goNextBtn passes the music to the session, and the test reads it back from the
        // compoundMusicBean of the post model's video info.
        val posted = CapaSessionManager.getOrStartSession().postModel.videoInfo!!.compoundMusicBean!!
        assertEquals(0.3f, posted.originalVolume, 0.001f)
        assertEquals(0.7f, posted.musicVolume, 0.001f)
    }

    @Test
    fun cancelPutsTheVolumesAndTheMusicBack() {
        val video = video()
        val editor = openEditor(video)
        pickMusic(editor, video)
        editor.findViewById<View>(R.id.tabVolume).performClick()
        ShadowLooper.idleMainLooper()
        touchBar(editor.findViewById(R.id.combineSeekBar), 0.805f)
        assertEquals(0.8f, video.backgroundMusic!!.originalVolume, 0.001f)

        editor.findViewById<View>(R.id.cancelIv).performClick()

        // After cancel, both volumes read 0.5 even though the bar had set the original volume to
        // 0.8.
        assertEquals(0.5f, video.backgroundMusic!!.originalVolume, 0.001f)
        assertEquals(0.5f, video.backgroundMusic!!.musicVolume, 0.001f)
        // The music was picked since the panel opened, so it comes off again.
        assertFalse(video.backgroundMusic!!.selectMusic)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.bgmRoot).visibility)
    }

    @Test
    fun withoutMusicTheVolumeTabDoesNotOpen() {
        val editor = openEditor(video())

        editor.findViewById<View>(R.id.tabVolume).performClick()
        ShadowLooper.idleMainLooper()

        // With no music picked, the tap on tabVolume never inflates the bar, so findViewById
        // returns null rather than a hidden view, and the music tab stays selected.
        assertNull(editor.findViewById<View>(R.id.combineSeekBar))
        assertTrue(editor.findViewById<View>(R.id.tabMusic).isSelected)
    }
}
