/*
 * Retrofit interface for comments on a note: posting, deleting, liking and unliking comments, and
 * paging through comment lists. It also searches links. Posting and liking send form-encoded
 * fields; deleting, unliking and listing send query parameters. Both list calls page by a
 * cursor_score string that the caller supplies and ask for 20 items by default. Paths with a
 * leading slash resolve from the host root, while paths without one are appended to the base URL's
 * path.
 */
package app.note.detail.api

import app.entities2.ActionResponse
import app.entities2.AddCommentResult
import app.entities2.CommentBean
import app.entities2.DebugInfo
import app.entities2.LinkResult
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation. With the RxJava adapter, each returned Observable sends its
 * request only when subscribed, and sends it again on every new subscription.
 */
interface CommentApi {

    /**
     * 发表评论
     * content: 评论内容
     * note_id: 评论笔记id
     * target_comment_id: 回复目标评论id
     * at_users: 被at的用户列表
     */
    @POST("/api/top/v1/comment")
    @FormUrlEncoded
    fun add(
        @Field("content") content: String,
        @Field("note_id") noteId: String,
        @Field("target_comment_id") commentId: String,
        @Field("at_users") ats: String,
        @Field("hash_tags") hashTags: String?,
        @Field("is_note_first_comment") isNoteFirstComment: Boolean = false
    ): Observable<AddCommentResult>

    //删除评论
    @DELETE("/api/top/v1/comment")
    fun deleteComment(@Query("comment_id") commentId: String): Observable<ActionResponse>

    //点赞评论
    @POST("api/top/v1/comment/like")
    @FormUrlEncoded
    fun likeComment(@Field("comment_id") commentId: String): Observable<ActionResponse>

    //取消点赞评论
    @DELETE("api/top/v1/comment/dislike")
    fun dislikeComment(@Query("comment_id") commentId: String): Observable<ActionResponse>

    //获取评论列表
    @GET("api/top/v1/comment/list")
    fun getComments(@Query("note_id") noteId: String,
                    @Query("cursor_score") startId: String,
                    @Query("num") reqCount: Int = 20,
                    @Query("show_priority_sub_comments") showPrioritySubComment: Int = 0,
                    @Query("source") source: String? = "",
                    @Query("top_comment_id") topCommentId: String = ""
    ): Observable<DebugInfo>

    /**
     * Loads one page of replies under commentId within noteId. startId is sent as cursor_score and
     * reqCount as num, so leaving both at their defaults asks for up to 20 replies. Unlike
     * getComments, which is typed as DebugInfo, this call emits the list itself.
     */
    @GET("api/top/v1/comment/sub_comments")
    fun getDetailComments(@Query("note_id") noteId: String,
                          @Query("comment_id") commentId: String,
                          @Query("cursor_score") startId: String,
                          @Query("num") reqCount: Int = 20,
                          @Query("top_comment_id") topCommentId: String = ""
    ): Observable<ArrayList<CommentBean>>

    /**
     * @param type      类型
     * @param name      搜索关键词
     * @param id        原id
     * @param subName   原品牌名
     * @param note_id   笔记id
     * @param source    商品来源
     */
    @GET("/api/sns/v1/link/search")
    fun searchLinks(@Query("id") id: String?,
                   @Query("type") type: String,
                   @Query("name") name: String,
                   @Query("subname") subName: String?,
                   @Query("note_id") note_id: String?,
                   @Query("source") source: String?
    ): Observable<LinkResult>
}
