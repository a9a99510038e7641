/*
 * Marks an Event builder as an impression on a channel tab target by setting both its targetType
 * and action, while other event fields are left untouched.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

object ChannelTabImpressionSetter : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: Event.Builder) {
        builder.targetType = RichTargetType.channel_tab_target
        builder.action = NormalizedAction.impression
    }
}
