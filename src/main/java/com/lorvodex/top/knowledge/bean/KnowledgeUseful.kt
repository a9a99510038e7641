package com.lorvodex.top.knowledge.bean

/**
 * A page of the knowledge tab's top list: the knowledge pages the account follows (follow true),
 * or pages recommended to it when it follows none.
 */
data class KnowledgeUseful(
        val follow: Boolean = false,
        val items: List<KnowledgeCollectionItem> = listOf()
)
