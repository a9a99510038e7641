/*
 * A separate singleton that writes the same album page instance onto a Page builder; it keeps no
 * state between calls.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceCapaAlbumDuplicateAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“capa_album_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_album_page)
    }
}
