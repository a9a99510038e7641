package app.deeplink.page.pages.livecourse

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live_course: a live course.
 */
@Parcelize
class LiveCoursePage : Page() {

    /** No screen of the app shows live courses, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
