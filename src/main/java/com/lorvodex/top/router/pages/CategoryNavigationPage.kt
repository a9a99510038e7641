package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * A knowledge category at one of its tabs (the category screen reads "categoryId" and "tabId").
 */
@Parcelize
class CategoryNavigationPage(val categoryId: String, val tabId: String, val guideItemId: String = "") : Page() {

    override val url: String
        get() = "redtop://knowledge_category"

    /** No Activity of the app hosts the category screen, so the page names none. */
    override fun getTarget(): Target? = null
}
