/*
 * Marks an event builder as a share_attempt on a note_video target and leaves its interaction type
 * unchanged.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Set event fields for share_attempt action.
 */
internal object EventShareAttemptSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.share_attempt
    }
}
