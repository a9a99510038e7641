package app.deeplink.page.pages.live.goodslist

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://live/goodslist: the goods of a live room.
 */
@Parcelize
class LiveGoodsListPage : Page() {

    /** No screen of the app shows live rooms, so the page names no target and the router finds no screen for the link. */
    override fun getTarget(): Target? = null
}
