/*
 * Stateless singleton that sets an Event builder's targetType to note_subtitle and its action to
 * add_to_note, leaving other fields unchanged.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

object NoteSubtitleAddEventSetter : (Event.Builder) -> Unit {
    override fun invoke(builder: Event.Builder) {
        builder.targetType = RichTargetType.note_subtitle
        builder.action = NormalizedAction.add_to_note
    }
}
