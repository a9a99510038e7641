/*
 * Writes the channel tab id given at construction into an index builder, unchanged.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

class ChannelTabIdBuilder(private val tabId: String) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabId = tabId
    }
}
