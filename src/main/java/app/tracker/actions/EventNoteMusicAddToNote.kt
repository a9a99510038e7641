/*
 * Tags an event builder as note music being added to a note by setting its target type and action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventNoteMusicAddToNote : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_music
        builder.action = SpiderTopModel.NormalizedAction.add_to_note
    }
}
