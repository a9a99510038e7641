package com.lorvodex.top.knowledge.bean

/**
 * One block of a channel's feed: its type names which of the blocks it carries.
 */
data class KnowledgeChannelData(
        val type: String = "",
        val category: KnowledgeCategory? = null,
        val collection: KnowledgeCollection? = null,
        val pages: KnowledgePages? = null,
        val trend: KnowledgeTrend? = null
) {
    /**
     * The block this entry carries, or null for a type the app does not know.
     */
    fun block(): Any? = when (type) {
        "CATEGORY" -> category
        "COLLECTION" -> collection
        "PAGES" -> pages
        "TREND" -> trend
        else -> null
    }
}
