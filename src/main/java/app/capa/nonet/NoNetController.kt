/*
 * Forwards each click from the no-network view to the retry subject named
 * disconnected_retry_event, so whichever page injected that subject can reload. The subscription
 * ends with this controller's lifecycle.
 */
package app.capa.nonet

import app.core.controller.Controller
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeWithCrash

/**
 * Hands the no-network page's retry clicks on to the page that shows it.
 */
class NoNetController : Controller<NoNetEvents, NoNetController, NoNetRouter>() {

    @Inject
    @field:Named("disconnected_retry_event")
    lateinit var refreshClick: PublishSubject<Unit>

    override fun onAttach(savedInstanceState: android.os.Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.clickEvents.autoDisposable(this).subscribeWithCrash { refreshClick.onNext(Unit) }
    }
}
