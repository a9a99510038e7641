/*
 * Opens the video editor under Robolectric and checks the one-key style panel against a stub
 * server. openStyles does the server, device-id and privacy setup, starts the editor from a blank
 * activity through CapaNavigator, taps the style entry and waits for three rows. row lays the list
 * out so that a row's view exists to click. A tapped style must be fetched, land on the video's
 * oneKeyGenerate and set the canvas ratio. Save keeps the style and hides the panel; cancel clears
 * both the style and the paint bean.
 */
package capa.onekeystyle.di

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.VideoEditManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleView
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File

/** In the video editor, the style entrance lists the server's styles; a tapped style is fetched and put on the video. */
@RunWith(RobolectricTestRunner::class)
class VideoEditStyleTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val server = StubServer()

    @After
    fun tearDown() {
        VideoEditManager.reset()
        server.stop()
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper each time, then asserts the
     * condition once more so that a timeout fails the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Opens the editor on [video] and taps the style entry of its entrance bar: the server's three styles show. */
    private fun openStyles(video: EditableVideo): RecyclerView {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The editor is not built directly. A plain Activity calls openVideoEdit, and the intent
        // it started, read through Robolectric's shadow, builds the editor so that it gets
        // whatever the navigator put in that intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CapaNavigator.openVideoEdit(from, video)
        val editor = Robolectric.buildActivity(VideoEditActivityV3::class.java, shadowOf(from).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        editor.findViewById<View>(R.id.styleEntranceView).performClick()
        ShadowLooper.idleMainLooper()
        val list = editor.findViewById<RecyclerView>(R.id.styleListView)
        waitFor { list.adapter?.itemCount == 3 }
        return list
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Measured and laid out by hand because nothing draws the window; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 240)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun video() = EditableVideo("album").apply {
        sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 3_000, validStartTime = 0, validEndTime = 5_000)))
    }

    @Test
    fun aSavedStyleIsFetchedAndPutOnTheVideo() {
        val video = video()
        val list = openStyles(video)

        row(list, 1).performClick()
        waitFor { video.oneKeyGenerate?.styleModel()?.id == "film" }
        val style = video.oneKeyGenerate!!.styleModel()!!
        assertTrue(File(style.resourceLocalPath!!, "style.json").exists())
        // A style lays the video on its own canvas ratio (9:16).
        assertEquals(5, video.paintBean!!.ratio)

        // Walks up the parents from the list to the StyleView that holds it, so saveTv is looked
        // up inside that panel. first throws if no such parent exists.
        val panel = generateSequence(list as View) { it.parent as? View }.first { it is StyleView }
        panel.findViewById<View>(R.id.saveTv).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, panel.visibility)
        assertEquals("film", video.oneKeyGenerate!!.styleModel()!!.id)
    }

    @Test
    fun cancelTakesThePickedStyleOffAgain() {
        val video = video()
        val list = openStyles(video)
        row(list, 0).performClick()
        waitFor { video.oneKeyGenerate?.styleModel()?.id == "warm" }

        // cancelTv is looked up from the root view, so the first view in the tree with that id is
        // the one tapped.
        list.rootView.findViewById<View>(R.id.cancelTv).performClick()
        ShadowLooper.idleMainLooper()

        // Cancel removes both things the pick set: the style model and the paint bean.
        assertNull(video.oneKeyGenerate!!.styleModel())
        assertNull(video.paintBean)
    }
}
