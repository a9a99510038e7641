package com.lorvodex.top.knowledge.category.data.bean

import com.lorvodex.top.knowledge.bean.KnowledgeCategoryItem

/** A tab's pages under one initial letter. */
data class CategoryLetterSectionBean(
    val letter: String = "",
    val items: List<KnowledgeCategoryItem> = emptyList()
)
