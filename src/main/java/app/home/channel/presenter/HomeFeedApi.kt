package app.home.channel.presenter

import app.entities2.NoteItem
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The home feed: a page of a channel's notes, after the cursor of the last note shown.
 */
interface HomeFeedApi {

    @GET("/api/top/v1/homefeed")
    fun fetchNotes(
        @Query("cursor_score") cursorScore: String,
        @Query("extra_info") extraInfo: String,
        @Query("feedback") feedback: String,
        @Query("channel") channel: String
    ): Observable<ArrayList<NoteItem>>
}
