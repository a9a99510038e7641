/*
 * When invoked, copies the tab name given at construction into the channelTabName field of a
 * tracker index builder.
 */
package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

class ChannelTabNameAction(private val channelTabName: String) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabName = channelTabName
    }
}
