/*
 * Copies the session id held from construction into a note target builder and sets only that
 * field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetSessionSetter(private val sessionId: String) :
    (SpiderTopModel.NoteTarget.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
    builder.capaSessionId = sessionId
  }
}
