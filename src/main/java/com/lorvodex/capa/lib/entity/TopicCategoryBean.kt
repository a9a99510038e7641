package com.lorvodex.capa.lib.entity

/** A tab of the topic page: its id and name; the tab shown is the selected one. */
data class TopicCategoryBean(val id: String = "", val name: String = "", var isSelected: Boolean = false)
