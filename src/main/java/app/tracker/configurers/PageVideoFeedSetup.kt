package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Setup configurer for page with video_feed instance.
 */
internal object PageVideoFeedSetup : (SpiderTopModel.Page.Builder) -> Unit {
    /**
     * Sets the video_feed page instance and nothing else on the builder.
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
