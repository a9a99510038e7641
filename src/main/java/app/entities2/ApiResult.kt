package app.entities2

import com.google.gson.annotations.SerializedName

/**
 * What the server's message detect tells of news: the unread likes, new followers and comments,
 * and the knowledge tab's news.
 */
data class ApiResult(
    @SerializedName("like_count")
    val likeCount: Int = 0,
    @SerializedName("new_followers_count")
    val newFollowersCount: Int = 0,
    @SerializedName("comment_count")
    val commentCount: Int = 0,
    @SerializedName("knowledge_info")
    val knowledgeInfo: KnowledgeInfo = KnowledgeInfo()
)
