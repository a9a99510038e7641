/*
 * Marks a tracker event as a successful upload on the note compose target by setting both the
 * target type and the action on the builder.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventNoteComposeUploadSuccess : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setTargetType(SpiderTopModel.RichTargetType.note_compose_target)
        setAction(SpiderTopModel.NormalizedAction.target_upload_success)
    }
}
