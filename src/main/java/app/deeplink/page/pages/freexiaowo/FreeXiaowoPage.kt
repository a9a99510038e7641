package app.deeplink.page.pages.freexiaowo

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://free_xiaowo: a carrier's free data offer.
 */
@Parcelize
class FreeXiaowoPage : Page() {

    /** No screen of the app shows carrier offers, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
