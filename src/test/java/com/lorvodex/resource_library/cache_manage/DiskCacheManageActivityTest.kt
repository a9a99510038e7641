/*
 * Opens DiskCacheManageActivity through the resource_cache_manage route and checks that it
 * measures and clears the resource cache. A 1,536-byte file in the default cache path shows as
 * 1.50 KB. The clean button deletes it, shows 0 B and disables itself, and the back icon finishes
 * the screen. The size and the cleaning both finish later, so each check goes through waitFor.
 */
package com.lorvodex.resource_library.cache_manage

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import app.resource.cache.ResourceCache
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.resource_library.R
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiskCacheManageActivityTest {

    /**
     * Polls for up to 5 s, idling the main looper and sleeping 10 ms between tries so that work on
     * other threads can post its results; the final assertTrue fails the test if the condition is
     * still false at the deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun theRouteOpensTheScreenWhichMeasuresAndCleansTheResourceCache() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        // Gives StatFs a fixed reading for the data directory: 1,000 blocks in total, 400 free and
        // 400 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400)
        // 1,536 bytes is 1.5 × 1,024, which the screen prints as 1.50 KB.
        val cached = File(ResourceCache.DEFAULT_RES_CACHE_PATH, "sticker.zip").apply { writeBytes(ByteArray(1536)) }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // open returns true once the router has resolved the route; the intent it started is then
        // read from the blank activity.
        assertTrue(Routers.build("xhsdiscover://resource_cache_manage").open(from))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(DiskCacheManageActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(DiskCacheManageActivity::class.java, intent).setup().get()
        val size = screen.findViewById<TextView>(R.id.xhs_diskcache_size_tv)
        val clean = screen.findViewById<TextView>(R.id.clean_diskcache_btn)
        waitFor { size.text.isNotEmpty() }
        assertEquals("1.50 KB", size.text.toString())
        assertTrue(clean.isEnabled)

        clean.performClick()
        waitFor { size.text.toString() == "0 B" }
        assertFalse(cached.exists())
        // After cleaning, the button stays disabled because nothing is left to clean.
        assertFalse(clean.isEnabled)

        screen.findViewById<android.view.View>(R.id.back_icon).performClick()
        waitFor { screen.isFinishing }
    }
}
