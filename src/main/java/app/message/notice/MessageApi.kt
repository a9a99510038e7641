/*
 * Declares the Retrofit endpoints for following, comment likes and messages, each returning an
 * RxJava Observable. Writes send form-encoded fields, while reads and deletes pass query
 * parameters.
 */
package app.message.notice

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import java.util.ArrayList
import io.reactivex.Observable
import skynet.annotation.NoParseArray
import app.entities2.ActionResponse
import app.entities2.ApiResult
import app.entities2.NotificationItem

interface MessageApi{

    /**
     * Paths with a leading slash resolve from the host root, replacing any path in the base URL.
     */
    @DELETE("/api/top/v1/user/unfollow")
    fun unfollowUser(@Query("user_id") userid: String): Observable<ActionResponse>

    @FormUrlEncoded
    @NoParseArray
    @POST("/api/top/v1/user/follow")
    fun followUser(@Field("user_id") userid: String): Observable<ActionResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL path.
     */
    @FormUrlEncoded
    @POST("api/top/v1/comment/like")
    fun likeComment(@Field("comment_id") commentId: String): Observable<ActionResponse>

    @DELETE("api/top/v1/comment/dislike")
    fun dislikeComment(@Query("comment_id") commentId: String): Observable<ActionResponse>


    /**
     * Pages are requested by cursor score, with 20 items when num is omitted.
     */
    @GET("/api/top/v1/message/list")
    fun getMsgList(@Query("type") type: String,
                   @Query("cursor_score") cursorScore: String,
                   @Query("num") number: Int = 20): Observable<ArrayList<NotificationItem>>

    @PUT("/api/top/v1/message/mark_as_read")
    @FormUrlEncoded
    fun markAsRead(@Field("type") type: String): Observable<Any>

    @GET("/api/top/v1/message/detect")
    fun detectNewMessages(): Observable<ApiResult>
}
