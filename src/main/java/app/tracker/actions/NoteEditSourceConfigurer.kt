/*
 * Fills a note target builder with the edit source, video length and note id captured at
 * construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class NoteEditSourceConfigurer(
    private val noteEditSource: SpiderTopModel.NoteEditSource,
    private val videoLength: Long,
    private val noteId: String
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.noteEditSource = noteEditSource
        // The Long length is narrowed with toInt, so values outside the Int range wrap, and no
        // unit conversion happens here.
        builder.videoLenInSec = videoLength.toInt()
        builder.noteId = noteId
    }
}
