/*
 * Marks a tracker event as a not-interested feedback attempt on a note_video target, using one
 * shared stateless object.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

object NotInterestedEventSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.feedback_not_interested_attempt
    }
}
