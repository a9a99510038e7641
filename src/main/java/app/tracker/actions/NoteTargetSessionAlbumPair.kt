/*
 * Holds a capa session id and an album source, both nullable, and copies both into a note-target
 * builder when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetSessionAlbumPair(private val capaSessionId: String?, private val albumSource: String?) : ((SpiderTopModel.NoteTarget.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }
}
