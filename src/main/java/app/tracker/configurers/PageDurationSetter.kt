package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Set video feed page instance and page duration.
 */
internal class PageDurationSetter(private val durationMs: Int) : (SpiderTopModel.Page.Builder) -> Unit {
    /**
     * Also forces video_feed, so applying this alone is enough to set both the page and its
     * duration.
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
        builder.durationMs = durationMs
    }
}
