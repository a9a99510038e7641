/*
 * Holds one tab id given at construction and writes it into every Index builder it is applied to.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexChannelTabIdAction(private val channelTabId: String) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabId(channelTabId)
    }
}
