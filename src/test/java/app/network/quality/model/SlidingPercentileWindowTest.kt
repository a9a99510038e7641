/*
 * Fills a window with a capacity of 10 and a 60 000 ms period, timing samples by Robolectric's
 * clock so that advancing the clock ages them.
 */
package app.network.quality.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlidingPercentileWindowTest {

    @Test
    fun aPercentileIsReadFromTheSamplesOfThePeriodUpToTheCapacity() {
        val window = SlidingPercentileWindow<Int>(10, 60_000)
        assertNull(window.getPercentile(0.5))

        listOf(50, 10, 90, 30, 70, 20, 100, 40, 80, 60).forEach { window.addSample(it) }
        // rank = percentile * size - 1, at least 0
        assertEquals(XYPercentileResult(90, 10), window.getPercentile(0.9))
        assertEquals(XYPercentileResult(50, 10), window.getPercentile(0.5))
        assertEquals(XYPercentileResult(10, 10), window.getPercentile(0.05))

        // over capacity the oldest sample (50) goes
        window.addSample(55)
        assertEquals(10, window.size())
        // With 55 in place of 50, sorted rank 4 holds 55.
        assertEquals(XYPercentileResult(55, 10), window.getPercentile(0.5))

        // samples older than the period go when the next one comes
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        window.addSample(5)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        window.addSample(1)
        // At 61 s, the first ten samples are older than the period and go, while 5, at 31 s old,
        // stays. That leaves [1, 5], so 0.5 gives rank 0 and 1.0 gives rank 1.
        assertEquals(2, window.size())
        assertEquals(XYPercentileResult(1, 2), window.getPercentile(0.5))
        assertEquals(XYPercentileResult(5, 2), window.getPercentile(1.0))
    }
}
