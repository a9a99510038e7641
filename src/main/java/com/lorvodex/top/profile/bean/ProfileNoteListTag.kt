package com.lorvodex.top.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * One category of a user's collected notes ("tag_id" is sent back to list its notes).
 */
data class ProfileNoteListTag(
    @SerializedName("tag_id")
    val id: String = "",
    val name: String = "",
    @SerializedName("note_count")
    val noteCount: Int = 0
)
