/*
 * Builds the cover editor's bottom panel from one Dependency object and tests its text style list
 * and its save button. Text style traffic flows through the shared textStyle subject, and compile
 * requests and results flow through compile. panel() must run before anything is read, and
 * loadedStyles waits up to ten seconds for the asynchronous style load. Selecting a style emits
 * one StyleSelectedEvent, and tapping the selected style again emits none. A style whose font file
 * is missing is fetched first, and a failed fetch selects nothing.
 */
package app.capa.imagefunction.di

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.capa.cover.state.CompileDone
import app.capa.cover.state.CompileReady
import app.capa.cover.state.ImageCompileState
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.StylePositionEvent
import app.caption.model.StyleSelectedEvent
import capa.cover.edit.textstyle.view.TextStyleAdapterV2
import capa.session.CapaSession
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.FontStyleBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStyleBeanV2
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.top.ui.widgets.SaveProgressView
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The cover editor's bottom panel, built from one parent as the cover editor's component is.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageFunctionPanelTest {

    class Host : HostActivity() {
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    /**
     * XYUtilsCenter is initialised as the host is built, before any panel code needs it.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
        .also { XYUtilsCenter.init(RuntimeEnvironment.getApplication()) }
    private val compile = PublishSubject.create<ImageCompileState>()
    private val textStyle = PublishSubject.create<CaptionListenerMarkerZ>()
    /**
     * saveProgressView builds a new view on every call; the two subjects are shared, so the test
     * can both feed and watch them.
     */
    private val parent = object : ImageFunctionBuilder.Dependency {
        override fun saveProgressView() = SaveProgressView(host)
        override fun imageCompileUpdate() = compile
        override fun activity(): HostActivity = host
        override fun captionListenerMarkerUpdate() = textStyle
        override fun session(): CapaSession = CapaSessionManager.getOrStartSession()
    }

    private fun panel(): View {
        val root = FrameLayout(host).also { host.setContentView(it) }
        // The controller's view must be added to the root and attach called before the panel
        // reacts to clicks or events.
        val linker = ImageFunctionBuilder(parent).buildController(root)
        root.addView(linker.view)
        linker.attach(null)
        return linker.view
    }

    // The style server is not reachable here, so the list falls back to the bundled styles.
    private fun loadedStyles(): RecyclerView {
        val styles = panel().findViewById<RecyclerView>(R.id.textStyleList)
        val deadline = System.currentTimeMillis() + 10_000
        // The styles load off the main thread, so the loop idles the looper and sleeps in turns;
        // it gives up after ten seconds and returns the list even if it is still empty.
        while ((styles.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return styles
    }

    private fun RecyclerView.layOut() {
        // Exact specs of 1080 by 200 so all three style items are laid out as children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 200)
    }

    @Test
    fun stylesLoadATapSelectsOnceAndAPositionEventFallsBackToTheStyleId() {
        val styles = loadedStyles()
        // ofType keeps only selection events, not the position events the test sends on the same
        // subject.
        val selected = textStyle.ofType(StyleSelectedEvent::class.java).test()
        assertEquals(3, styles.adapter!!.itemCount)

        styles.layOut()
        styles.getChildAt(1).performClick()
        // A second tap on the already selected style must emit nothing.
        styles.getChildAt(1).performClick()
        assertEquals(listOf("outline"), selected.values().map { it.textStyle.id })
        styles.layOut()
        assertTrue(styles.getChildAt(1).isSelected)

        // Position 9 is past the three items, so the panel selects by styleId instead, which is
        // item 2.
        textStyle.onNext(StylePositionEvent(position = 9, styleId = "shadow"))
        ShadowLooper.idleMainLooper()
        styles.layOut()
        assertTrue(styles.getChildAt(2).isSelected)
        styles.getChildAt(2).performClick()
        // Item 2 is already selected by the position event, so tapping it adds no event and the
        // count stays 1.
        assertEquals(1, selected.valueCount())
    }

    @Test
    fun aStyleWhoseFontIsNotOnDiskIsDownloadedFirstAndAFailedDownloadSelectsNothing() {
        val styles = loadedStyles()
        val selected = textStyle.ofType(StyleSelectedEvent::class.java).test()
        // A real temporary file makes the "fetched" style's font downloadable; the "missing" style
        // points at a path that does not exist.
        val font = File.createTempFile("font", ".ttf")
        val adapter = styles.adapter as TextStyleAdapterV2
        adapter.replaceData(listOf(
            TextStyleBeanV2(id = "missing", fontBean = FontStyleBean(url = font.path + ".gone")),
            TextStyleBeanV2(id = "fetched", fontBean = FontStyleBean(url = font.path))))
        adapter.notifyDataSetChanged()
        styles.layOut()

        // Both taps come before the wait, so the failed download must not select its style in the
        // meantime.
        styles.getChildAt(0).performClick()
        styles.getChildAt(1).performClick()
        val deadline = System.currentTimeMillis() + 5_000
        while (selected.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("fetched"), selected.values().map { it.textStyle.id })
        // After the download the style reports the fetched file's path as its local font.
        assertEquals(font.path, adapter.data[1].getLocalPath())
    }

    @Test
    fun saveAsksForTheCompileAndTheComposedCoverClosesThePageOk() {
        // Subscribing before the click captures the CompileReady request the panel sends.
        val requests = compile.test()
        panel().findViewById<View>(R.id.btnSaveCover).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<ImageCompileState>(CompileReady), requests.values())

        // Feeding CompileDone back on the same subject finishes the page with RESULT_OK.
        compile.onNext(CompileDone)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertTrue(host.isFinishing)
    }
}
