/*
 * Copies a note's id, author id and track id into a note target builder and sets its note type.
 */
package notedetail.tracker

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetFromItem(
    private val note: NoteItem
): (SpiderTopModel.NoteTarget.Builder) -> Unit {

    override fun invoke(target: SpiderTopModel.NoteTarget.Builder) {
        target.noteId = note.id
        target.authorId = note.user.id
        target.trackId = note.trackId
        // Only a type equal to "video" maps to video_note; anything else, including other
        // video-like strings, maps to short_note.
        target.noteType = if (note.type == "video") {
            SpiderTopModel.NoteType.video_note
        } else {
            SpiderTopModel.NoteType.short_note
        }
    }
}
