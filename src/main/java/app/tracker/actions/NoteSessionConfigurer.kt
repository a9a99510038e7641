/*
 * Writes the captured capa session id and album source string onto a note target builder.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * NoteTarget 设置 capa session id + 笔记归属 album source
 */
class NoteSessionConfigurer(
    private val capaSessionId: String,
    private val albumSource: String
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        // Each call overwrites any session id and album source already set on the builder.
        builder.capaSessionId = capaSessionId
        builder.albumSource = albumSource
    }
}
