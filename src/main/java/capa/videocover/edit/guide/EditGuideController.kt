package capa.videocover.edit.guide

import android.os.Bundle
import app.base.HostActivity
import app.capa.filter2.FeatureFlags
import app.core.controller.Controller
import capa.videocover.edit.cover.di.CoverEditEventSource
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Opens the guide by itself when the cover guide experiment is on; otherwise the page's guide
 * button opens it.
 */
class EditGuideController : Controller<EditGuidePresenter, EditGuideController, EditGuideRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var guideAction: PublishSubject<CoverEditEventSource>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        if (savedInstanceState == null && FeatureFlags.videoCoverGuideEnable) {
            guideAction.onNext(CoverEditEventSource.GuideClick)
        }
    }
}
