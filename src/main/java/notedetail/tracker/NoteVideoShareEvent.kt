package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

/**
 * Marks an event builder as a share attempt on a note video; one stateless instance serves every
 * call.
 */
object NoteVideoShareEvent : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.targetType = SpiderTopModel.RichTargetType.note_video
        event.action = SpiderTopModel.NormalizedAction.share_attempt
    }
}
