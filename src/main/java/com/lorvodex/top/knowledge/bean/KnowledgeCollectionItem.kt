package com.lorvodex.top.knowledge.bean

import com.google.gson.annotations.SerializedName

/**
 * One knowledge page shown in a list of a channel block: its id, name and cover.
 */
data class KnowledgeCollectionItem(
        val id: Int = 0,
        val name: String = "",
        val image: String = "",
        @SerializedName("show_guide")
        val showGuide: Boolean = false
)
