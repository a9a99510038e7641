/*
 * Marks a page builder as the video feed page instance and holds no state.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object PageVideoFeedSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
