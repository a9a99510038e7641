/*
 * Copies the note author's user id from the given note item into a user target builder.
 */
package app.tracker.configurers

import app.entities2.NoteItem
import spider.data.platform.tracker.SpiderTopModel

class UserTargetIdBuilder(private val item: NoteItem) : (SpiderTopModel.UserTarget.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.UserTarget.Builder) {
        builder.userId = item.user.id
    }
}
