/*
 * Assigns page instance top_activity_publish to a Page builder, through configure or by invoking
 * the object.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

object PageTopActivityPublish : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.top_activity_publish)
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
