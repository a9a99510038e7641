/*
 * Sets a Page builder's pageInstance to the album template list page. Because invoke forwards to
 * configure, the object can be used as a builder lambda.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object AlbumTemplateListPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_album_templete_list_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
