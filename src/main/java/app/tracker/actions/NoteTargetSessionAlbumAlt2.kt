/*
 * Applies a fixed session id and album source, both given at construction, to a note target
 * builder on each invocation.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetSessionAlbumAlt2(
    private val sessionId: String,
    private val albumSource: String,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder): Unit = with(builder) {
        setCapaSessionId(sessionId)
        setAlbumSource(albumSource)
    }
}
