/*
 * When applied to a page builder, assigns video_feed as the page instance, so repeated calls give
 * the same result.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Initializer for video feed page.
 */
internal object PageVideoFeedInitializer2 : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
