/*
 * Exposes the edit bar's add, done and cancel buttons as click streams built with throttleClicks,
 * and lets callers set the add and title texts and the duration text, or reach the sticker tag
 * container. All state lives in the wrapped view.
 */
package app.capa.edit.bar

import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

abstract class EditBarPresenter(view: EditBarView) : ViewWrapper<EditBarView>(view) {

    /**
     * Each call builds a new stream from the view's add button.
     */
    fun getAddClicks(): Observable<Unit> {
        return view.addElement.throttleClicks()
    }

    fun getDoneClicks(): Observable<Unit> {
        return view.doneBtn.throttleClicks()
    }

    fun getCancelClicks(): Observable<Unit> {
        return view.cancelBtn.throttleClicks()
    }


    fun setTitles(addText: String, titleText: String) {
        view.addElement.text = addText
        view.title.text = titleText
    }

    fun getDurationDescView() = view.durationDescView

    fun setDurationDesc(desc: String) {
        view.durationDescView.text = desc
    }


    fun getStickerTagContainer(): FrameLayout {
        return view.stickerTagContainer
    }
}
