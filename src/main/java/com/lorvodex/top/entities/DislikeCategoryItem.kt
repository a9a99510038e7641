package com.lorvodex.top.entities

/**
 * A reason offered when a note is marked not interesting: its [name], [subTitle] and [icon];
 * [categoryType] tells what it is about (1 the note itself).
 */
data class DislikeCategoryItem(
    val categoryType: Int = 0,
    val name: String = "",
    val subTitle: String = "",
    val icon: String = ""
)
