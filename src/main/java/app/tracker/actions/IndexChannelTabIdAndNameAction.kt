/*
 * Carries a fixed tab id and name from its constructor; each call copies both onto the given Index
 * builder, id first.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexChannelTabIdAndNameAction(
    private val channelTabId: String,
    private val channelTabName: String,
) : (SpiderTopModel.Index.Builder) -> Unit {
    /**
     * 设置id与名称
     */
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabId(channelTabId)
        builder.setChannelTabName(channelTabName)
    }
}
