/*
 * Stores a session id and album source and writes both into any note target builder passed to
 * invoke.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteTargetAlbumSetter(private val sessionId: String, private val albumSource: String):
(SpiderTopModel.NoteTarget.Builder) -> Unit{
  override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
    builder.capaSessionId = sessionId
    builder.albumSource = albumSource
  }
}
