/*
 * Fills a user target builder by copying the given note's user id into userId.
 */
package notedetail.tracker

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class UserTargetFromNote(
    private val note: NoteItem
): (SpiderTopModel.UserTarget.Builder) -> Unit {

    override fun invoke(target: SpiderTopModel.UserTarget.Builder) {
        target.userId = note.user.id
    }
}
