/*
 * Marks an event builder as a plain like action, not like_api, on a note_video target.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Set event fields for the like action.
 */
internal object EventLikeSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.like
    }
}
