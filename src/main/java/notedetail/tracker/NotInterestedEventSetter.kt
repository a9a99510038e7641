package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

/**
 * Stateless; records only the not-interested attempt on a video note, not its outcome.
 */
object NotInterestedEventSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(p1: SpiderTopModel.Event.Builder) {
        p1.targetType = SpiderTopModel.RichTargetType.note_video
        p1.action = SpiderTopModel.NormalizedAction.feedback_not_interested_attempt
    }
}
