package com.telnono.search.entities

import app.entities2.CommentBean
import app.entities2.NoteItem

/**
 * A note among the search results, with the comment its card shows (the newest, if any).
 */
data class ResultNote(val note: NoteItem = NoteItem(), val comments: List<CommentBean> = emptyList())
