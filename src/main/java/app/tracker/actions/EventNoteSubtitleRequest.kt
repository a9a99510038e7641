/*
 * Configures an event builder to record the start of a request on the note subtitle target,
 * filling in the target type and the action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventNoteSubtitleRequest : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setTargetType(SpiderTopModel.RichTargetType.note_subtitle)
        setAction(SpiderTopModel.NormalizedAction.target_request_start)
    }
}
