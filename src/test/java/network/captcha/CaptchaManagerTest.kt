/*
 * Checks CaptchaManager's five-second guard and how it passes one result to every waiting caller.
 * Time is driven through Robolectric's SystemClock shadow, and the shared lastShowTime is set
 * directly.
 */
package network.captcha

import android.app.Application
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptchaManagerTest {

    private class Results : CaptchaManager.CaptchaCallback<Int> {
        val results = mutableListOf<Int>()

        override fun onResult(result: Int) {
            results.add(result)
        }
    }

    @Test
    fun aSecondCaptchaWithinFiveSecondsIsRefusedAndEachWaitingCallerHearsTheResultOnce() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        // A show recorded just now puts the next request within five seconds, so it gets
        // FAIL_OF_MULTI at once.
        CaptchaManager.lastShowTime = SystemClock.elapsedRealtime()
        val tooSoon = Results()
        CaptchaManager.showCaptcha(app, "login", tooSoon)
        assertEquals(listOf(CaptchaManager.FAIL_OF_MULTI), tooSoon.results)

        // Exactly five seconds later the guard no longer refuses, and both callers wait on the
        // same captcha.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val first = Results()
        val second = Results()
        CaptchaManager.showCaptcha(app, "login", first)
        CaptchaManager.showCaptcha(app, "feed", second)
        CaptchaManager.notifyResult(CaptchaManager.SUCCESS)
        // This second result finds no caller left waiting, so nobody hears FAIL_OF_API and each
        // list keeps one entry.
        CaptchaManager.notifyResult(CaptchaManager.FAIL_OF_API)
        assertEquals(listOf(CaptchaManager.SUCCESS), first.results)
        assertEquals(listOf(CaptchaManager.SUCCESS), second.results)
        assertEquals(listOf(CaptchaManager.FAIL_OF_MULTI), tooSoon.results)
    }
}
