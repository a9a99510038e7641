/*
 * Wraps the about view. On construction it fills the version text. itemClicks merges throttled
 * clicks from four views into one stream of AboutClickType values that the controller subscribes
 * to.
 */
package app.settings.about

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.R
import com.lorvodex.top.settings.about.AboutView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class AboutPresenter(view: AboutView) : ViewWrapper<AboutView>(view) {

    init {
        // The format string receives the version name and then the numeric code converted to a
        // string, in that order.
        view.findViewById<TextView>(R.id.versionTV).text = view.resources.getString(
            R.string.about_version_info,
            "1.23.0",
            1230006.toString()
        )
    }

    fun itemClicks(): Observable<AboutClickType> {
        // Each call builds a new merged stream, and values arrive in click order, not list order.
        return Observable.merge(
            listOf(
                view.findViewById<RelativeLayout>(R.id.update).throttleClicks().map(UpdateMapper),
                view.findViewById<RelativeLayout>(R.id.termsService).throttleClicks().map(TermsMapper),
                view.findViewById<RelativeLayout>(R.id.privacyPolicy).throttleClicks().map(PrivacyMapper),
                view.findViewById<ImageView>(R.id.backBtn).throttleClicks().map(FinishMapper)
            )
        )
    }

}
