/*
 * Opens SameParagraphActivity by its link through the router from a plain Activity, and reads the
 * note ids from its list's MultiTypeAdapter. setUp starts the StubServer, stores its base URL and
 * a logged-in account, and then builds the launcher activity. The failure test stops the server
 * before opening the page. It restarts the server on the same port before the retry, so the page's
 * stored address is reached again.
 */
package com.lorvodex.capa.v2.feature.nns

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.capa.model.SameParagraphModel
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.R
import com.lorvodex.top.application.RedTopApplication
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/**
 * The same-paragraph page opens by its link through the router and lists the notes that use the
 * link's sound; when the load fails it shows the no-network page, whose retry loads again.
 */
@RunWith(RobolectricTestRunner::class)
class SameParagraphPageTest {

    private val server = StubServer()
    private lateinit var baseUrl: String
    private lateinit var from: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        baseUrl = server.start(0)
        KeyValueStore.getDefault().putString("JarvisDevKey", baseUrl)
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun openPage(): SameParagraphActivity {
        // The link carries the sound id m101; the started intent is taken from the launcher's
        // shadow.
        Routers.build("xhsdiscover://same_paragraph?id=m101").open(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SameParagraphActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SameParagraphActivity::class.java, intent).setup().get()
    }

    /**
     * Every adapter item is cast to SameParagraphModel.Item, so any other item type fails the
     * cast; an empty list gives an empty set.
     */
    private fun noteIds(page: Activity): Set<String> =
        (page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as MultiTypeAdapter)
            .items.map { (it as SameParagraphModel.Item).id }.toSet()

    /**
     * Unlike the polling in the other tests, a timeout after twenty seconds throws, so a load that
     * never finishes fails here.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun linkListsTheNotesThatUseTheSound() {
        val page = openPage()
        await { noteIds(page).isNotEmpty() }
        // Only note1 and note3 are expected for m101.
        assertEquals(setOf("note1", "note3"), noteIds(page))
    }

    @Test
    fun failedLoadShowsTheNoNetworkPageWhoseRetryLoadsAgain() {
        // Stopped before the page opens, so the first load fails.
        server.stop()
        val page = openPage()
        val noNet = page.findViewById<View>(R.id.noNetLayout)
        // The wait ends once the no-network layout's retry view exists in the page.
        await { page.findViewById<View>(R.id.retry) != null }
        assertEquals(View.VISIBLE, noNet.visibility)
        assertEquals(emptySet<String>(), noteIds(page))

        // The port is parsed from baseUrl, so the restarted server answers at the address the app
        // stored in setUp.
        server.start(URI(baseUrl).port)
        page.findViewById<View>(R.id.retry).performClick()
        await { noteIds(page).isNotEmpty() }
        assertEquals(setOf("note1", "note3"), noteIds(page))
        // The no-network page hides once the retry's load succeeds.
        assertEquals(View.GONE, noNet.visibility)
    }
}
