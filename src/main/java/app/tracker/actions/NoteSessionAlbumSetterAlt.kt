/*
 * Makes the same two assignments as NoteSessionAlbumSetter, storing capaSessionId and albumSource
 * from construction into a NoteTarget builder when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.NoteTarget

class NoteSessionAlbumSetterAlt(
    private val capaSessionId: String,
    private val albumSource: String,
) : (NoteTarget.Builder) -> Unit {
    override fun invoke(builder: NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }
}
