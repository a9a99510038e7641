/*
 * Drives the full-screen player end to end on a local file. The file is registered with the shadow
 * media player as 10 s long. A caller starts the activity with a 4 s start position, the started
 * intent sets up the activity, and the main looper is idled. The player is then checked through
 * pause, resume, focus changes and close.
 */
package video.ui.fullscreen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.player.video.PageItem
import app.video.player.convert.VideoData
import com.lorvodex.redplayer.lib.R
import com.lorvodex.redplayer.widget.RedFullVideoWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

// The manifest's Application starts Fresco, which the player's cover view loads through.
@RunWith(RobolectricTestRunner::class)
class FullVideoActivityTest {

    @Test
    fun playsALocalVideoFromTheLastPositionAndFollowsTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Sixteen bytes are enough because the shadow player takes the duration from the
        // registered MediaInfo.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + video.path), ShadowMediaPlayer.MediaInfo(10_000, 0))

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only sends an intent from caller. That intent is taken back from the caller's
        // shadow to build the activity.
        FullVideoActivity.start(caller, VideoData(video.path), 4_000L)
        val intent = shadowOf(caller).nextStartedActivity
        val controller = Robolectric.buildActivity(FullVideoActivity::class.java, intent).setup()
        // Idling runs work posted to the main thread before the player's state is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val widget = controller.get().findViewById<RedFullVideoWidget>(R.id.redFullVideoWidget)
        val player = widget.getPlayer()!!
        assertEquals(PageItem.State.STARTED, player.state)
        assertTrue(player.isPlaying)
        // Playback continues from the 4_000 ms passed to start, and the duration is the registered
        // 10_000 ms.
        assertEquals(4_000L, player.currentPosition)
        assertEquals(10_000L, player.videoDuration)
        assertEquals(View.GONE, widget.coverView.visibility)

        // the screen going to the background pauses the player, coming back plays on
        controller.pause()
        assertFalse(player.isPlaying)
        controller.resume()
        assertTrue(player.isPlaying)

        // fullscreen, the window losing focus pauses it the same way
        widget.onWindowFocusChanged(false)
        assertFalse(player.isPlaying)
        widget.onWindowFocusChanged(true)
        assertTrue(player.isPlaying)

        // closing releases the player
        controller.get().findViewById<ImageView>(R.id.close).performClick()
        // Closing moves the player to RELEASED and finishes the activity.
        assertEquals(PageItem.State.RELEASED, player.state)
        assertTrue(controller.get().isFinishing)
    }
}
