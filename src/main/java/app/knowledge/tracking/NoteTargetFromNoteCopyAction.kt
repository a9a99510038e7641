/*
 * Copies the id of a NoteItem and the user id of its author into a tracker note target builder,
 * then sets the note type from the type of the item.
 */
package app.knowledge.tracking

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetFromNoteCopyAction(private val note: NoteItem) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.noteId = note.id
        builder.authorId = note.user.id
        // Because the string comparison is case-sensitive, "Video" or any value other than "video"
        // is recorded as short_note.
        builder.noteType =
            if (note.type == "video") SpiderTopModel.NoteType.video_note
            else SpiderTopModel.NoteType.short_note
    }
}
