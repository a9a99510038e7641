/*
 * Opens the entrance through the router from a plain Activity, then builds CapaEntranceActivity
 * from the started intent and waits for CapaVideoTemplateView's pager to fill from the StubServer.
 * The template store is cleared first, so no stored templates are counted. The album page among
 * the same parent's children must stay hidden while the templates show.
 */
package com.lorvodex.capa.top.feat.entrance

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.capa.file.ResourceStores
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.v2.CapaAlbumView
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateView
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/** After the start, the creation entrance's link opens the entrance on its template page, which shows the server's templates. */
@RunWith(RobolectricTestRunner::class)
class CapaEntranceActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theLinkOpensTheEntranceOnTheTemplatePage() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        ResourceStores.videoTemplateDataStore.clear()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        // open returns true only when the link resolves; the intent it starts is read from the
        // launcher's shadow.
        assertTrue(Routers.build("redtop://capa_entrance").open(from))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CapaEntranceActivity::class.java.name, intent.component!!.className)
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java, intent).setup().get()

        // The pager's parent is the template view, whose pager and visibility are checked below.
        val templates = entrance.findViewById<View>(R.id.videoTemplatePager).parent as CapaVideoTemplateView
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds; on timeout the count stays 0 and the assertion below fails.
        while ((templates.pager.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, templates.visibility)
        assertEquals(2, templates.pager.adapter!!.count)
        val pages = templates.parent as ViewGroup
        // single throws unless exactly one sibling is a CapaAlbumView.
        val album = (0 until pages.childCount).map { pages.getChildAt(it) }.single { it is CapaAlbumView }
        assertEquals(View.GONE, album.visibility)
    }
}
