package com.lorvodex.top.knowledge.bean

import com.google.gson.annotations.SerializedName

/**
 * A collection block of a knowledge channel: its title, sub-title and the collections it shows.
 */
data class KnowledgeCollection(
        val id: Int = 0,
        val title: String = "",
        @SerializedName("sub_title")
        val subTitle: String = "",
        val items: List<KnowledgeCollectionItem> = listOf()
)
