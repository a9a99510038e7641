/*
 * A singleton function on a Page builder that sets its page instance to the album value and
 * returns nothing.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceCapaAlbumAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“capa_album_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_album_page)
    }
}
