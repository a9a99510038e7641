/*
 * Fills a tracker note target builder from a NoteItem with its note id, user id, track id and note
 * type.
 */
package notedetail.tracker

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetFiller(private val noteItem: NoteItem)
    : (SpiderTopModel.NoteTarget.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        // invoke only delegates, so using this as a function or calling fillNoteTarget directly
        // writes the same fields.
        fillNoteTarget(builder)
    }

    fun fillNoteTarget(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.noteId = noteItem.id
        builder.authorId = noteItem.user.id
        builder.trackId = noteItem.trackId
        // Only the exact type "video" maps to video_note; any other value becomes short_note.
        builder.noteType =
            if (noteItem.type == "video") SpiderTopModel.NoteType.video_note else SpiderTopModel.NoteType.short_note
    }
}
