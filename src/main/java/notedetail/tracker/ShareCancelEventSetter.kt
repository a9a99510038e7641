/*
 * Tags a tracker event as a share_cancel action on a note_video target, using one shared stateless
 * object for every call.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

object ShareCancelEventSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        builder.action = SpiderTopModel.NormalizedAction.share_cancel
    }
}
