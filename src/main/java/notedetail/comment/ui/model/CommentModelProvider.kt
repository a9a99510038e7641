/*
 * Exposes the comment behind a list item, used to diff its id and like state.
 */
package notedetail.comment.ui.model

import app.entities2.CommentBean

interface CommentModelProvider {
    val commentModel: CommentBean
}
