package app.notedetail.di2

import android.view.View
import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.view.clicks
import com.telnono.notedetail.v2.content.guide.NoteDetailSlideGuideView
import io.reactivex.Observable

/**
 * The slide guide over the note's content: a tap dismisses it.
 */
class SlideGuidePresenter(view: NoteDetailSlideGuideView) : ViewWrapper<NoteDetailSlideGuideView>(view) {

    fun clicks(): Observable<Unit> = view.clicks()

    fun hide() {
        view.visibility = View.GONE
    }
}
