/*
 * Builds the cover editor's crop panel from a hand-made ImageCropDependency and drives it through
 * the subjects the test keeps. ImageCompileState events go in through updates. The crop bitmap
 * comes out through the BehaviorSubject cropBitmaps, and taps come out through imageClicks. The
 * router must be built, its view added to the content root and attach called before any event is
 * pushed. An index change alone publishes no bitmap; the compiled event for that index sets the
 * image and publishes it.
 */
package app.capa.cover.crop

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.HostActivity
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.capa.cover.state.ImageCompiledEvent
import app.capa.cover.state.ImageIndexChangedEvent
import capa.session.CapaSessionManager
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.ImageClickEvent
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The cover editor's crop panel, built from its parent's streams as the image compile part hands them on.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCropControllerTest {

    class Host : HostActivity() {
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    /**
     * XYUtilsCenter is initialised with the activity's application as the host is created, before
     * any builder code runs.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get().also { XYUtilsCenter.init(it.application) }
    private val updates = PublishSubject.create<ImageCompileState>()
    /**
     * A BehaviorSubject keeps its last value, so the test can read value after the fact; it is
     * null until the panel emits.
     */
    private val cropBitmaps = BehaviorSubject.create<CropViewBitmapEvent>()
    private val imageClicks = PublishSubject.create<ImageClickEvent>()
    /**
     * Only updates, cropBitmaps and imageClicks are held by the test; the other members build a
     * new subject or model on each call, so nothing sent on them can be observed here.
     */
    private val parent = object : ImageCropBuilder.ImageCropDependency {
        override fun activity(): HostActivity = host
        override fun session() = CapaSessionManager.getOrStartSession()
        override fun initImageCropParam() = PublishSubject.create<ImageCropParam>()
        override fun cropViewChangeBmp() = cropBitmaps
        override fun imageCompileUpdateSubject() = updates
        override fun imageCropShareData() = EditorModel()
        override fun coverEditEventSource() = PublishSubject.create<CoverEditEventSource>()
        override fun clickImageObserver() = imageClicks
    }

    @Test
    fun showsEachDecodedImageAndHandsItOnAsTheCropAndReportsTapsOnIt() {
        val root = FrameLayout(host).also { host.setContentView(it) }
        val crop = ImageCropBuilder(parent).buildRouter(root)
        root.addView(crop.view)
        crop.attach(null)
        // Subscribing before the tap so the click event is recorded.
        val clicks = imageClicks.test()

        updates.onNext(ImageIndexChangedEvent(1))
        // Selecting index 1 without a compiled image hands on no crop bitmap yet.
        assertEquals(null, cropBitmaps.value)
        val bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
        updates.onNext(ImageCompiledEvent(1, bitmap, false))
        assertSame(bitmap, (crop.view.drawable as BitmapDrawable).bitmap)
        // The published event carries the index taken from the compiled event, here 1.
        assertEquals(1, cropBitmaps.value!!.index)
        assertSame(bitmap, cropBitmaps.value!!.bitmap)

        crop.view.performClick()
        ShadowLooper.idleMainLooper()
        // ImageClickEvent is used as a single value, so exactly one click must have come through.
        clicks.assertValue(ImageClickEvent)
    }
}
