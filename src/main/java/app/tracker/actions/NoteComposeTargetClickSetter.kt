/*
 * Marks an event builder as a click on the note compose target by setting the target type, then
 * the action; each call overwrites both fields.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NoteComposeTargetClickSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.targetType = SpiderTopModel.RichTargetType.note_compose_target
        event.action = SpiderTopModel.NormalizedAction.click
    }
}
