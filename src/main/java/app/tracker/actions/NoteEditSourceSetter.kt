/*
 * Copies the NoteEditSource chosen at construction into a NoteTarget builder whenever the setter
 * is invoked on one.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.NoteEditSource
import spider.data.platform.tracker.SpiderTopModel.NoteTarget

class NoteEditSourceSetter(
    private val noteEditSource: NoteEditSource
) : (NoteTarget.Builder) -> Unit {
    override fun invoke(builder: NoteTarget.Builder) {
        builder.noteEditSource = noteEditSource
    }
}
