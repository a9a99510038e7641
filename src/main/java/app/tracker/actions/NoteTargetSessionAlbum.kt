/*
 * Carries a session id and album source given at construction and copies both into a note target
 * builder whenever invoked, replacing values already there.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Set both capa_session_id and album_source. */
class NoteTargetSessionAlbum(val capaSessionId: String, val albumSource: String) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        configure(builder)
    }
}
