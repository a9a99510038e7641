package com.lorvodex.top.knowledge.bean

/**
 * A block of knowledge pages of a channel: its title and the pages it lists.
 */
data class KnowledgePages(
        val id: Int = 0,
        val title: String = "",
        val items: List<KnowledgeCollectionItem> = listOf()
)
