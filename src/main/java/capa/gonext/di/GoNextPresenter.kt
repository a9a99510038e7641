/*
 * Wraps a GoNextView and turns taps on its go-next button into a throttled stream of Unit events.
 */
package capa.gonext.di

import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextView
import app.core.controller.ViewWrapper
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class GoNextPresenter(view: GoNextView) : ViewWrapper<GoNextView>(view) {
    fun clicks(): Observable<Unit> {
        // Looks up the button by id on every call, then applies throttleClicks.
        return view.findViewById<GoNextView>(R.id.goNextBtn).throttleClicks()
    }
}
