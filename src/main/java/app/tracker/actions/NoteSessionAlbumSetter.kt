/*
 * Writes the capa session id and album source, both supplied at construction, into a NoteTarget
 * builder on each invocation.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.NoteTarget

class NoteSessionAlbumSetter(
    private val capaSessionId: String,
    private val albumSource: String
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }
}
