/*
 * Stateless page step that sets only the page instance, to the album template list value, leaving
 * source and duration on the page builder as they are.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** capa album template list page → `capa_album_templete_list_page`. */
object PageCapaAlbumTempleteList : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_album_templete_list_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
