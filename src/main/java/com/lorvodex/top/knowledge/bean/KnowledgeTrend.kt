package com.lorvodex.top.knowledge.bean

import app.entities2.NoteItem
import com.google.gson.annotations.SerializedName

/**
 * A trend block of a knowledge channel: its title and the notes trending in it.
 */
data class KnowledgeTrend(
        val id: Int = 0,
        val title: String = "",
        @SerializedName("show_guide")
        val showGuide: Boolean = false,
        val items: List<NoteItem> = listOf()
)
