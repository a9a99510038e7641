package app.profile.edit.locationdetail

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * Hands a tap on a country, province or city row to the place list's click subject.
 */
class LocationItemController : Controller<LocationItemRouter, LocationItemController, LocationItemNode>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var clickSubject: PublishSubject<Any>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.getSubject().subscribeObservableWithCrashAndProvider(this) { clickSubject.onNext(it) }
    }
}
