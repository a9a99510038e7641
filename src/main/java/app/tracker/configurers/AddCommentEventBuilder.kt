/*
 * Configures an event builder for adding a comment on a video note by setting its target type and
 * action.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object AddCommentEventBuilder : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.add_comment
    }
}
