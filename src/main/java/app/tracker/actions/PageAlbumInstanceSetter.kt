/*
 * Sets the page builder's instance to the capa album page. It holds no state, so one shared object
 * serves every call.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageAlbumInstanceSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_album_page)
    }
}
