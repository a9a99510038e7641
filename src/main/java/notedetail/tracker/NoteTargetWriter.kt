package notedetail.tracker

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class NoteTargetWriter(private val note: NoteItem) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    override fun invoke(p1: SpiderTopModel.NoteTarget.Builder) {
        // Any note type other than exactly "video", including empty or differently cased, is
        // reported as a short note.
        p1.noteId = note.id
        p1.authorId = note.user.id
        p1.trackId = note.trackId
        p1.noteType = if (note.type == "video")
            SpiderTopModel.NoteType.video_note
        else
            SpiderTopModel.NoteType.short_note
    }
}
