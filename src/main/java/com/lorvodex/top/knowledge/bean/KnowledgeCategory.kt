package com.lorvodex.top.knowledge.bean

/**
 * A category block of a knowledge channel: its title and its sub-categories.
 */
data class KnowledgeCategory(
        val id: Int = 0,
        val title: String = "",
        val items: List<KnowledgeCategoryItem> = listOf()
)
