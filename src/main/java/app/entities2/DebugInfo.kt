package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * A page of a note's comments (CommentApi.getComments): the top-level comments after the cursor,
 * the note's comment count and how many top-level comments it has.
 */
data class DebugInfo(
    val comments: List<CommentBean> = listOf(),
    @SerializedName("comment_count")
    val commentCount: Int = 0,
    @SerializedName("first_comment_count")
    val firstCommentCount: Int = 0
)
