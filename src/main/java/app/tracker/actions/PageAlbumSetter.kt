/*
 * Points the page builder's instance at the capa album page. The stateless object can be reused
 * across builders.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageAlbumSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_album_page)
    }
}
