package capa.videocover.edit.imagecompile

import android.os.Bundle
import app.capa.cover.crop.ImageCropParam
import app.capa.cover.state.CompileDone
import app.capa.cover.state.CompileFailed
import app.capa.cover.state.CompileReady
import app.capa.cover.state.CropViewBitmapEvent
import app.capa.cover.state.ImageCompileState
import app.core.controller.Controller
import app.share.platform.BitmapFileUtils
import capa.session.CapaSessionManager
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The cover editor's image panel. Asked to compose the cover (CompileReady), it writes the image
 * the crop panel shows as that image's result in the session's folder and answers CompileDone,
 * or CompileFailed when no image is shown or it cannot be written.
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
        compileUpdates.filter { it == CompileReady }
            .subscribeObservableWithCrashAndProvider(this) { compileUpdates.onNext(if (composeCover()) CompileDone else CompileFailed) }
    }

    private fun composeCover(): Boolean {
        val shown = cropChangeEvents.value ?: return false
        val postModel = CapaSessionManager.getOrStartSession().postModel
        val image = postModel.getNeedShowImageModeList().getOrNull(shown.index) ?: return false
        val file = File(postModel.sessionFolderPath, "cover_${shown.index}.png")
        if (!BitmapFileUtils.saveBitmap(shown.bitmap, file.path, 90)) return false
        image.photoBean.resultPath = file.path
        return true
    }
}
