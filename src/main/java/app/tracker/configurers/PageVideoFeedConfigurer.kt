/*
 * Sets a page builder's page instance to the video feed and holds no state.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object PageVideoFeedConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
