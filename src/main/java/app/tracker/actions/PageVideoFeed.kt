/*
 * Stateless page step that sets the page instance to the video feed value and leaves every other
 * page builder field unchanged.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Video feed page → `video_feed`. */
object PageVideoFeed : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
