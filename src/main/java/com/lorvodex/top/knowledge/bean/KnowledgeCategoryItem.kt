package com.lorvodex.top.knowledge.bean

import com.google.gson.annotations.SerializedName

/**
 * A sub-category of a category block; while its guide shows, it leads to the guided item.
 */
data class KnowledgeCategoryItem(
        val id: Int = 0,
        val name: String = "",
        val image: String = "",
        @SerializedName("show_guide")
        val showGuide: Boolean = false,
        @SerializedName("guide_item_id")
        val guideItemId: String = ""
)
