package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Stores a channel tab name and writes it unchanged into an Index builder's channelTabName
 * whenever configure or invoke runs.
 */
class IndexChannelTabConfigurer(
    private val channelTabName: String,
) : (SpiderTopModel.Index.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Index.Builder) {
        builder.channelTabName = channelTabName
    }

    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        configure(builder)
    }
}
