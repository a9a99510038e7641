/*
 * Crop panel controller that, once attached, listens for decoded cover images and for taps on its
 * root view. Each ImageCompiledEvent is drawn into the root view and then re-sent with the same
 * index and bitmap on the cropview_change_bmp subject. Each throttled tap is forwarded as an
 * ImageClickEvent. The injected fields must be set before onAttach, since lateinit properties
 * throw when read unset.
 */
package app.capa.cover.crop

import android.os.Bundle
import app.base.HostActivity
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.capa.cover.state.ImageCompiledEvent
import app.core.controller.Controller
import capa.session.CapaSession
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.ImageClickEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks

/**
 * The crop panel: shows each image the image strip decodes and hands it on as the crop's bitmap;
 * a tap on it is a tap on the cover's image.
 */
class ImageCropController : Controller<ImageCropViewHolder, ImageCropController, ImageCropRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var session: CapaSession

    @Inject
    lateinit var guideActionSubject: PublishSubject<CoverEditEventSource>

    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdateSubject: PublishSubject<ImageCompileState>

    @Inject
    lateinit var imageCropShareData: EditorModel

    @Inject
    lateinit var initImageCropParam: PublishSubject<ImageCropParam>

    /**
     * A BehaviorSubject, so a panel that subscribes later still gets the latest bitmap.
     */
    @Inject
    @field:Named("cropview_change_bmp")
    lateinit var cropViewChangeBmp: BehaviorSubject<CropViewBitmapEvent>

    @Inject
    lateinit var clickImageObserver: PublishSubject<ImageClickEvent>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // ofType lets only ImageCompiledEvent through; ImageIndexChangedEvent and other states on
        // this stream are ignored here.
        imageCompileUpdateSubject.ofType(ImageCompiledEvent::class.java)
            .subscribeObservableWithCrashAndProvider(this) {
                presenter.rootView.setImageBitmap(it.bitmap)
                // Sent after the view is updated, so listeners hear of a bitmap already on screen.
                cropViewChangeBmp.onNext(CropViewBitmapEvent(it.index, it.bitmap))
            }
        presenter.rootView.throttleClicks()
            .subscribeObservableWithCrashAndProvider(this) { clickImageObserver.onNext(ImageClickEvent) }
    }
}
