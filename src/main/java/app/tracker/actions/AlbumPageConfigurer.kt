/*
 * Sets a Page builder's pageInstance to the album page, either through configure or by passing the
 * object itself as a builder lambda.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object AlbumPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_album_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
