package app.feedback.tag

/** A note's like changed on its page. */
data class LikeTagEvent(val isLike: Boolean)

/** A note was collected or uncollected. */
data class CollectTagEvent(val isCollect: Boolean, val noteId: String)

/** A note was deleted; position is its place in the feed it was opened from. */
data class NoteDeletedEvent(val position: Int)
