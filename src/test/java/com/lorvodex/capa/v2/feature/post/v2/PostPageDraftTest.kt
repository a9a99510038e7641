/*
 * Covers post-page drafts end to end under Robolectric against a stub server. signIn prepares the
 * application with an account. idleUntil and open poll the main looper until the next activity
 * intent appears, then build that activity. keepOnBack presses back and confirms the dialog. The
 * first test keeps a video note and reopens it from the draft box, checking the restored session.
 * The second rebuilds the page while the keep dialog is up. The third walks the full photo flow
 * from home's post button twice, expecting two separate drafts.
 */
package com.lorvodex.capa.v2.feature.post.v2

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.capa.album.v2.di.AlbumPageTest
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.lib.post.draft.DraftListActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.capa.top.feat.image.post.CapaImagePostActivity
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewActivity
import com.lorvodex.top.application.RedTopApplication
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import redtop.stub.StubServer

/**
 * A note left on the post page is kept as a draft, with its video, and the draft box continues it; the next note
 * begun with home's post button is a new one, kept as a draft of its own.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageDraftTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Same setup as the other post-page tests, plus a stored account for "user1". It returns the
     * application so each test can navigate from it.
     */
    private fun signIn(): RedTopApplication {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            "{\"userid\":\"user1\",\"session\":\"session.seed-user1\",\"is_real\":true,\"has_select_interest\":true}")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        return app
    }

    /**
     * Alternates idling the main looper with 10 ms sleeps for up to 10 s, re-checking done before
     * each round. It does not fail on timeout: it simply returns, and the caller's next step sees
     * whatever state was reached.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Polls started until it returns a non-null intent (within idleUntil's 10 s), then builds and
     * sets up an activity of type T from that intent. Being reified and inline lets T be given as
     * a type argument, as in open<GrantPermissionActivity>.
     */
    private inline fun <reified T : Activity> open(crossinline started: () -> Intent?): T {
        var next: Intent? = null
        idleUntil { next = started(); next != null }
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** Keeps the post page's note on back; the keep dialog. */
    private fun keepOnBack(page: Activity) {
        // The back press only asks; the idle lets the keep dialog appear before the latest dialog
        // is cast to an AlertDialog.
        page.findViewById<View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the positive button posted, so the page has finished, or is finishing, by the
        // time the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVideoNoteLeftOnThePostPageIsKeptAndContinuedFromTheDraftBox() {
        val app = signIn()
        val session = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            // Gives the session a video with a cover path and width. The draft restored later must
            // carry all three values: path, cover and 720.
            postModel.videoInfo = CapaVideoModel("/sdcard/lake.mp4").apply { videoCoverPath = "/sdcard/lake.jpg"; videoWidth = 720 }
        }

        CapaNavigator.openPostNote(app)
        val page = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<android.widget.EditText>(R.id.postTitle).setText("Lake walk")
        keepOnBack(page)
        assertTrue(page.isFinishing)
        // A draftId above zero shows the keep step saved the session as a draft.
        assertTrue(session.draftId > 0)

        val box = Robolectric.buildActivity(DraftListActivity::class.java).setup().get()
        // Position 0 is the only draft this test creates, so its card carries the title typed
        // above.
        val card = box.findViewById<RecyclerView>(R.id.draftListView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lake walk", card.findViewById<TextView>(R.id.tv_title).text.toString())
        card.performClick()
        // A video draft of an older version is saved again first, behind a notice.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { notice ->
            val buttons = ArrayList<android.view.View>()
            notice.window!!.decorView.findViewsWithText(buttons, box.getString(R.string.capa_common_i_know), android.view.View.FIND_VIEWS_WITH_TEXT)
            buttons.single().performClick()
        }
        // Opening the card must start the post page again, read from the intent the draft box
        // started.
        assertEquals(CapaPostNoteActivityV2::class.java.name, shadowOf(box).nextStartedActivity.component!!.className)
        // The continued note is whatever session the draft box made current. Its fields are
        // compared with the ones set before keeping.
        val continued = CapaSessionManager.getCurrentSession()!!
        assertEquals("Lake walk", continued.noteTitle)
        assertEquals("/sdcard/lake.mp4", continued.postModel.videoInfo!!.videoPath)
        assertEquals("/sdcard/lake.jpg", continued.postModel.videoInfo!!.videoCoverPath)
        assertEquals(720, continued.postModel.videoInfo!!.videoWidth)
        // Its video is the session's video in edit too, one clip with its cover, so the cover page opens on it.
        assertEquals(listOf("/sdcard/lake.mp4" to "/sdcard/lake.jpg"),
            continued.postModel.editableVideo!!.sliceList.map { it.videoSource.videoPath to it.videoCoverPath })
    }

    @Test
    fun theKeepDialogRebuiltByARotationLeavesThePageFreeToAskAgain() {
        val app = signIn()
        CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_VIDEO).apply {
            postModel.videoInfo = CapaVideoModel("/sdcard/lake.mp4").apply { videoCoverPath = "/sdcard/lake.jpg" }
        }
        CapaNavigator.openPostNote(app)
        val controller = Robolectric.buildActivity(CapaPostNoteActivityV2::class.java, shadowOf(app).nextStartedActivity).setup()
        controller.get().findViewById<View>(R.id.back).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate rebuilds the page while its keep dialog is up; the rebuilt page is the one used
        // from here on.
        val page = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // After the rebuild no dialog is showing, so the following back press on the new page has
        // to raise a fresh keep dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        keepOnBack(page)
        assertTrue(page.isFinishing)
    }

    /**
     * A photo note begun with home's post button (the permission screen, the entrance's album, the preview, the image
     * post page) and kept on its post page under [title].
     */
    private fun keepPhotoNoteFromThePostButton(app: RedTopApplication, title: String) {
        // Starts a note the way home's post button does, through the module's factory, with source
        // "home_bar" and postMode 0. Every later screen is reached from the intent its predecessor
        // started.
        ModuleLoader.get(CapaModule::class.java).factory().startPostNote(app, Bundle().apply { putString("source", "home_bar"); putInt("postMode", 0) })
        val permission = open<GrantPermissionActivity> { shadowOf(app).nextStartedActivity }
        val entrance = open<CapaEntranceActivity> { shadowOf(permission).nextStartedActivity }
        entrance.findViewById<View>(R.id.tabAlbumText).performClick()
        val grid = entrance.findViewById<RecyclerView>(R.id.albumMediaRV)
        // The album grid must first show two items. After the photo filter below, it must show
        // exactly one item, bound at position 0, before it can be clicked.
        idleUntil { grid.adapter?.itemCount == 2 }
        entrance.findViewById<View>(R.id.photo).performClick()
        idleUntil { grid.adapter?.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        entrance.findViewById<View>(R.id.nextStep).performClick()
        val preview = open<CapaImagePostPreviewActivity> { shadowOf(entrance).nextStartedActivity }
        preview.findViewById<View>(R.id.nextStep).performClick()
        val imagePost = open<CapaImagePostActivity> { shadowOf(preview).nextStartedActivity }
        imagePost.findViewById<View>(R.id.postRightNow).performClick()
        val page = open<CapaPostNoteActivityV2> { shadowOf(imagePost).nextStartedActivity }
        page.findViewById<EditText>(R.id.postTitle).setText(title)
        keepOnBack(page)
    }

    @Test
    fun twoNotesBegunWithThePostButtonAndKeptAreTwoDrafts() {
        val app = signIn()
        // Fresco is initialised only when no earlier test in the process has done so.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // Registers the album test's provider under the "media" authority, the one MediaStore
        // queries use, so the entrance's album reads its items.
        Robolectric.setupContentProvider(AlbumPageTest.MediaStoreProvider::class.java, "media")
        // The grant lets the flow pass the permission screen without a real prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Both notes go through the same flow. A second draft, rather than the first one updated,
        // shows the first session ended when it was kept.
        keepPhotoNoteFromThePostButton(app, "Shells")
        // The kept note's session ended with it: the next note is a new one, not the kept draft again.
        keepPhotoNoteFromThePostButton(app, "Dunes")

        val box = Robolectric.buildActivity(DraftListActivity::class.java).setup().get()
        val cards = box.findViewById<RecyclerView>(R.id.draftListView)
        // Card order is not asserted: the titles are sorted, so "Shells" and "Dunes" compare as
        // ["Dunes", "Shells"] whichever order the box lists them in.
        assertEquals(listOf("Dunes", "Shells"), (0 until cards.adapter!!.itemCount).map {
            cards.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }.sorted())
    }
}
