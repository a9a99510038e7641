/*
 * A singleton function on a Page builder that sets only the page instance, to the album template
 * list value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceCapaAlbumTemplateListAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“capa_album_templete_list_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_album_templete_list_page)
    }
}
