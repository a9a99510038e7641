/*
 * The constructor takes the name before the id, and invoke writes them onto the Index builder in
 * that order; both are Strings, so swapping the arguments swaps the fields silently.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexChannelTabNameAndIdAction(
    private val channelTabName: String,
    private val channelTabId: String,
) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * 设置名称与id
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabName(channelTabName)
        builder.setChannelTabId(channelTabId)
    }
}
