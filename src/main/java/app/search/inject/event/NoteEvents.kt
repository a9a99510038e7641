package app.search.inject.event

import app.entities2.CommentBean
import app.entities2.NoteItem
import app.entities2.User2
import app.entities2.event.SearchResultType

/** The like button of the note card at [position] of the [resultType] page was tapped. */
data class LikeCommentEvent(val resultType: SearchResultType, val position: Int, val note: NoteItem)

/** The comment button or the comment shown on a note card was tapped: the note opens at its comments. */
data class ClickCommentEvent(val resultType: SearchResultType, val position: Int, val note: NoteItem)

/** The share button of a note card was tapped. */
data class ShareNoteEvent(val resultType: SearchResultType, val position: Int, val note: NoteItem)

/** The like of the comment shown on the note card at [position] was tapped. */
data class CommentLikeEvent(val resultType: SearchResultType, val position: Int, val comment: CommentBean)

/** The menu of a note card's author row was tapped; [source] names the page. */
data class NoteMenuClickEvent(val user: User2, val source: String)
