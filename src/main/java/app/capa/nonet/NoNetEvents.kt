/*
 * Exposes the wrapped view's retry clicks as an Observable of Unit.
 */
package app.capa.nonet

import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.nns.nonet.NoNetView
import io.reactivex.Observable

class NoNetEvents(view: NoNetView) : ViewWrapper<NoNetView>(view) {
    val clickEvents: Observable<Unit>
        get() = view.retryClicks()
}
