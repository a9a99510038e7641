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

    override fun getTarget(): Target = Target("com.lorvodex.top.knowledge.category.KnowledgeCategoryActivity")
}
