/*
 * Sets only the page instance to video_feed on a page builder, leaving duration and other fields
 * as they are.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

/**
 * Binder that sets pageInstance to video_feed.
 */
internal object PageVideoFeedBinder : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
