/*
 * Keeps one tab id from its constructor and sets it on each Index builder passed to invoke.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexChannelTabIdDuplicateAction(private val channelTabId: String) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabId(channelTabId)
    }
}
