/*
 * Drives the album-to-post flow of the creation entrance from end to end under Robolectric,
 * against a StubServer. A ContentProvider registered under the media authority serves one video
 * and two photos from the cache dir. The test picks the photos, then builds each next activity
 * from the intent the previous one started, checking the session from CapaSessionManager after
 * each step. Every page reads and writes that one session, so the steps must run in this order.
 * The server must stay up until it has received the published note and the uploaded files.
 */
package com.lorvodex.capa.top.feat.entrance

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import java.io.File

/**
 * On the entrance's album page, two picked photos and next step make an image note: the preview shows
 * them, its next step opens the image post page (the first as the cover, the title typed), whose post
 * goes on to the post page, whose post uploads the photos and publishes the note.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumImagePostTest {

    /**
     * Started inside the test so that its base URL can be stored for the app; stopped in tearDown.
     */
    private val server = StubServer()

    /** The device's album: a video and two photos in the app's cache. */
    class Album : ContentProvider() {
        override fun onCreate() = true
        // Rows depend only on the selection args: a "3" among them adds the video, and a "1" adds
        // both photos with the higher id first, so the grid lists 2.jpg before 1.jpg. The args
        // must be non-null here.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "_data", "mime_type")).apply {
                if (args!!.contains("3")) addRow(arrayOf(3, "/sdcard/DCIM/clip.mp4", "video/mp4"))
                if (args.contains("1")) (2 downTo 1).forEach { addRow(arrayOf(it, File(context!!.cacheDir, "$it.jpg").path, "image/jpeg")) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs the main-looper tasks and checks done every 10 ms for up to ten seconds. On timeout it
     * returns quietly, and the next assertion or !! reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so the first one found is kept
     * in next rather than read again. next!! fails if nothing started within the ten seconds.
     */
    private fun nextStarted(activity: android.app.Activity): Intent {
        var next: Intent? = null
        idleUntil { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun pickedPhotosGoThroughThePreviewAndTheImagePostPageToThePostPageAndArePosted() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // start(0) returns the server's base URL, and the app reads it from this key, so every
        // request in the flow reaches the stub.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // A stored account with a session, so the flow runs as a logged-in real user.
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        // Each photo gets 512 bytes of its index times i (photo 1: 0, 1, 2…; photo 2: 0, 2, 4…),
        // so the uploaded files can be matched back to their photos.
        val photos = (1..2).map { i -> File(app.cacheDir, "$i.jpg").apply { writeBytes(ByteArray(512) { (it * i).toByte() }) } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The agreement flag is stored before the app's callback runs.
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // Guarded so that a later test in the same process does not initialize Fresco a second
        // time.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // "media" is the MediaStore authority, so the album's MediaStore queries reach Album.
        Robolectric.setupContentProvider(Album::class.java, "media")
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java).setup().get()

        entrance.findViewById<View>(R.id.tabAlbumText).performClick()
        val grid = entrance.findViewById<RecyclerView>(R.id.albumMediaRV)
        // The album's videos load on their own; the photos' list must not be replaced by them afterwards.
        idleUntil { grid.adapter?.itemCount == 1 }
        // Switching to photos sends a query with the "1" arg, which gives two items.
        entrance.findViewById<View>(R.id.photo).performClick()
        idleUntil { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is 1.jpg and position 0 is 2.jpg, so picking 1 and then 0 gives the pick
        // order [1.jpg, 2.jpg] that the session check below expects.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val nextStep = entrance.findViewById<View>(R.id.nextStep)
        // The button is polled rather than clicked at once, since it turns enabled only after the
        // picks are handled.
        idleUntil { nextStep.isEnabled }
        nextStep.performClick()

        val toPreview = nextStarted(entrance)
        assertEquals(CapaImagePostPreviewActivity::class.java.name, toPreview.component!!.className)
        val session = CapaSessionManager.getOrStartSession()
        assertTrue(session.isImageNote())
        // The order is compared too: the image list must follow the pick order, not the grid
        // order.
        assertEquals(photos.map { it.path }, session.postModel.imageInfoList.map { it.originPath })

        val preview = Robolectric.buildActivity(CapaImagePostPreviewActivity::class.java, toPreview).setup().get()
        assertEquals(2, preview.findViewById<RecyclerView>(R.id.imageList).adapter!!.itemCount)
        preview.findViewById<View>(R.id.nextStep).performClick()
        val toImagePost = nextStarted(preview)
        assertEquals(CapaImagePostActivity::class.java.name, toImagePost.component!!.className)

        val imagePost = Robolectric.buildActivity(CapaImagePostActivity::class.java, toImagePost).setup().get()
        // The photos, the first as the cover, then the add button.
        assertEquals(3, imagePost.findViewById<RecyclerView>(R.id.postImageList).adapter!!.itemCount)
        imagePost.findViewById<EditText>(R.id.noteTitle).setText("周末的海")
        // Runs the queued main-thread work from the title change before the post button reads the
        // title.
        shadowOf(Looper.getMainLooper()).idle()
        imagePost.findViewById<View>(R.id.postRightNow).performClick()
        val toPost = nextStarted(imagePost)
        assertEquals(CapaPostNoteActivityV2::class.java.name, toPost.component!!.className)
        assertEquals("周末的海", session.noteTitle)
        assertTrue(session.postModel.saveAlbum)

        val postPage = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, toPost).setup().get()
        postPage.findViewById<View>(R.id.postRightNow).performClick()
        // The server records notes asynchronously, so the test waits for one with the typed title.
        idleUntil { server.notes().any { it.get("title").asString == "周末的海" } }
        val posted = server.notes().single { it.get("title").asString == "周末的海" }.getAsJsonArray("images_list")
        // Each entry of images_list names a file_id. The bytes the server stored under it must
        // equal the matching photo's bytes, in the same order.
        assertEquals(photos.map { it.readBytes().toList() }, posted.map { server.cloudFile(it.asJsonObject.get("file_id").asString).toList() })
    }
}
