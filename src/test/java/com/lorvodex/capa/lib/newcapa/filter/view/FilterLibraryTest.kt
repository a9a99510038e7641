/*
 * Runs the whole filter flow in the app against a local StubServer. start() signs in and records
 * privacy consent, openPanel() opens the video editor on a one-slice video and waits for its
 * filter list, and openLibrary() taps the list's last cell to launch CapaFilterLibActivity for a
 * result. The panel's waits expect three cells (two filters and the trailing cell) and the
 * library's waits expect two cards. Collecting a filter adds a fourth panel cell at the front.
 * Loading and collecting finish asynchronously, so every check polls through waitFor, and tearDown
 * resets VideoEditManager and stops the server.
 */
package com.lorvodex.capa.lib.newcapa.filter.view

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.VideoEditManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.filter.bean.FilterEntity
import capa.filter.helper.STFilterHelper
import capa.state.api.ApiConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import redtop.stub.StubServer
import java.time.Duration

/**
 * The video editor's filter panel ends with "find more", which opens the filter library: the server's
 * filters, each to collect or use; the collected ones come first back in the panel, where a long press
 * offers to uncollect one.
 */
@RunWith(RobolectricTestRunner::class)
class FilterLibraryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One server per test instance: start() starts it, tearDown stops it, and the offline test
     * stops it early.
     */
    private val server = StubServer()
    private lateinit var editor: VideoEditActivityV3
    /**
     * lazy because the TemporaryFolder rule only creates its folder when the test runs, so calling
     * newFile while the instance is being built would fail.
     */
    private val video by lazy {
        EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
        }
    }

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    /**
     * Polls for up to ten seconds, running main-looper work between 20 ms sleeps so both
     * background results and posted UI work can land; the final assert turns a timeout into a
     * failure instead of a silent return.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * findViewHolderForAdapterPosition only finds holders that have been laid out, so measuring
     * and laying out at a fixed 1080 by 1920 creates them.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Every item is cast to FilterEntity, so the trailing cell must be a FilterEntity too, with
     * its label in cn_name.
     */
    private fun RecyclerView.names() = (adapter as MultiTypeAdapter).items.map { (it as FilterEntity).cn_name }

    /** Starts the app against the stand-in, signed in as the seed account. */
    private fun start() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The value server.start(0) returns goes under a key in the default store, and an account
        // JSON for user1 goes under the account key, so the app starts signed in.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        KeyValueStore.getDefault().putString("account_manager_account_info_key",
            """{"userid":"user1","session":"session.seed-user1","nickname":"Lin","is_real":true}""")
        // The device id is fixed and consent is recorded before onPrivacyAgreed is called.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
    }

    /** Opens the editor's filter panel and waits for its list. */
    private fun openPanel(): RecyclerView {
        start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CapaNavigator.openVideoEdit(from, video)
        // The editor is built from the intent openVideoEdit recorded on the host, not launched for
        // real.
        editor = Robolectric.buildActivity(VideoEditActivityV3::class.java, shadowOf(from).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        editor.findViewById<View>(R.id.filterEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val list = editor.findViewById<RecyclerView>(R.id.filterListView)
        // Three cells means the two filters from the server plus the trailing cell.
        waitFor { list.adapter?.itemCount == 3 }
        return list
    }

    /** Taps the panel's last cell, "find more", and opens the library it starts; waits for its cards. */
    private fun openLibrary(panel: RecyclerView): CapaFilterLibActivity {
        // The third name is the trailing cell's label, placed after the server's filters.
        assertEquals(listOf("Warm", "Mono", "发现更多"), panel.names())
        // Position 2 is the trailing cell, and tapping it makes the editor start the library for a
        // result.
        panel.laidOut().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(CapaFilterLibActivity::class.java.name, started.intent.component!!.className)
        val library = Robolectric.buildActivity(CapaFilterLibActivity::class.java, started.intent).setup().get()
        val cards = library.findViewById<RecyclerView>(R.id.filterLibList)
        // One card per filter the server returned.
        waitFor { cards.adapter?.itemCount == 2 }
        cards.laidOut()
        return library
    }

    private fun card(library: CapaFilterLibActivity, position: Int): View =
        library.findViewById<RecyclerView>(R.id.filterLibList).laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Asks the filter service directly and blocks on its first answer, so the collected state is
     * read from the server rather than from the UI.
     */
    private fun collected(filterId: String) = ApiConfig.getFilterService().userCreatorFilter(filterId).blockingFirst().isCollected

    @Test
    fun theFilterLibraryLinkOpensTheLibraryWithTheServersFilters() {
        start()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Routers.build("xhsdiscover://post_filter").open(from)
        val library = Robolectric.buildActivity(CapaFilterLibActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { library.findViewById<RecyclerView>(R.id.filterLibList).adapter?.itemCount == 2 }
        // The first card shows the filter's name and its creator's user name.
        assertEquals(listOf("Warm", "Lin"), listOf(R.id.tvFilterName, R.id.tvUserName).map { card(library, 0).findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aFilterUsedInTheLibraryGoesOnTheVideo() {
        val library = openLibrary(openPanel())
        assertEquals("Mono", card(library, 1).findViewById<TextView>(R.id.tvFilterName).text.toString())

        // Using a card finishes the library with RESULT_OK, and the filter then reaches the video,
        // so the video's filter id is polled instead of read at once.
        card(library, 1).findViewById<View>(R.id.btnUseFilter).performClick()
        waitFor { library.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(library).resultCode)
        waitFor { video.filter?.filterId == "f_mono" }
    }

    @Test
    fun aFilterCollectedInTheLibraryComesFirstInThePanelWhereALongPressUncollectsIt() {
        val panel = openPanel()
        val library = openLibrary(panel)

        // Collecting Mono selects its icon, records it on the server and moves it to the front of
        // the panel, which then has four cells.
        card(library, 1).findViewById<View>(R.id.ivCollect).performClick()
        waitFor { card(library, 1).findViewById<View>(R.id.ivCollect).isSelected }
        assertTrue(collected("f_mono"))
        waitFor { panel.names().first() == "Mono" && panel.adapter!!.itemCount == 4 }

        // The collect tip: a long press on the collected filter offers to uncollect it.
        panel.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The tip shows once its show animation's delay has passed.
        var tip: PopupWindow? = null
        // Each poll moves the looper clock 50 ms so the delayed tip can show, and tip keeps the
        // first showing popup so later polls cannot replace it.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            tip = tip ?: shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            tip != null
        }
        // Clicking the tip uncollects the filter: the panel returns to its three cells and the
        // server reports it as not collected.
        tip!!.contentView.performClick()
        waitFor { panel.names() == listOf("Warm", "Mono", "发现更多") }
        assertFalse(collected("f_mono"))
    }

    @Test
    fun aFilterUncollectedInTheLibraryLeavesTheCollectedList() {
        val library = openLibrary(openPanel())
        val collect = { card(library, 1).findViewById<View>(R.id.ivCollect) }
        collect().performClick()
        waitFor { collect().isSelected }
        // Collecting also adds the id to STFilterHelper's local list, and uncollecting takes it
        // out again.
        assertTrue("f_mono" in STFilterHelper.getCollectFilterList())

        collect().performClick()
        waitFor { !collect().isSelected }
        assertFalse(collected("f_mono"))
        assertFalse("f_mono" in STFilterHelper.getCollectFilterList())
    }

    @Test
    fun aCollectThatCannotReachTheServerLeavesTheFilterUncollected() {
        val library = openLibrary(openPanel())
        // With the server stopped, the collect request cannot succeed.
        server.stop()

        card(library, 0).findViewById<View>(R.id.ivCollect).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        // The failure shows the capa_collect_fail text as a toast and leaves the collect icon
        // unselected.
        assertEquals(library.getString(R.string.capa_collect_fail), (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(card(library, 0).findViewById<View>(R.id.ivCollect).isSelected)
    }
}
