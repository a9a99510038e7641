/*
 * Writes one channel tab's name and id plus a position into a tracker index builder, and can be
 * passed wherever an index-configuring function is expected.
 */
package app.category.favor

import app.category.favor.model.ChannelTab
import spider.data.platform.tracker.SpiderTopModel

/**
 * 频道 Tab 页面配置
 */
class ChannelTabConfigurer(
   val channelTab: ChannelTab,
     val position: Int
): (SpiderTopModel.Index.Builder) -> Unit {

    override fun invoke(index: SpiderTopModel.Index.Builder) {
        configure(index)
    }

    fun configure(index: SpiderTopModel.Index.Builder) {
        index.setChannelTabName(channelTab.name)
        index.setChannelTabId(channelTab.id)
        // The position is stored as given, with no range check.
        index.setObjectPosition(position)
    }

}
