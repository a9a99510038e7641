package com.lorvodex.top.profile.bean

/**
 * One tag of a user's collected notes, as api/top/v1/note/tag_list answers it.
 */
data class ProfileNoteListTag(val id: String = "", val name: String = "")
