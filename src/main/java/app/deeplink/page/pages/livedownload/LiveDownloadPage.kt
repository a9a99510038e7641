package app.deeplink.page.pages.livedownload

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live_download: a live replay download.
 */
@Parcelize
class LiveDownloadPage : Page() {

    /** No screen of the app shows live rooms, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
