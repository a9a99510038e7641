package app.notedetail.stub

import app.entities2.NoteItem
import notedetail.feed2.UpdateScope

/**
 * Actions the note page's parts post to each other on the page's shared action stream.
 */

/** The note was loaded or changed: a partial update (isFull false) rebinds all of it, a full one the part its scope names. */
data class NoteUpdateEvent(val note: NoteItem, val isFull: Boolean, val scope: UpdateScope)

/** A tap on the like button, asking for the given state. */
data class LikeClickEvent(val liked: Boolean)

/** The note's like state and count to show. */
data class LikeState(val liked: Boolean, val likeCount: Int)

/** A tap on the collect button, asking for the given state. */
data class CollectClickEvent(val collect: Boolean)

/** A long press cleared the engage bar's pending state. */
class ResetState

/** A comment of the note was added. */
data class CommentAddedEvent(val noteId: String)

/** A comment of the note was removed. */
data class CommentRemovedEvent(val noteId: String)
