package capa.videocover.edit.guide

import android.view.View
import app.core.controller.ViewWrapper
import capa.videocover.edit.cover.di.CoverEditEventSource
import com.lorvodex.capa.v2.feature.videocover.edit.module.guide.EditGuideView
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks

/**
 * Shows the cover editor's guide over the page on each guide request, and hides it on a tap.
 */
class EditGuidePresenter(rootView: EditGuideView) : ViewWrapper<EditGuideView>(rootView) {

    lateinit var guideAction: PublishSubject<CoverEditEventSource>

    override fun onLoad() {
        super.onLoad()
        guideAction.ofType(CoverEditEventSource.GuideClick::class.java)
            .subscribeObservableWithCrashAndProvider(this) { view.visibility = View.VISIBLE }
        view.throttleClicks().subscribeObservableWithCrashAndProvider(this) { view.visibility = View.GONE }
    }
}
