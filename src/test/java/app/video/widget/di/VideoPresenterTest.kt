/*
 * Plays a note's video through VideoPresenter into a VideoPlayerView, using Robolectric's media
 * player with a registered 4-second clip. The listener collects progress starts and play ends as
 * strings and records the tracking data passed to onTrack. The test checks the cover's scale type
 * and visibility, waits for playback to end, then loads a second video. Loading it must reuse the
 * same pooled player and report the first video's whole play.
 */
package app.video.widget.di

import android.app.Activity
import android.os.Looper
import android.view.View
import app.player.config.PlayerSettings
import app.player.config.PlayerState
import app.player.video.PageItem
import app.video.convert.RedVideoData
import com.facebook.drawee.drawable.ScalingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

// The manifest's Application starts Fresco, which the player's cover view loads through.
@RunWith(RobolectricTestRunner::class)
class VideoPresenterTest {

    /**
     * Progress and end callbacks, written as text for easy comparison.
     */
    private val events = mutableListOf<String>()
    /**
     * Tracking data handed over when a play is reported.
     */
    private val tracked = mutableListOf<PlayerState>()
    private val listener = object : PlayerSettings {
        override fun onTrack(trackingEvents: PlayerState) { tracked += trackingEvents }
        override fun onPlayEnd(position: Int, playTime: Int) { events += "end $position $playTime" }
        // Only the first progress report is expected here. It gives the position, and the total in
        // seconds, 4 for a 4000 ms clip.
        override fun onProgress(currentPosition: Double, totalDuration: Int, extra: Long?, bufferedPosition: Int) {
            events += "start $currentPosition $totalDuration"
        }
        override fun onSeekRange(startTime: Float, endTime: Float, currentPosition: Int, totalDuration: Int) = Unit
    }

    /**
     * A note with a fixed id and position, so the tracked data can be checked against them.
     */
    private fun note(url: String, whRatio: Float) = RedVideoData().apply {
        setId("note1")
        setPosition(2)
        setVideoUrl(url)
        setCoverUrl("https://img.test/cover.jpg")
        setWhRatio(whRatio)
    }

    @Test
    fun playsANotesVideoWhenAskedAndTellsItsPlayToThePage() {
        val url = "https://video.test/note1.mp4"
        // Registers a 4000 ms clip for this URL with no preparation delay, so it prepares as soon
        // as the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(4_000, 0))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VideoPlayerView(activity)
        val presenter = VideoPresenter(view)

        // a tall video on a portrait screen is cut to fill it
        presenter.playVideo(note(url, 0.5f), listener)
        // Lets preparation finish on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val player = view.getPlayer()!!
        assertEquals(url, player.dataSource!!.getUri().toString())
        // A width-to-height ratio of 0.5 makes the cover crop to fill.
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP, view.coverView.hierarchy.actualImageScaleType)
        // not played until asked
        assertEquals(PageItem.State.PREPARED, player.state)
        assertEquals(View.VISIBLE, view.coverView.visibility)

        presenter.play()
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, view.coverView.visibility)
        assertEquals(listOf("start 0.0 4"), events)

        // Advancing 4100 ms passes the 4000 ms end, so the end callback reports position 4 with
        // play time 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_100))
        assertFalse(player.isPlaying)
        assertEquals(listOf("start 0.0 4", "end 4 4"), events)

        // the next video gives the player back to the pool, which hands it out again reset: its
        // whole play is reported
        presenter.playVideo(note("https://video.test/wide.mp4", 1.7f), listener)
        // The pool hands the same player back for the next video.
        assertSame(player, view.getPlayer())
        assertEquals("https://video.test/wide.mp4", player.dataSource!!.getUri().toString())
        // Loading the next video reports the finished play of the first, once, with its URL, note
        // id, position 2 and a play count of 1.
        assertEquals(1, tracked.size)
        assertEquals(url, tracked[0].url)
        assertEquals("note1", tracked[0].noteId)
        assertEquals(2, tracked[0].itemPosition)
        assertEquals(1, tracked[0].playCount)
        // A ratio of 1.7 makes the cover fit inside the view.
        assertEquals(ScalingUtils.ScaleType.FIT_CENTER, view.coverView.hierarchy.actualImageScaleType)
    }
}
