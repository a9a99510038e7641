package app.deeplink.page.pages.livetagfeed

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live_tagfeed: live rooms of a tag.
 */
@Parcelize
class LiveTagFeedPage : Page() {

    /** No screen of the app shows live rooms, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
