package app.deeplink.page.pages.account.bind

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://account/bind: binding a third-party account.
 */
@Parcelize
class AccountBindPage : Page() {

    /** No screen of the app binds third-party accounts, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
