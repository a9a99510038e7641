/*
 * Fills a tracker note target from a NoteItem: its id, the user id of its author, and a note type
 * derived from the type string of the item.
 */
package app.knowledge.tracking

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetFromNoteAction(private val note: NoteItem) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.noteId = note.id
        builder.authorId = note.user.id
        // The comparison is an exact, case-sensitive match, so only "video" yields video_note and
        // every other type string yields short_note.
        builder.noteType =
            if (note.type == "video") SpiderTopModel.NoteType.video_note
            else SpiderTopModel.NoteType.short_note
    }
}
