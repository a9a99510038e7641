package app.note.detail.api

import app.entities2.NoteItem
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The note feed a note page scrolls through: the note itself, then the notes after (num > 0) or
 * before (num < 0) the cursor.
 */
interface FeedListApi {

    @GET("/api/top/v1/note/feed")
    fun loadNoteFeed(
        @Query("source") source: String,
        @Query("note_id") noteId: String,
        @Query("cursor_score") cursorScore: String,
        @Query("num") num: Int,
        @Query("extra_info") extraInfo: String
    ): Observable<ArrayList<NoteItem>>
}
