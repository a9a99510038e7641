/*
 * Copies the capa session id and album source given at construction onto a note-target builder.
 * The same values go into every builder it is invoked on.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetSessionSetter2(
    private val sessionId: String,
    private val albumSource: String
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.setCapaSessionId(sessionId)
        builder.setAlbumSource(albumSource)
    }
}
