/*
 * Retrofit endpoint that reports playback of a note with a PUT, sending its id as note_id.
 */
package app.video.widget.di

import retrofit2.http.PUT
import retrofit2.http.Query
import app.entities2.ActionResponse
import io.reactivex.Observable

interface VideoPlayApi {

    @PUT("api/top/v1/note/play")
    fun fetchPlayInfo(@Query("note_id") noteId: String): Observable<ActionResponse>
}
