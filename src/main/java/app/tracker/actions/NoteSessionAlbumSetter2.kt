/*
 * Writes the session id and album source given at construction into each note target builder it is
 * invoked on.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteSessionAlbumSetter2(private val sessionId: String,
  private val albumSource: String) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
    builder.capaSessionId = sessionId
    builder.albumSource = albumSource
  }
}
