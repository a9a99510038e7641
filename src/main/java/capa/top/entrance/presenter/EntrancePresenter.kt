package capa.top.entrance.presenter

import app.core.controller.ViewWrapper
import com.lorvodex.capa.top.feat.entrance.CapaEntranceView

class EntrancePresenter(view: CapaEntranceView) : ViewWrapper<CapaEntranceView>(view) {
    /**
     * Exposes the view's entrance event stream; the view member has a short name, so callers go
     * through this instead.
     */
    fun hideGuide() = view.e()

}
