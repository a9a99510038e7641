/*
 * Retrofit call that deletes one note. A null noteId makes Retrofit omit note_id.
 */
package app.note.detail.api

import app.entities2.ActionResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Query
import skynet.annotation.NoParseArray

interface NoteDeleteApi {
    @DELETE("api/top/v1/note/delete")
    @NoParseArray
    fun deleteNote(@Query("note_id") noteId:String?):Observable<ActionResponse>
}
