package app.note.detail.api

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A note's own calls besides its feed (FeedListApi) and its deletion (NoteDeleteApi).
 */
interface NoteApi {
    /** Counts a share of the note. */
    @POST("/api/top/v1/note/share")
    @FormUrlEncoded
    fun shareNote(@Field("note_id") noteId: String): Observable<Any>
}
