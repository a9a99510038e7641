package app.guide.di

import android.os.Bundle
import app.core.controller.Controller
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The guide overlay: places the guide card where the latest guide points, and asks for the overlay
 * to go when the user touches it.
 */
class GuideController : Controller<GuideCardController, GuideController, GuideHolder>() {

    @Inject
    lateinit var guideSubject: BehaviorSubject<GuideModel>

    @Inject
    lateinit var hideGuideSubject: PublishSubject<GuideModel>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        guideSubject.subscribeObservableWithCrashAndProvider(this) { model ->
            if (model is GuideModel.Placement) {
                presenter.updateLayout(model.local, model.size)
            }
        }
        presenter.touchEvents().subscribeObservableWithCrashAndProvider(this) {
            guideSubject.value?.let { hideGuideSubject.onNext(it) }
        }
    }
}
