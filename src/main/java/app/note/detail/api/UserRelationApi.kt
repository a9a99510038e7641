/*
 * Retrofit interface for following and unfollowing users and for liking and collecting notes. Each
 * "add" action is a form-encoded POST, and its undo is a DELETE with the id in the query string.
 */
package app.note.detail.api

import app.entities2.ActionResponse
import app.entities2.BatchFollowResult
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户关联的接口(关注、点赞)
 */
interface UserRelationApi{

    /**
     * Undoes follow for the same user id. The id goes in the query string because this is a DELETE
     * request.
     */
    @DELETE("/api/top/v1/user/unfollow")
    fun unfollow(@Query("user_id")userid:String):Observable<ActionResponse>

    /**
     * Sends user_id as a form field, so callers pass the same id string that unfollow takes.
     */
    @POST("/api/top/v1/user/follow")
    @FormUrlEncoded
    fun follow(@Field("user_id")userid: String):Observable<ActionResponse>

    /**
     * The response is typed as Any, so callers get no parsed fields back. They can only tell
     * success from error.
     */
    @POST("/api/top/v1/note/like")
    @FormUrlEncoded
    fun likeNote(@Field("note_id") id:String):Observable<Any>

    @DELETE("api/top/v1/note/dislike")
    fun dislikeNote(@Query("note_id") id:String):Observable<Any>


    /**
     * 批量关注用户
     */
    @POST("/api/top/v1/user/batch_follow")
    @FormUrlEncoded
    fun batchFollow(@Field("user_ids")userIds:String):Observable<BatchFollowResult>

    /**
     * 收藏笔记
     */
    @POST("/api/top/v1/note/collect")
    @FormUrlEncoded
    fun collectNote(@Field("note_id") noteId:String):Observable<ActionResponse>

    /**
     * 取消收藏
     */
    @DELETE("/api/top/v1/note/unCollect")
    fun unCollectNote(@Query("note_id") noteId:String):Observable<ActionResponse>
}
