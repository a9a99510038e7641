/*
 * Writes a channel tab id, fixed when the setter is constructed, into an Index builder each time
 * it is invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Index

class ChannelTabIdSetter(
    private val channelTabId: String
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: Index.Builder) {
        builder.channelTabId = channelTabId
    }
}
