/*
 * Wires a tap on the slide guide to hiding it through its presenter.
 */
package app.notedetail.di2

import android.os.Bundle
import app.core.controller.Controller
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * Shows the slide guide until it is tapped.
 */
class SlideGuideController : Controller<SlideGuidePresenter, SlideGuideController, SlideGuideComponentView>() {

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Every tap calls hide, which only sets the view gone.
        presenter.clicks().subscribeObservableWithCrashAndProvider(this) { presenter.hide() }
    }
}
