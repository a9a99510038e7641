package com.lorvodex.capa.top.feat.entrance

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import account.login.api.AccountManager
import account.login.api.model.UserInfo
import app.capa.album.v2.di.AlbumPageTest
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.image.post.CapaImagePostActivity
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewActivity
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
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

/**
 * On the entrance's album page, a picked photo and next step make an image note: the preview shows
 * it, its next step opens the image post page (the photo as the cover, the title typed), whose post
 * goes on to the post page.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumImagePostTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    private fun nextStarted(activity: android.app.Activity): Intent {
        var next: Intent? = null
        idleUntil { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun pickedPhotoGoesThroughThePreviewAndTheImagePostPageToThePostPage() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        Robolectric.setupContentProvider(AlbumPageTest.MediaStoreProvider::class.java, "media")
        AccountManager.setAccountInfo(UserInfo().apply { isReal = true })
        AccountManager.updateLoginStatus()
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java).setup().get()

        entrance.findViewById<View>(R.id.tabAlbumText).performClick()
        val grid = entrance.findViewById<RecyclerView>(R.id.albumMediaRV)
        // The album (the photo and the video the editor takes) loads on its own; the photos' list must not be
        // replaced by it afterwards.
        idleUntil { grid.adapter?.itemCount == 2 }
        entrance.findViewById<View>(R.id.photo).performClick()
        idleUntil { grid.adapter?.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val nextStep = entrance.findViewById<View>(R.id.nextStep)
        idleUntil { nextStep.isEnabled }
        nextStep.performClick()

        val toPreview = nextStarted(entrance)
        assertEquals(CapaImagePostPreviewActivity::class.java.name, toPreview.component!!.className)
        val session = CapaSessionManager.getOrStartSession()
        assertTrue(session.isImageNote())
        assertEquals(listOf("/sdcard/DCIM/photo.jpg"), session.postModel.imageInfoList.map { it.originPath })

        val preview = Robolectric.buildActivity(CapaImagePostPreviewActivity::class.java, toPreview).setup().get()
        assertEquals(1, preview.findViewById<RecyclerView>(R.id.imageList).adapter!!.itemCount)
        preview.findViewById<View>(R.id.nextStep).performClick()
        val toImagePost = nextStarted(preview)
        assertEquals(CapaImagePostActivity::class.java.name, toImagePost.component!!.className)

        val imagePost = Robolectric.buildActivity(CapaImagePostActivity::class.java, toImagePost).setup().get()
        // The photo, as the cover, then the add button.
        assertEquals(2, imagePost.findViewById<RecyclerView>(R.id.postImageList).adapter!!.itemCount)
        imagePost.findViewById<EditText>(R.id.noteTitle).setText("周末的海")
        shadowOf(Looper.getMainLooper()).idle()
        imagePost.findViewById<View>(R.id.postRightNow).performClick()
        val toPost = nextStarted(imagePost)
        assertEquals(CapaPostNoteActivityV2::class.java.name, toPost.component!!.className)
        assertEquals("周末的海", session.noteTitle)
        assertTrue(session.postModel.saveAlbum)
    }
}
