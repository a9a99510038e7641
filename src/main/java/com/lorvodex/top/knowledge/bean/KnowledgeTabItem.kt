package com.lorvodex.top.knowledge.bean

/**
 * A tab of a knowledge page: the id its list is loaded by, its name and its place among the tabs.
 */
data class KnowledgeTabItem(val id: String = "", val name: String = "", val position: Int = 0)
