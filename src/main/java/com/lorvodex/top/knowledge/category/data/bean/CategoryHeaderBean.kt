package com.lorvodex.top.knowledge.category.data.bean

import com.google.gson.annotations.SerializedName
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem

/** A knowledge category's header: its title, description, cover and tabs. */
data class CategoryHeaderBean(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val image: String = "",
    @SerializedName("tab_list")
    val tabList: List<KnowledgeTabItem> = emptyList()
)
