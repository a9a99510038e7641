/*
 * Retrofit declarations for the notification endpoints; each call returns an RxJava Observable for
 * its request.
 */
package app.message.notice

import app.entities2.ActionResponse
import app.entities2.ApiResult
import app.entities2.NotificationItem
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The message centre's lists ("your/likes", "your/connections", "your/mentions"), paged by the
 * score of the last message shown, and what a row does: follow its user, like its comment.
 */
interface NotificationApi {

    /**
     * encoded = true keeps a value such as your/likes as path segments instead of escaping its
     * slash. cursorScore is the score of the last message already shown. num defaults to 20 per
     * page.
     */
    @GET("/api/top/v1/message/{url}")
    fun loadNotifications(@Path(value = "url", encoded = true) url: String,
                          @Query("cursor_score") cursorScore: String,
                          @Query("num") number: Int = 20): Observable<List<NotificationItem>>

    /**
     * Same path as loadNotifications, with no paging parameters and an untyped body.
     */
    @GET("/api/top/v1/message/{url}")
    fun loadPage(@Path(value = "url", encoded = true) url: String): Observable<Any>

    @PUT("/api/top/v1/message/mark_all_read")
    fun markAllRead(): Observable<ApiResult>

    /**
     * Sends the user id as a form field in the POST body, while unfollow sends it as a query
     * parameter on a DELETE; like and unlike follow the same split.
     */
    @FormUrlEncoded
    @POST("/api/top/v1/user/follow")
    fun follow(@Field("user_id") userId: String): Observable<ActionResponse>

    @DELETE("/api/top/v1/user/unfollow")
    fun unfollow(@Query("user_id") userId: String): Observable<ActionResponse>

    @FormUrlEncoded
    @POST("/api/top/v1/comment/like")
    fun like(@Field("comment_id") commentId: String): Observable<ActionResponse>

    @DELETE("/api/top/v1/comment/dislike")
    fun unlike(@Query("comment_id") commentId: String): Observable<ActionResponse>
}
