/*
 * Drives the POI page under Robolectric against a StubServer. startApp stores the server's address
 * and agrees to privacy. openPoiPage calls PoiActivity.launch from a plain host activity, then
 * builds the page from the intent the shadow recorded. await runs the main looper until the
 * adapter's rows match. One test checks the nearby list, a name search and the place returned on a
 * tap. The other stops the server before the page opens and restarts it on the same port before
 * tapping retry.
 */
package com.lorvodex.capa.lib.post.activity

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.capa.poi.PoiAdapter
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.R
import com.lorvodex.tags.library.entity.AddressBean
import com.lorvodex.top.application.RedTopApplication
import com.lorvodex.top.widget.ClearableEditText
import lbs.location.model.LocationInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/** The POI page: the places near the device's location, a search by name, and the chosen place handed back. */
@RunWith(RobolectricTestRunner::class)
class PoiActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server,
     * started by startApp and stopped in tearDown.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        // Runs after every test, including the retry test, where the server was stopped once and
        // started again on the same port.
        server.stop()
    }

    @Test
    fun nearbyPlacesThenASearchAndThePickedPlaceGoesBack() {
        startApp()
        val page = openPoiPage()
        // names reads the rows from PoiAdapter.items rather than from laid-out views, so the list
        // needs no layout until a row has to be clicked.
        val list = page.findViewById<RecyclerView>(R.id.rv)

        // The "no location" row, then the places within reach, nearest first (the one in another city is not near).
        await { names(list).size > 1 }
        assertEquals(listOf("-", "People's Square", "Xintiandi Lanes", "Bund Riverside Walk", "Jing'an Temple", "Riverside Tea House"), names(list))

        // Text goes into the inner EditText of the ClearableEditText; the results replace the
        // adapter's items, and the "no location" row stays first.
        page.findViewById<ClearableEditText>(R.id.et_text).editText.setText("tea")
        // The search result holds a place that was absent from the nearby list, so the search does
        // not just filter the nearby rows.
        await { names(list) == listOf("-", "Riverside Tea House", "West Lake Tea House") }

        // The list is measured and laid out at a fixed 1080x1920 so its view holders exist;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the !!
        // would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 2 is the second search hit, "West Lake Tea House", because position 0 is the
        // "no location" row; its id must be poi_6.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // A pick finishes the page with RESULT_OK and puts the AddressBean under ADDR_BEAN_KEY,
        // both read back through the activity shadow.
        assertEquals(true, page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("poi_6", shadowOf(page).resultIntent.getParcelableExtra<AddressBean>(PoiActivity.ADDR_BEAN_KEY)!!.id)
    }

    @Test
    fun aFailedLoadShowsTheRetryWhichLoadsTheFirstPageOnceTheServerIsBack() {
        val port = startApp().substringAfterLast(':').toInt()
        // Stopping the server before the page opens makes the page's first load fail.
        server.stop()
        val page = openPoiPage()
        val error = page.findViewById<View>(R.id.netErrorView)
        await { error.visibility == View.VISIBLE }

        // Restarting on the saved port keeps the address stored in KeyValueStore valid, so the
        // retry reaches the server.
        server.start(port)
        error.findViewById<View>(R.id.retryBtn).performClick()
        await { names(page.findViewById(R.id.rv)).size > 1 }
        // Row 1 is the nearest place, the same first place as in the nearby test, because row 0 is
        // the "no location" row.
        assertEquals("People's Square", names(page.findViewById(R.id.rv))[1])
        assertEquals(View.GONE, error.visibility)
    }

    /** Starts the app against the stand-in server (signed out), returning the server's address. */
    private fun startApp(): String {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        val url = server.start(0)
        // The address is stored before onPrivacyAgreed, so it is already set when that call runs.
        KeyValueStore.getDefault().putString("JarvisDevKey", url)
        // A fixed ANDROID_ID gives the device the same id on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        return url
    }

    /** Opens the POI page as its launcher does, from a page waiting for the place, at the device's fix. */
    private fun openPoiPage(): PoiActivity {
        // A bare Activity hosts the launch, because launch starts the page for a result and the
        // host's shadow records that request.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This is the device location passed to launch; the nearby order expected in the first
        // test is measured from this point.
        val here = LocationInfo().apply {
            latitude = 31.2317
            longitude = 121.4726
        }
        PoiActivity.launch(host, here, null, null, PoiActivity.SOURCE_DEFAULT, 0, "")
        // The shadow records the started intent instead of running it. Building PoiActivity from
        // that intent gives the page the extras that launch wrote.
        val opened = shadowOf(host).nextStartedActivityForResult
        assertEquals(PoiActivity.REQUEST_CODE, opened.requestCode)
        return Robolectric.buildActivity(PoiActivity::class.java, opened.intent).setup().get()
    }

    /** The rows' place names; "-" for the "no location" row. */
    private fun names(list: RecyclerView): List<String> =
        (list.adapter as PoiAdapter).items.map { (it as? AddressBean)?.name ?: "-" }

    /**
     * Checks the condition, then sleeps 20 ms and runs the queued main-looper tasks, so results
     * posted from other threads get applied. After 20 s, about 1000 rounds, it throws an
     * AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
