/*
 * Holds a nullable capa session id and writes it into a note-target builder when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetCapaSession(private val capaSessionId: String?) : ((SpiderTopModel.NoteTarget.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
    }
}
