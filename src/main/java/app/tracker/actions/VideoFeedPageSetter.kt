/*
 * Stateless singleton function that sets a Page builder's pageInstance to video_feed; the one
 * shared instance can be reused for every builder.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Page
import spider.data.platform.tracker.SpiderTopModel.PageInstance

object VideoFeedPageSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: Page.Builder) {
        builder.pageInstance = PageInstance.video_feed
    }
}
