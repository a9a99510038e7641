/*
 * Configures an event builder for sharing a video note to WeChat, with the action picked from the
 * share entry's type.
 */
package app.tracker.configurers

import app.entities2.ShareEntry
import spider.data.platform.tracker.SpiderTopModel

class ShareToWechatEventBuilder(val entry: ShareEntry) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_video
        // Only the exact type "wechat_moments" maps to the timeline action, and any other type
        // counts as sharing to a user.
        builder.action = if (entry.type == "wechat_moments") {
            SpiderTopModel.NormalizedAction.share_to_wechat_timeline
        } else {
            SpiderTopModel.NormalizedAction.share_to_wechat_user
        }
    }
}
