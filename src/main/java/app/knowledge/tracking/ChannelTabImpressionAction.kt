/*
 * Fills a tracker event builder as an impression of a channel tab target by setting its target
 * type and its action.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

object ChannelTabImpressionAction : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.channel_tab_target
        builder.action = SpiderTopModel.NormalizedAction.impression
    }
}
