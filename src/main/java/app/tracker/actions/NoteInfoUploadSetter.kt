/*
 * Marks an event builder as an upload attempt on note info by setting the target type, then the
 * action; each call overwrites both fields.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NoteInfoUploadSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.targetType = SpiderTopModel.RichTargetType.note_info
        event.action = SpiderTopModel.NormalizedAction.target_upload_attempt
    }
}
