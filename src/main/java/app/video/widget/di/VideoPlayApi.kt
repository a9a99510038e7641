package app.video.widget.di

import a0.a0.p_2
import a0.a0.t_2
import app.entities2.ActionResponse
import p.a.b0_2

interface VideoPlayApi {

    /**
     * The noteId is sent under the name note_id.
     */
    @p_2("api/top/v1/note/play")
    fun fetchPlayInfo(@t_2("note_id") noteId: String): b0_2<ActionResponse>
}
