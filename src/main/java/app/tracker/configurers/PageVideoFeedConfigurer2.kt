/*
 * Sets the page builder's page instance to video_feed and changes nothing else on it.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

internal object PageVideoFeedConfigurer2 : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.video_feed
    }
}
