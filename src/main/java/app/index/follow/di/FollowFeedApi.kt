/*
 * Declares a Retrofit endpoint that returns one page of follow-feed notes as an Observable, paged
 * by a cursor score, with ten items per page unless a size is passed.
 */
package app.index.follow.di

import app.entities2.NoteItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowFeedApi {
    @GET("/api/top/v4/followfeed")
    fun getFollowFeed(
        @Query("cursor_score") cursorScore: String,
        @Query("extra_info") extraInfo: String = "",
        @Query("num") pageSize: Int = 10
    ):Observable<List<NoteItem>>
}
