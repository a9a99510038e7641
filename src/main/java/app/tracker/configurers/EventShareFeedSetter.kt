/*
 * Marks an event as a share_attempt on a note_video target, then narrows it with the
 * share_feed_note_head interaction type.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Set event fields for share feed action.
 */
internal object EventShareFeedSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.share_attempt
        builder.actionInteractionType = SpiderTopModel.ActionInteractionType.share_feed_note_head
    }
}
