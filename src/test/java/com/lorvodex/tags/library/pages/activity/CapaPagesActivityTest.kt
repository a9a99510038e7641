/*
 * Runs end-to-end tests, against a StubServer, of the tag pages reached from the video editor's
 * flag entrance. openEditorThroughTheTimeCrop walks from the post-note start through the
 * permission, album and time crop pages into VideoEditActivityV3. The second test opens the editor
 * directly with openVideoEditor. openPages taps the flag entrance until CapaPagesActivity starts,
 * and pick searches a word and taps its single result. The tests check three things: the tag added
 * to the video's pasterModelList and shown over the preview, the history kept in
 * TagsDatabaseHolder's page dao, and the empty search state. tearDown resets VideoEditManager and
 * stops the server.
 */
package com.lorvodex.tags.library.pages.activity

import account.login.api.AccountManager
import account.login.api.model.UserInfo
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.album.v2.di.AlbumPageTest
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import app.modules.tags.library.pages.view.imagetag.CapaDefaultTagView
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import app.sticker.TagPasterModel
import capa.session.CapaSessionManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeActivity
import com.lorvodex.top.application.RedTopApplication
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import com.lorvodex.tags.library.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import redtop.stub.StubServer
import tags.page.db.TagsDatabaseHolder
import tags.page.db.offMain

/**
 * The video editor's flag entrance opens the tag pages; a searched page picked there comes back as a
 * tag on the video and goes on to the post page, and into the pages' history.
 */
@RunWith(RobolectricTestRunner::class)
class CapaPagesActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started in openEditorThroughTheTimeCrop, where its start result goes into KeyValueStore, or
     * handed to openVideoEditor; stopped in tearDown.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    /** Taps the editor's flag entrance (again past its throttle) and opens the tag pages it starts, once their types are in. */
    private fun openPages(editor: VideoEditActivityV3): CapaPagesActivity {
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Taps again until an intent appears or 10 s pass; nextStartedActivity takes intents off
        // the queue, so a later test of it only sees a new start.
        while (started == null && System.currentTimeMillis() < deadline) {
            editor.findViewById<View>(R.id.flagEntranceView).performClick()
            ShadowLooper.idleMainLooper()
            // null.also sleeps 100 ms only when nothing was started, spacing the taps out.
            started = shadowOf(editor).nextStartedActivity ?: null.also { Thread.sleep(100) }
        }
        // started!! throws if no tap started the pages within the 10 s.
        val pages = Robolectric.buildActivity(CapaPagesActivity::class.java, started!!).setup().get()
        // Places, brands, users and goods: the price type is not offered.
        waitFor { pages.findViewById<LinearLayout>(R.id.seekTypeLayout).childCount == 4 }
        return pages
    }

    /** Searches [word] and picks the first page found. */
    private fun pick(pages: CapaPagesActivity, word: String) {
        pages.findViewById<EditText>(R.id.pagesSearchEdit).setText(word)
        val list = pages.findViewById<RecyclerView>(R.id.pagesSearchList)
        // Waits until the list holds exactly one page before picking.
        waitFor { list.adapter?.itemCount == 1 }
        // The list is measured and laid out at 1080x1600 by hand, so the first row has a view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Opens the editor as a user reaches it: home's post button, the permission page, the entrance's album, two videos
     * picked, next, and the time crop page's next (which then closes).
     */
    private fun openEditorThroughTheTimeCrop(): VideoEditActivityV3 {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // Fresco may be initialised only once per process, so this is skipped when an earlier test
        // has already done it.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // Registers AlbumPageTest's MediaStoreProvider under the media authority, so the album
        // reads its items from it.
        Robolectric.setupContentProvider(AlbumPageTest.MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AccountManager.setAccountInfo(UserInfo().apply { isReal = true })
        AccountManager.updateLoginStatus()
        // Starts the post-note flow with postMode 0 on the application context; the first page it
        // opens is read from the app's started activities.
        ModuleLoader.get(CapaModule::class.java).factory().startPostNote(app, Bundle().apply { putInt("postMode", 0) })
        // Each page is built from the intent the page before it started, waited for with started.
        val permission = Robolectric.buildActivity(GrantPermissionActivity::class.java, started { shadowOf(app).nextStartedActivity }).setup().get()
        val entrance = Robolectric.buildActivity(CapaEntranceActivity::class.java, started { shadowOf(permission).nextStartedActivity }).setup().get()
        entrance.findViewById<View>(R.id.tabAlbumText).performClick()
        val grid = entrance.findViewById<RecyclerView>(R.id.albumMediaRV)
        // Waits until the grid has bound a second row, then picks the first two items.
        waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        entrance.findViewById<View>(R.id.nextStep).performClick()
        val crop = Robolectric.buildActivity(CropVideoTimeActivity::class.java, started { shadowOf(entrance).nextStartedActivity }).setup()
        crop.get().findViewById<View>(R.id.videoCropNext).performClick()
        val editor = Robolectric.buildActivity(VideoEditActivityV3::class.java, started { shadowOf(crop.get()).nextStartedActivity }).setup().get()
        // Once the editor exists, the crop page is taken through pause, stop and destroy.
        crop.pause().stop().destroy()
        return editor
    }

    /**
     * Polls next until it gives an intent and keeps the first non-null one, so a later null from
     * the emptied queue cannot overwrite it.
     */
    private fun started(next: () -> Intent?): Intent {
        var intent: Intent? = null
        waitFor { intent = intent ?: next(); intent != null }
        return intent!!
    }

    @Test
    fun aSearchedPagePickedFromTheFlagEntranceIsATagOnTheVideoAndGoesOnToThePostPage() {
        val editor = openEditorThroughTheTimeCrop()
        // The editor works on the session's EditableVideo, so tags the pages add show up in this
        // object.
        val video = CapaSessionManager.getOrStartSession().postModel.editableVideo!!
        val pages = openPages(editor)

        pick(pages, "西湖")
        assertTrue(pages.isFinishing)
        val tag = video.pasterModelList.single() as TagPasterModel
        assertEquals("poi1", tag.tagBean!!.stickModelGroup.stickModelData.id)
        assertEquals("西湖", tag.tagBean!!.label)
        // The tag ends at the video's total duration.
        assertEquals(video.totalDurationMs, tag.endTime)
        // The sticker container shows it over the preview as a tag with the page's name.
        val shown = editor.findViewById<ViewGroup>(R.id.capaPasterContainer).getChildAt(0)
        val tagView = shown.findViewById<ViewGroup>(R.id.pasterTextContent).getChildAt(0)
        assertTrue(tagView is CapaDefaultTagView)
        // findViewsWithText collects every descendant whose text contains the word, so exactly one
        // view shows it.
        assertEquals(1, ArrayList<View>().also { tagView.findViewsWithText(it, "西湖", View.FIND_VIEWS_WITH_TEXT) }.size)

        editor.findViewById<View>(R.id.goNextBtn).performClick()
        // After next, the session's video still holds exactly that one tag.
        assertEquals(listOf(tag), CapaSessionManager.getOrStartSession().postModel.editableVideo!!.pasterModelList)
    }

    @Test
    fun aPickedPageLeadsTheHistoryNextTimeAndIsPickedFromThereTheDeleteButtonClearsItAWordWithNoPageShowsTheEmptyState() {
        val video = video()
        // This test skips the album path and opens the editor straight on its own video, with the
        // server.
        val editor = openVideoEditor(server, video)
        pick(openPages(editor), "茶具")
        // The pick reaches the page dao later, so the query, run through offMain, is polled until
        // its first row has pageId brand1.
        waitFor { offMain { TagsDatabaseHolder.pageItemDao.queryAllTags() }.firstOrNull()?.pageId == "brand1" }

        val pages = openPages(editor)
        val history = pages.findViewById<LinearLayout>(R.id.historyTags)
        waitFor { history.childCount > 0 }
        // The first history row's label is a different text from the word that was searched.
        assertEquals("山茶", history.getChildAt(0).findViewById<TextView>(R.id.rightText).text.toString())
        history.getChildAt(0).performClick()
        waitFor { pages.isFinishing }
        // Picking from the history adds a second tag with the same brand1 id; the first tag stays
        // on the video.
        assertEquals(listOf("brand1", "brand1"), video.pasterModelList.map { (it as TagPasterModel).tagBean!!.stickModelGroup.stickModelData.id })

        val again = openPages(editor)
        waitFor { again.findViewById<View>(R.id.historyLayout).visibility == View.VISIBLE }
        again.findViewById<View>(R.id.historyDeleteBtn).performClick()
        // The delete button hides the history at once, while the database rows are removed later
        // and polled for.
        assertEquals(View.GONE, again.findViewById<View>(R.id.historyLayout).visibility)
        waitFor { offMain { TagsDatabaseHolder.pageItemDao.queryAllTags() }.isEmpty() }

        again.findViewById<EditText>(R.id.pagesSearchEdit).setText("沙漠")
        waitFor { again.findViewById<View>(R.id.pagesSearchEmpty).visibility == View.VISIBLE }
        // A word with no matching page leaves the list adapter with no rows.
        assertEquals(0, again.findViewById<RecyclerView>(R.id.pagesSearchList).adapter!!.itemCount)
    }
}
