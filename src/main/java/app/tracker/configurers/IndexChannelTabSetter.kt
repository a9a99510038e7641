/*
 * Copies the channel tab id given at construction into each index builder it is applied to.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Configure channel tab on index events.
 */
internal class IndexChannelTabSetter(private val channelTabId: String) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabId = channelTabId
    }
}
