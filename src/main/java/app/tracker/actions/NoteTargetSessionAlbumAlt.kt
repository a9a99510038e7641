/*
 * Writes the same two note target fields as NoteTargetSessionAlbum in the same way; the two
 * classes differ only in name, so either produces identical builder state.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Alternative combo of capa_session_id + album_source. */
class NoteTargetSessionAlbumAlt(val capaSessionId: String, val albumSource: String) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        configure(builder)
    }
}
