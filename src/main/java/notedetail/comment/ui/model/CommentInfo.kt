package notedetail.comment.ui.model

/**
 * The note a comment sheet shows: its id, its author (whose comments are marked) and its comment
 * count, which the sheet keeps up to date as comments are posted or deleted.
 */
data class CommentInfo(
    val noteId: String,
    val noteUserId: String,
    var commentCount: Long = 0
)
