/*
 * Chooses the page instance from a single flag: true sets follow_feed and false sets video_feed,
 * so PageInstanceFeed(false) records video_feed.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageInstanceFeed(private val isFollow: Boolean) : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setPageInstance(if (isFollow) SpiderTopModel.PageInstance.follow_feed else SpiderTopModel.PageInstance.video_feed)
    }
}
