/*
 * Writes a capa session id and an album source onto a note-target builder. Both values are fixed
 * when the setter is constructed.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetAlbumSetter2(
    private val sessionId: String,
    private val albumSource: String
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.setCapaSessionId(sessionId)
        builder.setAlbumSource(albumSource)
    }
}
