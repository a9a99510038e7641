/*
 * Checks ProgressPoller's timing: one update at start and one per interval. Asking again for the
 * same interval keeps the existing schedule, a new interval restarts it, and stopUpdates ends it.
 */
package player.progress

import android.app.Application
import app.core.video.player.control.PlayerController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressPollerTest {

    private var updates = 0
    private val poller = ProgressPoller(object : PlayerController {
        override fun updateProgress() {
            updates++
        }
    })

    private fun runFor(millis: Long) {
        // The poller runs on its own looper thread, found by the name VideoProgress, which is
        // idled instead of the main looper.
        val looper = ShadowLooper.getAllLoopers().first { it.thread.name == "VideoProgress" }
        org.robolectric.Shadows.shadowOf(looper).idleFor(Duration.ofMillis(millis))
    }

    @Test
    fun updatesAtOnceThenEveryIntervalUntilStopped() {
        poller.startUpdates(100)
        runFor(350)
        // Updates at 0, 100, 200 and 300 ms give four within 350 ms.
        assertEquals(4, updates)

        // asking again for the same interval keeps the one schedule
        poller.startUpdates(100)
        poller.startUpdates()
        runFor(100)
        assertEquals(5, updates)

        poller.stopUpdates()
        runFor(500)
        assertEquals(5, updates)
    }

    @Test
    fun aNewIntervalRestartsTheSchedule() {
        poller.startUpdates(100)
        runFor(100)
        assertEquals(2, updates)
        poller.startUpdates(300)
        // 599 ms covers the updates at 0 and 300 ms but stops short of 600.
        runFor(599)
        // one at once, one after 300 ms
        assertEquals(4, updates)
        poller.stopUpdates()
    }
}
