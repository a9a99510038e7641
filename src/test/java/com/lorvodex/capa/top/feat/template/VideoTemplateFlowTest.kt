/*
 * Covers the video-template flow from the creation entrance. Taking the front template opens
 * SelectVideoActivity, and the one clip served by ClipStore is picked. Once TemplateDownloader
 * reports the template ready offline, the picker's next step opens VideoEditActivityV3 with the
 * clip on each fragment, and the editor's next step reaches the post page. A second test opens
 * CapaTemplateProgressActivity directly with a package URL on the StubServer that cannot be
 * fetched, and checks that the page stays open and shows the error toast. setUp stores the
 * server's base URL and grants storage writes before any page opens; tearDown resets
 * VideoEditManager before stopping the server.
 */
package com.lorvodex.capa.top.feat.template

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.file.ResourceStores
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.VideoEditManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import capa.session.CapaSessionManager
import capa.template.download.TemplateDownloader
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.selectvideo.SelectVideoActivity
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.capa.top.feat.template.resource.CapaTemplateProgressActivity
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import redtop.stub.StubServer
import java.io.File

/**
 * A template taken on the creation entrance: the picker for its clips, the download of its package
 * and music from the stand-in, the picks laid on its fragments and the editor; the progress page
 * (a pick made before the package is in) when the package cannot be fetched.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTemplateFlowTest {

    /** The device's media store: one video clip. */
    class ClipStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "mime_type", "duration", "media_type")).apply {
                // A null args array, or one containing "3", returns the single 8-second clip; any
                // other query gets an empty cursor.
                if (args == null || "3" in args) addRow(arrayOf(1, clip, "video/mp4", 8_000L, 3))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Set by the test before the provider is registered, because rows are built from it on
             * each query; every instance shares it.
             */
            var clip = ""
        }
    }

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication() as RedTopApplication
    private lateinit var base: String

    @Before
    fun setUp() {
        // Kept in base so that the second test can build a package URL on the same server.
        base = server.start(0)
        KeyValueStore.getDefault().putString("JarvisDevKey", base)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // Granted on the application, so activities built later see the permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // reset is called through the type, so its state outlives a test unless it is cleared
        // here.
        VideoEditManager.reset()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike the entrance tests, done is checked before the first idle; the loop ends quietly
        // after ten seconds.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Gives the page an exact 1080 by 1920 size and a layout pass, so the grid can bind the view
     * holders that findViewHolderForAdapterPosition returns.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Collects every TextView's text depth-first, in child order; other leaf views add nothing.
     * For example, a group holding an ImageView and a TextView "x" gives ["x"].
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aTemplateTakenOnTheEntranceFillsItsFragmentsWithThePicksAndGoesOnToTheEditor() {
        // The clip is a 1024-byte file in the cache dir. Its path is set before the provider is
        // registered, so queries return it.
        ClipStore.clip = File(app.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(1024)) }.path
        Robolectric.setupContentProvider(ClipStore::class.java, "media")
        ResourceStores.videoTemplateDataStore.clear()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Routers.build("redtop://capa_entrance").open(from)
        // The entrance is built from the intent the router started from the plain launcher
        // activity.
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val templates = entrance.findViewById<View>(R.id.videoTemplatePager).parent as CapaVideoTemplateView
        idleUntil { (templates.pager.adapter?.count ?: 0) > 0 }

        // The template in front (three fragments) starts its download and opens the picker for its clips.
        templates.useButton.performClick()
        // peek leaves the intent queued, so it can be taken and asserted on the next line.
        idleUntil { shadowOf(entrance).peekNextStartedActivity() != null }
        val pick = shadowOf(entrance).nextStartedActivity
        assertEquals(SelectVideoActivity::class.java.name, pick.component!!.className)
        // The template carried in the intent is the one TemplateDownloader is asked about below.
        val template = pick.getParcelableExtra<VideoTemplate>("video_template")!!
        val picker = Robolectric.buildActivity(SelectVideoActivity::class.java, pick).setup().get()
        val page = picker.findViewById<View>(android.R.id.content)
        val grid = page.findViewById<RecyclerView>(R.id.albumMediaRV)
        // The page is laid out on every poll, since the grid's items arrive after the first
        // layout.
        idleUntil { layOut(page); (grid.adapter?.itemCount ?: 0) > 0 }
        // Position 0 is the only clip the provider offers.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With the package and music fetched from the stand-in, next step lays the pick on each fragment.
        idleUntil { TemplateDownloader.isReadyOffline(template) }
        page.findViewById<View>(R.id.nextStep).performClick()
        idleUntil { shadowOf(picker).peekNextStartedActivity() != null }

        val edit = shadowOf(picker).nextStartedActivity
        assertEquals(VideoEditActivityV3::class.java.name, edit.component!!.className)
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo!!
        assertEquals(1, video.videoTemplate!!.id)
        // One clip is picked for three fragments, so the same path is laid on each and the slice
        // list is that path three times.
        assertEquals(List(3) { ClipStore.clip }, video.sliceList.map { it.videoSource.videoPath })

        // The editor goes on to the post page with the template's id on the video.
        val editor = Robolectric.buildActivity(VideoEditActivityV3::class.java, edit).setup().get()
        // Lets the editor's posted setup work run before its next button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<View>(R.id.goNextBtn).performClick()
        assertEquals(CapaPostNoteActivityV2::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        // The template id reaches the post model as the id entry of the video's photo_album map.
        assertEquals(1, CapaSessionManager.getOrStartSession().postModel.videoInfo!!.photo_album!!["id"])
    }

    @Test
    fun theProgressPageStaysWithAnErrorWhenTheTemplatesPackageCannotBeFetched() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // One 8-second video pick, made before the package is in.
        val picks = SelectItem().apply { add(AlbumItem2().apply { path = "/sdcard/DCIM/clip.mp4"; mimeType = "video/mp4"; duration = 8_000 }) }
        // The package URL points at the StubServer under base, and duration_json lists one
        // 2-second fragment.
        CapaNavigator.openTemplateProgress(from, VideoTemplate(id = 9, source_url = "$base/res/album/9.zip", duration_json = listOf(2.0)), picks)
        shadowOf(Looper.getMainLooper()).idle()
        val progress = Robolectric.buildActivity(CapaTemplateProgressActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // The download error is reported with a toast, so the test waits for it.
        idleUntil { ShadowToast.getLatestToast() != null }
        // The error string must appear among the texts in the toast's view tree.
        assertTrue(app.getString(R.string.capa_template_download_error) in texts(ShadowToast.getLatestToast().view!!))
        assertNull(shadowOf(progress).nextStartedActivity)
        // After the failure, the page neither moves on nor closes.
        assertFalse(progress.isFinishing)
    }
}
