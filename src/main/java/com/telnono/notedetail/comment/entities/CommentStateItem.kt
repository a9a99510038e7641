package com.telnono.notedetail.comment.entities

/** The comment list's state row: shown in place of the list when the note has no comment. */
data class CommentStateItem(val flag: Boolean)
