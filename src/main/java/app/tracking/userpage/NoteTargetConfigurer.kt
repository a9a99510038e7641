/*
 * Copies the note's id, its derived note type and its author's id into a note target builder.
 */
package app.tracking.userpage

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

internal class NoteTargetConfigurer(
    private val note: NoteItem,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.setNoteId(note.id)
        // An exact "video" gives video_note. Every other type string falls back to short_note.
        builder.setNoteType(
            if (note.type == "video") SpiderTopModel.NoteType.video_note else SpiderTopModel.NoteType.short_note,
        )
        builder.setAuthorId(note.user.id)
    }
}
