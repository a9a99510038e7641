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
package com.lorvodex.top.profile.bean

/**
 * One tag of a user's collected notes, as api/top/v1/note/tag_list answers it.
 */
data class ProfileNoteListTag(val id: String = "", val name: String = "")
