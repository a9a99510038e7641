/*
 * Checks where HwPushEmptyActivity sends the user once a push is opened. The open helper builds
 * the activity with an optional payload, runs it through setup and pause, requires it to be
 * finishing, and returns the next activity it started. A payload whose link the app can route
 * starts that screen. A payload that is not JSON, or JSON without a link, starts the splash
 * screen.
 */
package com.lorvodex.top.cupid.hw

import android.app.Application
import android.content.Intent
import com.lorvodex.resource_library.cache_manage.DiskCacheManageActivity
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HwPushEmptyActivityTest {

    /**
     * Returns null when the activity started nothing. The callers dereference the result with !!,
     * so that case fails with a NullPointerException rather than an assertion message.
     */
    private fun open(payload: String?): Intent? {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), HwPushEmptyActivity::class.java)
        // With a null payload neither extra is added, so push_id only travels together with a
        // payload.
        payload?.let { intent.putExtra("payload", it).putExtra("push_id", "p1") }
        val controller = Robolectric.buildActivity(HwPushEmptyActivity::class.java, intent).setup()
        controller.pause()
        assertTrue(controller.get().isFinishing)
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test
    fun aPushOpensItsLinkOrElseTheApp() {
        assertEquals(DiskCacheManageActivity::class.java.name,
            open("""{"link":"xhsdiscover://resource_cache_manage"}""")!!.component!!.className)
        assertEquals("com.lorvodex.top.splash.SplashActivity", open("not json")!!.component!!.className)
        assertEquals("com.lorvodex.top.splash.SplashActivity", open("{}")!!.component!!.className)
    }
}
