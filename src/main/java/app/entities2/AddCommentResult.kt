package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a new comment (CommentApi.add): the comment as stored and the message
 * to show.
 */
data class AddCommentResult(
    val toast: String = "",
    @SerializedName("comment")
    val commentBean: CommentBean? = null
)
