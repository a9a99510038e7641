/*
 * Drives the video editor's background-music panel under Robolectric against a StubServer. Each
 * test builds a one-clip EditableVideo and opens the editor with the shared server. It then taps
 * the music entrance and waits on the music list, the category tabs or the error text. The editor
 * must be open before tapMusicEntrance, and row lays the list out before it asks for a view
 * holder. The failure tests stop the server partway through, and tearDown resets VideoEditManager
 * and stops the server after every test.
 */
package app.capa.bgm.injection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bgm.MusicBean
import app.capa.videoedit.VideoEditManager
import app.capa.videoedit.openVideoEditor
import app.capa.videoedit.waitFor
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import redtop.stub.StubServer

/** In the video editor, the music entrance opens the server's recommended music; a tap puts the music on the video. */
@RunWith(RobolectricTestRunner::class)
class VideoEditMusicTest {

    /**
     * A fresh temporary folder per test holds the clip files, so file names like a.mp4 never clash
     * between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * One stub server per test instance; stopping it makes later requests fail, which the error
     * tests rely on.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    private fun openEditor(video: EditableVideo) = openVideoEditor(server, video)

    /** Taps the music entry of the editor's entrance bar. */
    private fun tapMusicEntrance(editor: VideoEditActivityV3) {
        editor.findViewById<View>(R.id.musicEntranceView).performClick()
        // The click only queues work on the main looper; idling runs it so the panel's views exist
        // when the caller looks for them.
        ShadowLooper.idleMainLooper()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds view holders only during measure and layout, so without this pass
        // findViewHolderForAdapterPosition returns null and the !! throws; 1080 by 240 must be big
        // enough to bind the asked position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 240)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The category lists ask only when the device is online. */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the online check that gates the
        // category lists passes; tests that need tabs call this before opening the editor.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private fun video() = EditableVideo("album").apply {
        // The clip keeps 1000 to 3000 ms of a source valid from 0 to 5000 ms; the file itself is
        // empty.
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aTappedMusicIsDownloadedAndPutOnTheVideo() {
        val video = video()
        val editor = openEditor(video)

        tapMusicEntrance(editor)
        val list = editor.findViewById<RecyclerView>(R.id.bgmRecyclerView)
        // The list fills asynchronously; three items are the "No music" row at position 0 plus two
        // pieces of music.
        waitFor { list.adapter?.itemCount == 3 }
        assertEquals("No music", row(list, 0).findViewById<TextView>(R.id.cancelBgmName).text.toString())

        // Download and selection of the tapped music finish off the main thread, so the test waits
        // on musicId instead of asserting at once.
        row(list, 2).performClick()
        waitFor { video.backgroundMusic?.musicId == "m102" }
        assertEquals("Paper Boats on the River", video.backgroundMusic!!.name)
        // A non-empty local file shows the music was fetched, not just named.
        assertTrue(File(video.backgroundMusic!!.filePath!!).length() > 0)

        // The entry without music takes it off again.
        row(list, 0).performClick()
        ShadowLooper.idleMainLooper()
        // Untapping keeps the backgroundMusic object and only clears its selectMusic flag.
        assertFalse(video.backgroundMusic!!.selectMusic)
    }

    @Test
    fun aCategoryTabListsThatCategorysMusic() {
        online()
        val video = video()
        val editor = openEditor(video)

        tapMusicEntrance(editor)
        val tabs = editor.findViewById<LinearLayout>(R.id.bgmCategoryTabs)
        val list = editor.findViewById<RecyclerView>(R.id.bgmRecyclerView)
        // The tabs and the first list load separately, so both are awaited before any tab is
        // tapped.
        waitFor { tabs.childCount == 3 }
        waitFor { list.adapter?.itemCount == 3 }
        assertEquals("Travel", (tabs.getChildAt(2) as TextView).text.toString())
        // drop(1) skips the "No music" entry so only MusicBean items are mapped; the lambda
        // re-reads the adapter on every call, which waitFor needs.
        val names = { (list.adapter as MultiTypeAdapter).items.drop(1).map { (it as MusicBean).name } }

        tabs.getChildAt(1).performClick()
        waitFor { names() == listOf("Morning Walk") }
        tabs.getChildAt(2).performClick()
        waitFor { names() == listOf("Paper Boats on the River", "Slow Tide") }
        assertTrue(tabs.getChildAt(2).isSelected)

        // With the Travel tab showing, row 2 is the second piece of that category's list.
        row(list, 2).performClick()
        waitFor { video.backgroundMusic?.musicId == "m103" }
    }

    @Test
    fun theListSaysSoWhenTheServerCannotBeReached() {
        val editor = openEditor(video())
        // Stopping the server after the editor opens but before the tap makes the music request
        // fail.
        server.stop()

        tapMusicEntrance(editor)
        waitFor { editor.findViewById<View>(R.id.bgmErrorText).visibility == View.VISIBLE }
        assertEquals(View.GONE, editor.findViewById<View>(R.id.bgmRecyclerView).visibility)
    }

    @Test
    fun aCategoryThatCannotBeLoadedSaysSo() {
        online()
        val editor = openEditor(video())
        tapMusicEntrance(editor)
        val tabs = editor.findViewById<LinearLayout>(R.id.bgmCategoryTabs)
        waitFor { tabs.childCount == 3 }
        waitFor { editor.findViewById<RecyclerView>(R.id.bgmRecyclerView).adapter?.itemCount == 3 }
        // The server is stopped only after the first list and tabs have loaded, so only the
        // category request fails.
        server.stop()

        tabs.getChildAt(2).performClick()

        waitFor { editor.findViewById<View>(R.id.bgmErrorText).visibility == View.VISIBLE }
        assertEquals(View.GONE, editor.findViewById<View>(R.id.bgmRecyclerView).visibility)
    }
}
