/*
 * One test builds a tip for a plain view under the key guide_closed, marks it closed by the user
 * and calls show, expecting no display and one chain callback. The other drives ShowLimiter
 * directly. incrementAndGetCount raises a key's count, and shouldDisplay checks that count against
 * a limit, with a last argument that marks an endless tip.
 */
package app.tip

import android.app.Application
import android.view.View
import app.ui.anim.ShowLimiter
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TipFloatLayerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        XYUtilsCenter.init(app)
    }

    @Test
    fun aTipTheUserClosedEndsItsChainInsteadOfShowing() {
        val chain = mutableListOf<Int>()
        val layer = TipFloatLayer.Builder<View>(View(app), "guide_closed")
            .setText("tip")
            .setMaxShowTimes(3)
            .setChainCallback(object : TipListener {
                override fun onTipEvent(event: Int) {}
                override fun onChain(type: Int) {
                    chain += type
                }
            })
            .build()

        layer.closeByUser()
        layer.show()

        assertFalse(layer.isShowing)
        // The chain callback runs once, with type 3, in place of the tip showing.
        assertEquals(listOf(3), chain)
    }

    @Test
    fun showLimitCountsTimesAndTheUsersClose() {
        assertTrue(ShowLimiter.shouldDisplay("count_key", 2, false))
        // A new key starts at 0, so the first increment returns 1. At 2 the limit of 2 is reached
        // and display is refused.
        assertEquals(1, ShowLimiter.incrementAndGetCount("count_key"))
        assertEquals(2, ShowLimiter.incrementAndGetCount("count_key"))
        assertFalse(ShowLimiter.shouldDisplay("count_key", 2, false))
        // An endless tip ignores the count, but not the user's close.
        assertTrue(ShowLimiter.shouldDisplay("count_key", 2, true))
        ShowLimiter.markShownOnce("count_key")
        assertFalse(ShowLimiter.shouldDisplay("count_key", 2, true))
        // The stored count stops at 9.
        repeat(12) { ShowLimiter.incrementAndGetCount("capped_key") }
        // After twelve increments, this thirteenth still returns 9.
        assertEquals(9, ShowLimiter.incrementAndGetCount("capped_key"))
    }
}
