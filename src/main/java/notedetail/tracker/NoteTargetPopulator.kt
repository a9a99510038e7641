/*
 * Copies a note's id, its user's id and its track id into a tracker note target builder, and sets
 * its note type.
 */
package notedetail.tracker

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetPopulator(private val note: NoteItem) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.noteId = note.id
        builder.authorId = note.user.id
        builder.trackId = note.trackId
        // Only the exact type "video" maps to video_note; any other value becomes short_note.
        builder.noteType = if (note.type == "video")
            SpiderTopModel.NoteType.video_note
        else
            SpiderTopModel.NoteType.short_note
    }
}
