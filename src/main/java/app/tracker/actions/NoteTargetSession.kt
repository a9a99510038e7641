/*
 * Holds one session id and writes it into a note target builder, leaving the album source and
 * other fields untouched.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Only capa_session_id is set. */
class NoteTargetSession(val capaSessionId: String) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
    }

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        configure(builder)
    }
}
