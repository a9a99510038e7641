package com.lorvodex.top.router.pages

import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * A knowledge page (KnowledgeDetailActivity) of a type ("TREND", "COLLECTION") and id.
 */
@Parcelize
class KnowledgeDetailPage(
    val pageType: String,
    val pageId: String,
    val source: String = "",
    val sourceName: String = ""
) : Page() {

    override val url: String
        get() = "redtop://knowledge_detail"

    override fun getTarget(): Target = Target("com.lorvodex.top.knowledge.detail.KnowledgeDetailActivity")
}
