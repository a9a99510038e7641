/*
 * Fills a note target builder with the note's id, its note type and the author's user id.
 */
package app.tracking.userpage

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

internal class NoteAuthorTargetConfigurer(
    private val note: NoteItem,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.setNoteId(note.id)
        // Only a type exactly equal to "video" maps to video_note. Any other value, including a
        // different casing, becomes short_note.
        builder.setNoteType(
            if (note.type == "video") SpiderTopModel.NoteType.video_note else SpiderTopModel.NoteType.short_note,
        )
        builder.setAuthorId(note.user.id)
    }
}
