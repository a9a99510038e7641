package app.deeplink.page.pages.editinterest

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://edit_interest_page: editing the chosen interests.
 */
@Parcelize
class EditInterestPage : Page() {

    /** No screen of the app edits interests after the start, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
