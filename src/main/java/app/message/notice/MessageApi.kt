package app.message.notice

import a0.a0.b
import a0.a0.c_2
import a0.a0.e
import a0.a0.f_2
import a0.a0.o_2
import a0.a0.p_2
import a0.a0.t_2
import java.util.ArrayList
import p.a.b0_2
import skynet.annotation.NoParseArray
import app.entities2.ActionResponse
import app.entities2.ApiResult
import app.entities2.NotificationItem

interface MessageApi{

    @b("/api/top/v1/user/unfollow")
    fun unfollowUser(@t_2("user_id") userid: String): b0_2<ActionResponse>

    @e
    @NoParseArray
    @o_2("/api/top/v1/user/follow")
    fun followUser(@c_2("user_id") userid: String): b0_2<ActionResponse>

    @e
    @o_2("api/top/v1/comment/like")
    fun likeComment(@c_2("comment_id") commentId: String): b0_2<ActionResponse>

    @b("api/top/v1/comment/dislike")
    fun dislikeComment(@t_2("comment_id") commentId: String): b0_2<ActionResponse>


    /**
     * Pages default to 20 items; cursor_score goes as a string.
     */
    @f_2("/api/top/v1/message/list")
    fun getMsgList(@t_2("type") type: String,
                   @t_2("cursor_score") cursorScore: String,
                   @t_2("num") number: Int = 20): b0_2<ArrayList<NotificationItem>>

    /**
     * Marks read only messages of the given type.
     */
    @p_2("/api/top/v1/message/mark_as_read")
    @e
    fun markAsRead(@c_2("type") type: String): b0_2<Any>

    /**
     * Returns one ApiResult, not a list of NotificationItem.
     */
    @f_2("/api/top/v1/message/detect")
    fun detectNewMessages(): b0_2<ApiResult>
}
