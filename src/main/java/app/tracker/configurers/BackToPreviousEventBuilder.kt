/*
 * Configures an event builder for going back to the previous screen, with a video note as the
 * target type.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object BackToPreviousEventBuilder : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.back_to_previous
        builder.targetType = SpiderTopModel.RichTargetType.note_video
    }
}
