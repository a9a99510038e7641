/*
 * Builds the image compile router from ImageCompileBuilder with hand-made dependencies and a bare
 * host activity. The test keeps three subjects to drive it: updates for compile states, stickers
 * for the events the panel sends out, and addedTexts for text added elsewhere. Every other
 * dependency returns a fresh subject or a new EditorModel on each call. Each test adds the
 * router's view to a FrameLayout content view before calling attach. The checks cover failed cover
 * requests, the top and bottom text buttons, and the render container.
 */
package capa.videocover.edit.imagecompile

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.HostActivity
import app.capa.cover.crop.EditorModel
import app.capa.cover.crop.ImageCropParam
import app.capa.cover.state.CompileFailed
import app.capa.cover.state.CompileReady
import app.capa.cover.state.ImageCompileState
import app.capa.cover.state.ImageCompiledEvent
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import capa.session.CapaSessionManager
import capa.videocover.edit.cover.di.CoverEditEventSource
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The cover editor's image panel with its crop and float panels, built from the editor's streams.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCompileRouterTest {

    /**
     * Supplies no component view of its own, so each test sets the content view itself.
     */
    class Host : HostActivity() {
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    /**
     * Built per test instance, and XYUtilsCenter is initialised with its application before the
     * router uses it.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get().also { XYUtilsCenter.init(it.application) }
    private val updates = PublishSubject.create<ImageCompileState>()
    private val stickers = PublishSubject.create<AddStickerEvent>()
    private val addedTexts = PublishSubject.create<AddedTextEvent>()
    private val parent = object : ImageCompileBuilder.ImageCompileDependencies {
        override fun activity(): HostActivity = host
        override fun session() = CapaSessionManager.getOrStartSession()
        // A new subject on each call, so the test holds no reference and sees nothing the router
        // sends into it.
        override fun stateEvents() = PublishSubject.create<CoverEditEventSource>()
        // previewEvents returns the stickers subject, so the text button's event can be read back
        // from it.
        override fun previewEvents() = stickers
        override fun changeContainerState() = BehaviorSubject.create<ContainerStateEvent>()
        override fun filterEvents() = BehaviorSubject.create<CaptionListenerMarkerX>()
        override fun stickerEvents() = PublishSubject.create<CaptionListenerMarkerZ>()
        override fun imageCompileUpdate() = updates
        // cropEvents returns addedTexts, through which the test pushes an added text.
        override fun cropEvents() = addedTexts
        override fun uploadEvents() = BehaviorSubject.create<FloatViewClickedEvent>()
        override fun toolbarEvents() = PublishSubject.create<ImageCropParam>()
        override fun editorModel() = EditorModel()
    }

    @Test
    fun noCoverWithoutAShownImageOfTheNoteAndTheTextButtonsPutATextOnIt() {
        val root = FrameLayout(host).also { host.setContentView(it) }
        val router = ImageCompileBuilder(parent).buildRouter(root)
        root.addView(router.view)
        router.attach(null)
        // Subscribed after attach, so states sees only what is pushed from here on, including the
        // CompileFailed values the router sends back on the same subject.
        val states = updates.test()
        val added = stickers.test()

        // Asked for the cover before any image is shown, or for an image the note does not hold.
        updates.onNext(CompileReady)
        updates.onNext(ImageCompiledEvent(5, Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), true))
        updates.onNext(CompileReady)
        // Of the three pushes, the two CompileReady requests each lead to a CompileFailed; the
        // ImageCompiledEvent at index 5 does not make an image count as shown.
        assertEquals(2, states.values().count { it == CompileFailed })

        val top = router.view.findViewById<View>(R.id.putTopText)
        val bottom = router.view.findViewById<View>(R.id.putBottomText)
        // At first only the top text button is shown. Tapping it sends one AddStickerEvent with a
        // new text model at the top position, selected for input and not to be uploaded.
        assertTrue(top.isShown)
        assertFalse(bottom.isShown)
        top.performClick()
        ShadowLooper.idleMainLooper()
        val event = added.values().single()
        assertFalse((event.model as CapaVideoTextModel).isBottomPosition)
        assertTrue(event.isNew && event.selectForInput && !event.needUpload)

        addedTexts.onNext(AddedTextEvent())
        // Once a text has come in through addedTexts, the top button is hidden.
        assertFalse(top.isShown)
    }

    @Test
    fun theRenderViewIsShownInItsContainer() {
        val root = FrameLayout(host).also { host.setContentView(it) }
        val router = ImageCompileBuilder(parent).buildRouter(root)
        root.addView(router.view)
        router.attach(null)
        // attach puts exactly one render view into root_render.
        assertEquals(1, router.view.findViewById<FrameLayout>(R.id.root_render).childCount)
    }
}
