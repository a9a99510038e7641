/*
 * Copies a channel tab id held from construction into an index builder; each application
 * overwrites any id already set there.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Channel tab id. */
class IndexChannelTab(val channelTabId: String) : (SpiderTopModel.Index.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabId = channelTabId
    }

    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        configure(builder)
    }
}
