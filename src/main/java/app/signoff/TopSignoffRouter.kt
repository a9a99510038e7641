/*
 * Exposes the signoff view's back button as a throttled stream of clicks for the controller to
 * subscribe to.
 */
package app.signoff

import android.widget.ImageView
import app.core.controller.ViewWrapper
import com.lorvodex.top.R
import com.lorvodex.top.signoff.TopSignoffView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class TopSignoffRouter(view: TopSignoffView) : ViewWrapper<TopSignoffView>(view) {
    fun observeBackClicks(): Observable<Unit> =
        view.findViewById<ImageView>(R.id.back).throttleClicks()
}
