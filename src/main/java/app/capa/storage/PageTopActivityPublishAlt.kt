/*
 * Does the same page setup as PageTopActivityPublish, putting top_activity_publish on a Page
 * builder passed to configure or invoke.
 */
package app.capa.storage

import spider.data.platform.tracker.SpiderTopModel

object PageTopActivityPublishAlt : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.top_activity_publish)
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
