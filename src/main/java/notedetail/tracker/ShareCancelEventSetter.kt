package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

/**
 * Stateless, so one shared instance fills every share-cancel event on a video note.
 */
object ShareCancelEventSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(p1: SpiderTopModel.Event.Builder) {
        p1.targetType = SpiderTopModel.RichTargetType.note_video
        p1.action = SpiderTopModel.NormalizedAction.share_cancel
    }
}
