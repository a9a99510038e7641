/*
 * Declares the Retrofit endpoints for user relations (follow, unfollow, block, unblock, detail)
 * and for chat (flush, chat list, send, history), each returning an RxJava Observable of the
 * parsed body. Form-encoded POSTs send ids as form fields, while GET and DELETE send them as query
 * parameters. Both paged calls take a cursor_score and a page_size, which default to an empty
 * cursor and 20 items.
 */
package app.message.chat.api

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.entities2.ActionResponse
import app.entities2.UserInfo
import com.telnono.message.im.entity.ChatListData
import com.telnono.message.im.entity.Message
import io.reactivex.Observable

/**
 * Retrofit builds the implementation. Paths with a leading slash resolve from the host root and
 * paths without one resolve relative to the base URL's path, which matters only if the base URL
 * has a path.
 */
interface ChatService {

    // follow
    @FormUrlEncoded
    @POST("/api/top/v1/user/follow")
    @skynet.annotation.NoParseArray
    fun followUser(@Field("user_id") userid: String): Observable<ActionResponse>

    // un follow
    @DELETE("/api/top/v1/user/unfollow")
    fun unfollowUser(@Query("user_id") userid: String): Observable<ActionResponse>

    // user detail
    @GET("api/top/v1/user/detail")
    fun getUserDetail(@Query("user_id") userId: String): Observable<UserInfo>


    // block
    @FormUrlEncoded
    @POST("/api/top/v1/user/block")
    fun blockUser(@Field("user_id") userId: String): Observable<ActionResponse>

    // un block
    @FormUrlEncoded
    @POST("api/top/v1/user/unblock")
    fun unblockUser(@Field("user_id") userId: String): Observable<ActionResponse>

    // 聊天 flush
    @FormUrlEncoded
    @POST("api/top/v1/im/flush")
    fun flushChat(@Field("chat_user_id") chatId: String): Observable<Any>

    // 获取聊天列表
    @GET("/api/top/v1/im/chat_list")
    fun getChatList(@Query("cursor_score") cursorScore: String = "",
                    @Query("page_size") pageSize: Int = 20): Observable<ChatListData>

    // send a text message
    @FormUrlEncoded
    @POST("api/top/v1/im/send")
    fun sendMessage(@Field("chat_user_id") chatId: String, @Field("content") content: String): Observable<Message>

    // 获取历史消息
    @GET("api/top/v1/im/history")
    fun getHistoryMsg(@Query("chat_user_id") chatId: String,
                      @Query("cursor_score") cursorScore: String = "",
                      @Query("page_size") pageSize: Int = 20): Observable<List<Message>>
}
