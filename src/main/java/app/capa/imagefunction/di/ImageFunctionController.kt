package app.capa.imagefunction.di

import android.app.Activity
import android.os.Bundle
import app.base.HostActivity
import app.capa.cover.state.CompileDone
import app.capa.cover.state.CompileReady
import app.capa.cover.state.ImageCompileState
import app.core.controller.Controller
import capa.session.CapaSession
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The cover editor's function panel: "save cover" asks the image compile panel to compose the
 * cover (CompileReady on the shared stream); once it is composed (CompileDone) the page closes OK.
 */
class ImageFunctionController : Controller<SaveCoverPresenter, ImageFunctionController, ImageFunctionLinker>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var session: CapaSession

    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdate: PublishSubject<ImageCompileState>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.getSaveCoverClicks().subscribeObservableWithProvider(this, {
            imageCompileUpdate.onNext(CompileReady)
        }, Throwable::printStackTrace)
        imageCompileUpdate.filter { it == CompileDone }.subscribeObservableWithProvider(this, {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }, Throwable::printStackTrace)
    }
}
