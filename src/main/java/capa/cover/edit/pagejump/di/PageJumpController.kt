package capa.cover.edit.pagejump.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.CoverEditModule
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * Relays the page's back and guide clicks as events on the injected subjects; it holds no state of
 * its own.
 */
class PageJumpController:
        Controller<PageJumpPresenter, PageJumpController, PageJumpLinker>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var exitAction: PublishSubject<CoverEditModule>

    @Inject
    lateinit var guideAction: PublishSubject<CoverEditEventSource>

    // Forwards the back and guide button clicks to the injected subjects
    private fun bindActions() {
        presenter.backClicks()
                .subscribeObservableWithCrashAndProvider(this) {
                    // Each back click emits a new CoverEditModule, so listeners see one event per
                    // throttled click.
                    exitAction.onNext(CoverEditModule())
                }

        presenter.guideClicks()
                .subscribeObservableWithCrashAndProvider(this) {
                    guideAction.onNext(CoverEditEventSource.GuideClick)
                }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Called after super so the presenter's view is in place before its click streams are
        // subscribed.
        bindActions()
    }
}
