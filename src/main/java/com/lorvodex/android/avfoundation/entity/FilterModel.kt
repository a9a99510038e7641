package com.lorvodex.android.avfoundation.entity

/**
 * A filter as the render engine takes it: its kind, its file and how strongly it applies (0 to 1).
 */
data class FilterModel(val type: FilterType, val path: String, val strength: Float)
