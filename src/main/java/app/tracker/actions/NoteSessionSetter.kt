/*
 * Copies the session id given at construction into a note target builder's session field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteSessionSetter(private val sessionId: String) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
    builder.capaSessionId = sessionId
  }
}
