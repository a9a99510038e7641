/*
 * Checks that picking a video on the entrance's album page and pressing next step opens
 * CropVideoTimeActivity with that video in the session. Media rows come from
 * AlbumPageTest.MediaStoreProvider, and the account is set through AccountManager. The server's
 * base URL is stored before the app's privacy callback, so the page's requests go to the
 * StubServer.
 */
package com.lorvodex.capa.top.feat.entrance

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import account.login.api.AccountManager
import account.login.api.model.UserInfo
import app.capa.album.v2.di.AlbumPageTest
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeActivity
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

/** On the entrance's album page, a picked video and next step go on to the time crop with the pick. */
@RunWith(RobolectricTestRunner::class)
class AlbumNextStepTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Idles the main looper and checks done every 10 ms for at most ten seconds, returning quietly
     * on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    @Test
    fun nextStepOpensTheTimeCropWithThePickedVideo() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        Robolectric.setupContentProvider(AlbumPageTest.MediaStoreProvider::class.java, "media")
        // The login status is refreshed after the account info is set, so the app sees a real
        // user.
        AccountManager.setAccountInfo(UserInfo().apply { isReal = true })
        AccountManager.updateLoginStatus()
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java).setup().get()

        entrance.findViewById<View>(R.id.tabAlbumText).performClick()
        val grid = entrance.findViewById<RecyclerView>(R.id.albumMediaRV)
        // The holder at position 1 exists only once the grid has loaded and bound its items.
        idleUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        entrance.findViewById<View>(R.id.nextStep).performClick()

        // Read once before any idling in case the start was immediate. The loop keeps the first
        // non-null intent, since each read takes it off the queue.
        var next = shadowOf(entrance).nextStartedActivity
        idleUntil { next = next ?: shadowOf(entrance).nextStartedActivity; next != null }
        assertEquals(CropVideoTimeActivity::class.java.name, next!!.component!!.className)
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo!!
        // The picked video must be the single slice of the editable video, at the path the
        // provider gives for the item at position 1.
        assertEquals(listOf("/sdcard/DCIM/clip.mp4"), video.sliceList.map { it.videoSource.videoPath })
    }
}
