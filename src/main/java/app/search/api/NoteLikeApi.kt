package app.search.api

import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 点赞取消点赞
 */
interface NoteLikeApi {

    /**
     * likeNote 点赞
     */
    @POST("/api/top/v1/note/like")
    @FormUrlEncoded
    fun likeNote(@Field("note_id") id: String): Observable<Any>

    /**
     * dislikeNote 取消点赞
     */
    @DELETE("api/top/v1/note/dislike")
    fun dislikeNote(@Query("note_id") id: String): Observable<Any>

}
