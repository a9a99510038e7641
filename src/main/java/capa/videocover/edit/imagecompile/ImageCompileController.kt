package capa.videocover.edit.imagecompile

import android.os.Bundle
import app.capa.cover.crop.ImageCropParam
import app.capa.cover.state.CompileReady
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.core.controller.Controller
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The cover editor's image panel: each time the crop panel shows an image, it tells the editor
 * that the cover can be made from it.
 */
class ImageCompileController : Controller<ImageCompileViewProvider, ImageCompileController, ImageCompileRouter>() {

    @Inject
    @field:Named("cropview_change_bmp")
    lateinit var cropChangeEvents: BehaviorSubject<CropViewBitmapEvent>

    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var compileUpdates: PublishSubject<ImageCompileState>

    @Inject
    lateinit var cropParams: PublishSubject<ImageCropParam>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        cropChangeEvents.subscribeObservableWithCrashAndProvider(this) { compileUpdates.onNext(CompileReady) }
    }
}
