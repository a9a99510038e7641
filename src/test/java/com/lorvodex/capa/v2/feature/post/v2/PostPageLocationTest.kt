/*
 * Tests the post page's location row under Robolectric against a stub server. In the first test,
 * with GPS enabled on the shadow LocationManager, a tap on the row waits for a simulated position,
 * then opens the POI page for a result. The place picked there is fed back to the page, shown, and
 * then found in the posted note's geo_info on the server. In the second test a mock location is
 * already set and the session already has an address. The POI page opens straight away and carries
 * that address, and picking row 0 clears both the row and the session's address.
 */
package com.lorvodex.capa.v2.feature.post.v2

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.post.activity.PoiActivity
import com.lorvodex.tags.library.entity.AddressBean
import com.lorvodex.top.application.RedTopApplication
import lbs.location.LbsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import redtop.stub.StubServer
import java.io.File

/**
 * The post page's location: a tap asks the device for its position and opens the POI page there;
 * the place picked shows on the post page and goes to the server with the note; the "no location" row takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageLocationTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun thePlacePickedOnThePoiPageShowsAndIsPostedWithTheNote() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // Both location permissions and an enabled GPS provider let the page ask for a position
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A 300 000-byte video file and an 8×8 PNG cover in the cache directory give the note real
        // files to upload when it is posted.
        val video = File(app.cacheDir, "square.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
        val cover = File(app.cacheDir, "square.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.videoInfo = CapaVideoModel(video.path).apply { videoCoverPath = cover.path }
        }
        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // No fix is known yet: the tap asks for one, and the POI page opens at it.
        page.findViewById<View>(R.id.postLocation).performClick()
        // The simulated GPS position, stamped with the current time, answers the request made by
        // the tap just above. Idling the looper then lets the page start the POI page.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2317
            longitude = 121.4726
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The POI page must have been started for a result under PoiActivity.REQUEST_CODE. Its
        // intent is reused below both to build the page and to deliver the result back.
        val opened = shadowOf(page).nextStartedActivityForResult
        assertEquals(PoiActivity.REQUEST_CODE, opened.requestCode)
        val poiPage = Robolectric.buildActivity(PoiActivity::class.java, opened.intent).setup().get()
        val list = poiPage.findViewById<RecyclerView>(R.id.rv)
        // At least two items are needed: the "no location" row at 0 and a place at 1.
        await { list.adapter!!.itemCount > 1 }
        // An exact 1080×1920 measure and layout make the RecyclerView bind its visible rows, so
        // findViewHolderForAdapterPosition can return a holder for position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The nearest place, under the "no location" row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric does not route results between activities, so the POI page's result code and
        // data are handed to the post page by hand.
        shadowOf(page).receiveResult(opened.intent, shadowOf(poiPage).resultCode, shadowOf(poiPage).resultIntent)
        assertEquals("People's Square", page.findViewById<TextView>(R.id.postLocation).text.toString())

        page.findViewById<EditText>(R.id.postTitle).setText("Square at noon")
        page.findViewById<View>(R.id.postRightNow).performClick()
        await { server.notes().any { it.get("title").asString == "Square at noon" } }
        // Exactly one posted note may carry this title. Its geo_info must hold the id and name of
        // the place picked: "poi_1" and "People's Square".
        val geo = server.notes().single { it.get("title").asString == "Square at noon" }.getAsJsonObject("geo_info")
        assertEquals("poi_1", geo.get("poi_id").asString)
        assertEquals("People's Square", geo.get("poi_name").asString)
    }

    @Test
    fun theNoLocationRowTakesThePlaceOffTheNote() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The device's fix is known (here the developer's mock location): the page opens at once.
        LbsManager.get(app).provider.setMockLocation(31.2317, 121.4726)
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            // The session starts with an address, so the row shows its name before any tap.
            postModel.address = AddressBean("poi_2", "Bund Riverside Walk", "Zhongshan East 1st Rd, Shanghai")
        }
        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = page.findViewById<TextView>(R.id.postLocation)
        assertEquals("Bund Riverside Walk", row.text.toString())

        row.performClick()
        val opened = shadowOf(page).nextStartedActivityForResult
        // The POI page receives the current address under ADDR_BEAN_KEY; its id "poi_2" matches
        // the one given to the session.
        assertEquals("poi_2", opened.intent.getParcelableExtra<AddressBean>(PoiActivity.ADDR_BEAN_KEY)!!.id)
        val poiPage = Robolectric.buildActivity(PoiActivity::class.java, opened.intent).setup().get()
        val list = poiPage.findViewById<RecyclerView>(R.id.rv)
        await { list.adapter!!.itemCount > 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(page).receiveResult(opened.intent, shadowOf(poiPage).resultCode, shadowOf(poiPage).resultIntent)

        // Picking row 0 leaves the row with empty text and sets the session's address to null.
        assertEquals("", row.text.toString())
        assertNull(session.postModel.address)
    }

    /**
     * Checks condition, then sleeps 20 ms and idles the main looper until it holds. Unlike the
     * other tests' helpers, it throws an AssertionError once 20 s have passed.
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
