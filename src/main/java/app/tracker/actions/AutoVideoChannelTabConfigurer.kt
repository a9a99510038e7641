/*
 * Writes the Index builder's channelTabName based on the autoVideo flag given at construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class AutoVideoChannelTabConfigurer(
    private val autoVideo: Boolean,
) : (SpiderTopModel.Index.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Index.Builder) {
        // When the flag is false, an empty string is written, so any tab name set earlier is
        // overwritten in both cases.
        builder.channelTabName = if (autoVideo) "auto_video" else ""
    }

    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        configure(builder)
    }
}
