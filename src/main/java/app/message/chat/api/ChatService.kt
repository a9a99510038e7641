package app.message.chat.api

import a0.a0.b
import a0.a0.c
import a0.a0.e
import a0.a0.f
import a0.a0.o
import a0.a0.t
import app.entities2.ActionResponse
import app.entities2.UserInfo
import com.telnono.message.im.entity.ChatListData
import com.telnono.message.im.entity.Message
import p.a.b0

/**
 * Some paths start with a slash and some do not, so they resolve differently against a base URL
 * that has its own path.
 */
interface ChatService {

    // follow
    @e
    @o("/api/top/v1/user/follow")
    @skynet.annotation.NoParseArray
    fun followUser(@c("user_id") userid: String): b0<ActionResponse>

    // un follow
    @b("/api/top/v1/user/unfollow")
    fun unfollowUser(@t("user_id") userid: String): b0<ActionResponse>

    // user detail
    @f("api/top/v1/user/detail")
    fun getUserDetail(@t("user_id") userId: String): b0<UserInfo>


    // block
    @e
    @o("/api/top/v1/user/block")
    fun blockUser(@c("user_id") userId: String): b0<ActionResponse>

    // un block
    @e
    @o("api/top/v1/user/unblock")
    fun unblockUser(@c("user_id") userId: String): b0<ActionResponse>

    // 聊天 flush
    @e
    @o("api/top/v1/im/flush")
    fun flushChat(@c("chat_user_id") chatId: String): b0<Any>

    // 获取聊天列表
    @f("/api/top/v1/im/chat_list")
    fun getChatList(@t("cursor_score") cursorScore: String = "",
                    @t("page_size") pageSize: Int = 20): b0<ChatListData>

    // 获取历史消息
    @f("api/top/v1/im/history")
    fun getHistoryMsg(@t("chat_user_id") chatId: String,
                      @t("cursor_score") cursorScore: String = "",
                      @t("page_size") pageSize: Int = 20): b0<List<Message>>
}
