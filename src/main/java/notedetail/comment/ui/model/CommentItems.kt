package notedetail.comment.ui.model

import app.entities2.CommentBean

/** A top-level comment row of the comment list. */
data class CommentEmptyItem(val comment: CommentBean, val noteUserId: String) : CommentModelProvider {
    var isHighlighted: Boolean = false
    override val commentModel: CommentBean
        get() = comment
}

/** A reply row under a top-level comment; isLast marks the last reply shown when all are loaded. */
data class CommentLoadingItem(val comment: CommentBean, val noteUserId: String, val isLast: Boolean = false) : CommentModelProvider {
    var isHighlighted: Boolean = false
    override val commentModel: CommentBean
        get() = comment
}

/** The "more replies" row of a top-level comment: the replies after anchorId, count of them left (-1: unknown). */
data class CommentTextItem(val parentId: String, val anchorId: String?, val count: Int)
