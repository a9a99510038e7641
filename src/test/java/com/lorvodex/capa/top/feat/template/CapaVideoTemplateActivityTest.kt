/*
 * Opens CapaVideoTemplateActivity with an emptied template store and waits until its pager holds
 * the StubServer's two templates. It then checks the front page's title, and that the use button
 * turns the session's note into a video note.
 */
package com.lorvodex.capa.top.feat.template

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.capa.file.ResourceStores
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/**
 * The application is cast to RedTopApplication. The server started in the test is stopped after
 * each test.
 */
@RunWith(RobolectricTestRunner::class)
class CapaVideoTemplateActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun thePageShowsTheServersTemplatesAndTakesTheOneInFront() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        ResourceStores.videoTemplateDataStore.clear()

        val page = Robolectric.buildActivity(CapaVideoTemplateActivity::class.java).setup().get()
        val view = page.findViewById<android.view.View>(R.id.videoTemplatePager).parent as CapaVideoTemplateView
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 10 ms, then idles the main looper, until a page appears or ten seconds pass; on
        // timeout the count assertion fails.
        while ((view.pager.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, view.pager.adapter!!.count)
        // The front page's title is looked up through its tag among the pager's page views.
        assertEquals("3 clips", view.pager.findViewWithTag<android.view.View>("myview0").findViewById<TextView>(R.id.templateTitle).text)

        // Idling after the click lets the posted work update the session before the note type is
        // read.
        view.useButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CapaNoteType.CAPA_NOTE_VIDEO, CapaSessionManager.getOrStartSession().postModel.noteType)
    }
}
