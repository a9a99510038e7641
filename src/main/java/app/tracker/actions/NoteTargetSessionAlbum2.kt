/*
 * Copies the session id and album source captured at construction onto a note target builder
 * whenever it is applied.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetSessionAlbum2(
    private val sessionId: String,
    private val albumSource: String,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder): Unit = with(builder) {
        setCapaSessionId(sessionId)
        setAlbumSource(albumSource)
    }
}
