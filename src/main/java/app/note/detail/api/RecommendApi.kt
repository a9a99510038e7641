package app.note.detail.api

import app.entities2.NoteItem
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 笔记相关接口
 */
interface RecommendApi {

    /**
     * 获取推荐列表
     */
    @GET("/api/top/v1/homefeed")
    fun getRecommendList(
        @Query("cursor_score") cursorScore: String = "",
        @Query("feedback") feedback: String = "",
        @Query("extra_info") extraInfo: String = "",
        @Query("num") num: Int = 5
    ): Observable<ArrayList<NoteItem>>

    /**
     * 提交debug的分数
     */
    @POST("/api/top/v1/note/debug_score")
    @FormUrlEncoded
    fun submitDebugScore(
        @Field("uniq_id") uniqId: String,
        @Field("note_id") noteId: String,
        @Field("score") score: Int
    ): Observable<Any>

    /**
     * 获取笔记详情
     */
    @GET("/api/top/v1/note/detail")
    fun getNoteDetail(@Query("note_id")noteId:String):Observable<NoteItem>


}
