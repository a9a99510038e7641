package app.notedetail.content.comment.di

/** Partial updates of a comment row. */
enum class CommentPayload {
    COMMENT_LIKE
}
