/*
 * Presenter that controls which edit entrance buttons on an EntranceView are visible and turns
 * their clicks into one stream of EntranceClickEvent codes. It also keeps a music tip view that
 * callers register with setMusicTipView, and showMusicTip later binds a MusicBean into it. The
 * text tip is shown only under the condition checked in showTextTipIfNeeded.
 */
package capa.videoedit.entrance.presenter

import android.view.View
import app.bgm.MusicBean
import app.capa.text.input.CapaGuideTips
import app.capa.text.input.EditTipGuide
import app.caption.model.EntranceClickEvent
import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceView
import io.reactivex.Observable
import xy.utils.ext.hide
import xy.utils.ext.isVisible
import xy.utils.ext.show
import java.util.concurrent.TimeUnit

class EntrancePresenter2(view: EntranceView) : ViewWrapper<EntranceView>(view) {

    /**
     * Holds null until setMusicTipView is called, and setMusicTipView may also set it back to
     * null.
     */
    private var musicTipView: View? = null

    fun hideBgmEntrance() {
        // Hides the caption entrance only if the view provides one; no other entrance is touched.
        view.getCaptionEntranceView()?.hide()
    }


    fun hideSecondaryEntrance() {
        view.getCropEntranceViewV2().hide()
    }


    fun hideStyleEntrance() {
        view.styleEntranceView.hide()
    }

    fun getEntranceView(): EntranceView {
        return view
    }

    fun hideEntrancesExceptStyle() {
        view.getCaptionEntranceView()?.hide()
        view.paintEntranceView.hide()
        view.cropEntranceView.hide()
        view.filterEntranceView.hide()
        // Style is shown explicitly, so it ends up visible whatever its earlier state.
        view.styleEntranceView.show()
        view.chapterEntranceView.hide()
    }

    fun hideEditEntrances() {
        view.paintEntranceView.hide()
        view.cropEntranceView.hide()
        view.filterEntranceView.hide()
        // Unlike hideEntrancesExceptStyle, this also hides the flag entrance and leaves the
        // caption, chapter and style entrances as they are.
        view.flagEntranceView.hide()
    }

    fun setMusicTipView(tipView: View?) {
        musicTipView = tipView
    }

    fun showTemplateCropEntrance(show: Boolean) {
        if (show) {
            view.templateCropEntranceView.show()
        } else {
            view.templateCropEntranceView.hide()
        }
    }

    fun showTextTipIfNeeded(hasBackgroundMusic: Boolean,guideBgm : MusicBean?,hasVideoTemplate: Boolean) {
        val textEntranceView = view.getTextEntranceView()
        // The tip appears only when the text entrance exists, is visible and no video template is
        // in use. No other argument affects the result.
        if (textEntranceView != null && textEntranceView.isVisible && !hasVideoTemplate) {
            EditTipGuide.showTextTip(textEntranceView)
        }
    }


    fun showMusicTip(bgmItem : MusicBean) {
        // If no tip view has been set, this passes null.
        CapaGuideTips.bindMusicItem(musicTipView, bgmItem)
    }

    /**
     * Each entrance's clicks become one EntranceClickEvent code (text 10, caption 9). The merged
     * stream then goes through u6 with a 100 ms window.
     */
    fun observeEntranceClicks(): Observable<EntranceClickEvent> {
        // throttleFirst applies across the whole merged stream. For example, a filter click at 0
        // ms and a paint click at 50 ms yield only code 5.
        return Observable.merge(
            listOf(
                view.filterEntranceClicks().map { EntranceClickEvent(5) },
                view.paintEntranceClicks().map { EntranceClickEvent(6) },
                view.cropEntranceClicks().map { EntranceClickEvent(7) },
                view.cropEntranceV2Clicks().map { EntranceClickEvent(15) },
                view.musicEntranceClicks().map { EntranceClickEvent(1) },
                view.textEntranceClicks().map { EntranceClickEvent(10) },
                view.stickerEntranceClicks().map { EntranceClickEvent(3) },
                view.flagEntranceClicks().map { EntranceClickEvent(4) },
                view.captionEntranceClicks().map { EntranceClickEvent(9) },
                view.styleEntranceClicks().map { EntranceClickEvent(11) },
                view.templateCropEntranceClicks().map { EntranceClickEvent(14) }
            )
        ).throttleFirst(100, TimeUnit.MILLISECONDS)
    }


    fun getMusicTipView(): View? {
        return musicTipView
    }
}
