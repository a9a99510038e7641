/*
 * Copies a channel tab id and name, fixed at construction, onto an index builder each time it is
 * invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexChannelTabConfigurer2(
    private val channelTabId: String,
    private val channelTabName: String
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabId = channelTabId
        builder.channelTabName = channelTabName
    }
}
