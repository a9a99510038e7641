package app.deeplink.page.pages.liveaudience

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live_audience: a live room, as audience.
 */
@Parcelize
class LiveAudiencePage : Page() {

    /** No screen of the app shows live rooms, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
