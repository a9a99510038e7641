/*
 * Sets the video feed page instance on a page builder and keeps no state.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object PageVideoFeedUpdater : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
