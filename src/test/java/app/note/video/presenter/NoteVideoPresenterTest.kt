/*
 * Drives a video note's result card through its presenter under Robolectric, with the media player
 * shadowed so one fixed URL reports a 20-second clip. Binding a note shows the cover image and
 * keeps the video container hidden, while the widget's player gets the note's URL and is prepared
 * without starting. Tapping toggles play and pause, with play resuming at the note's saved
 * position. A seek beyond the clip's length lands back at the start.
 */
package app.note.video.presenter

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.entities2.ImageBean
import app.entities2.NoteItem
import app.entities2.VideoInfo
import app.player.config.PlayerSettings
import app.player.config.PlayerState
import app.player.video.PageItem
import com.telnono.search.R
import com.telnono.search.result.note.item.video.NoteVideoItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// The manifest's Application starts Fresco, which the item's images load through.
@RunWith(RobolectricTestRunner::class)
class NoteVideoPresenterTest {

    /**
     * A listener whose callbacks all do nothing, because the test reads the presenter and the
     * player directly instead of following tracked events.
     */
    private val listener = object : PlayerSettings {
        override fun onTrack(trackingEvents: PlayerState) = Unit
        override fun onPlayEnd(position: Int, playTime: Int) = Unit
        override fun onProgress(currentPosition: Double, totalDuration: Int, extra: Long?, bufferedPosition: Int) = Unit
        override fun onSeekRange(startTime: Float, endTime: Float, currentPosition: Int, totalDuration: Int) = Unit
    }

    @Test
    fun aVideoResultPlaysItsVideoFromWhereItStoppedAndTogglesOnTheUsersTap() {
        val url = "https://video.test/result.mp4"
        // Registers the URL with the shadow media player as a 20 000 ms clip. Preparing it then
        // succeeds, and a later seek to 30 000 falls past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.search_note_video_content_layout, null) as NoteVideoItemView
        val presenter = NoteVideoPresenter(view)
        val cover = ImageBean().apply { this.url = "https://img.test/result.jpg"; width = 300; height = 400 }
        val video = VideoInfo(url = url).apply { width = 1080; height = 1920 }
        val note = NoteItem(id = "n2", type = "video", title = "A result", image = cover, video = video, curVideoPosition = 5_000)

        presenter.bindItem(0, note, listener)
        // Runs the posted main-thread work, including the player's preparation, before the card's
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.imageContainer.visibility)
        assertEquals(View.GONE, view.videoContainer.visibility)
        val player = view.videoWidget.getPlayer()!!
        assertEquals(url, player.dataSource!!.getUri().toString())
        // not played on its own; a tall video's card is kept at 2:3
        assertEquals(PageItem.State.PREPARED, player.state)
        // With a width of 600, the expected height is 900. The 1.0 tolerance absorbs integer
        // rounding of the layout size.
        assertEquals(view.videoWidget.layoutParams.width * 1.5, view.videoWidget.layoutParams.height.toDouble(), 1.0)

        presenter.togglePlay()
        assertTrue(presenter.isPlaying)
        // The bound note's curVideoPosition of 5 000 is where play begins.
        assertEquals(5_000L, presenter.getCurrentPosition())
        presenter.togglePlay()
        assertFalse(presenter.isPlaying)

        // a position past the end starts over
        presenter.seekTo(30_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, presenter.getCurrentPosition())
    }
}
