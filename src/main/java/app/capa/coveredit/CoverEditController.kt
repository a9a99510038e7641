/*
 * Ends the cover-edit screen: once the controller is attached, every value on the injected exit
 * stream finishes the injected host activity. All fields are lateinit and set by injection, so
 * they must be filled before onAttach runs, or reading one throws.
 */
package app.capa.coveredit

import android.os.Bundle
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.caption.model.ContainerStateEvent
import app.core.controller.Controller
import capa.session.CapaSession
import capa.videocover.edit.cover.di.CoverEditModule
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The cover editor's page: leaves the editor when one of its panels asks to exit (the page jump's
 * back button).
 */
class CoverEditController : Controller<CoverEditRouter2, CoverEditController, CoverEditRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var session: CapaSession

    @Inject
    lateinit var exitAction: PublishSubject<CoverEditModule>

    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdate: PublishSubject<ImageCompileState>

    @Inject
    @field:Named("ChangeContainerSTATE")
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The controller is passed as the provider of this subscription; the emitted
        // CoverEditModule is ignored, so the arrival of any value finishes the activity.
        exitAction.subscribeObservableWithCrashAndProvider(this) { activity.finish() }
    }
}
