/*
 * Retrofit endpoint that fetches a note's debug payload as a string, keyed by note id.
 */
package video.note.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface NoteDebugApi {

    @GET("/api/sns/v1/note/debug/{note_id}")
    fun fetchNoteDebug(@Path("note_id") noteId: String): Observable<String>
}
