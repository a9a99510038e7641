/*
 * Exercises PageItem, a player wrapper, over Robolectric's shadow media player. Before preparing,
 * each test registers either the clip URL's media info or an exception for it. Calls made while
 * the player is preparing are held until it is ready and then applied, and state events are
 * published on observePlayerState. The tests cover a deferred start and seek, resuming only after
 * a passive pause, restarting after stop, a source that fails to open, an error during playback,
 * and release ending the event stream.
 */
package app.player.video

import android.app.Application
import android.os.Looper
import app.video.player.PlayerCompletedEvent
import app.video.player.PlayerSeekReadyEvent
import app.video.player.PlayerStartEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.source.VideoDataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageItemTest {

    private val url = "https://video.test/clip.mp4"

    /**
     * Registers a 1 000 ms clip by default, so a start at 300 has 700 ms left to play.
     */
    private fun preparedLater(info: ShadowMediaPlayer.MediaInfo = ShadowMediaPlayer.MediaInfo(1_000, 0)): PageItem {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info)
        return PageItem().apply { setDataSource(VideoDataSource(url)) }
    }

    /**
     * Runs the main-looper tasks that are already due, without advancing the clock; this is where
     * the shadow player delivers its callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aStartAndASeekAskedForWhilePreparingWaitForThePlayer() {
        val player = preparedLater()
        val events = player.observePlayerState().test()
        player.prepare()
        player.seekTo(300)
        player.start()
        // Nothing plays before the player is prepared; the start is only recorded.
        assertFalse(player.isPlaying)

        idle()
        assertTrue(player.isPlaying)
        assertEquals(300L, player.currentPosition)
        events.assertValues(PlayerSeekReadyEvent, PlayerStartEvent)

        // played to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(PageItem.State.COMPLETED, player.state)
        events.assertValues(PlayerSeekReadyEvent, PlayerStartEvent, PlayerCompletedEvent)
    }

    @Test
    fun onlyAPassivePauseIsResumed() {
        val player = preparedLater()
        player.prepare(autoStart = true)
        idle()
        assertTrue(player.isPlaying)

        player.passivePause()
        assertEquals(PageItem.State.PAUSED, player.state)
        player.resume()
        assertTrue(player.isPlaying)

        // the user's pause stays until the user plays again
        player.pause()
        player.resume()
        assertFalse(player.isPlaying)
        player.start()
        assertTrue(player.isPlaying)
    }

    @Test
    fun aStoppedPlayerPlaysAgain() {
        // as on a device, a call the player's state does not allow fails
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val player = preparedLater()
        player.prepare(autoStart = true)
        idle()
        assertTrue(player.isPlaying)

        player.stop()
        // With EMULATE set, playing again after stop needs a fresh prepare, and the idle that
        // follows delivers its callback.
        player.start()
        idle()
        assertTrue("the stopped player plays again", player.isPlaying)
    }

    @Test
    fun aSourceThatCannotBeOpenedLeavesThePlayerInError() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), IOException("no such video"))
        val player = PageItem()
        player.setDataSource(VideoDataSource(url))
        player.prepare(autoStart = true)
        idle()
        assertEquals(PageItem.State.ERROR, player.state)
        assertFalse(player.isPlaying)
        // A source that never opened reports a duration of 0.
        assertEquals(0L, player.videoDuration)
    }

    @Test
    fun aPlayerFailingWhilePlayingStopsAndAReleasedOneEndsItsStreams() {
        // Schedules an error 200 ms into the clip, so the 300 ms idle below reaches it.
        val info = ShadowMediaPlayer.MediaInfo(1_000, 0).apply { scheduleErrorAtOffset(200, 1, -1004) }
        val player = preparedLater(info)
        val events = player.observePlayerState().test()
        player.prepare(autoStart = true)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(PageItem.State.ERROR, player.state)

        player.release()
        // start() after release() leaves the state RELEASED, and the completed stream shows that
        // release ends the observers' subscriptions.
        player.start()
        assertEquals(PageItem.State.RELEASED, player.state)
        events.assertComplete()
    }
}
