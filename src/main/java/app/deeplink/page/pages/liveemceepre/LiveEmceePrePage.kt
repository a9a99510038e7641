package app.deeplink.page.pages.liveemceepre

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live_emcee_pre: a host's live room before it starts.
 */
@Parcelize
class LiveEmceePrePage : Page() {

    /** No screen of the app shows live rooms, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
