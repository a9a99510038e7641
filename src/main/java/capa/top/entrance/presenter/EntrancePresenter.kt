package capa.top.entrance.presenter

import app.core.controller.ViewWrapper
import com.lorvodex.capa.top.feat.entrance.CapaEntranceView

class EntrancePresenter(view: CapaEntranceView) : ViewWrapper<CapaEntranceView>(view) {
    /**
     * Exposes the view's taps, which close the template guide while it shows.
     */
    fun hideGuide() = view.entranceClicks()

}
