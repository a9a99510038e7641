/*
 * Function object that sets a tracker page builder's page instance to video_feed.
 */
package app.tracker.configurers

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceSetter : (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.video_feed)
    }
}
