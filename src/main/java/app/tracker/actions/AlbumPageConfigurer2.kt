/*
 * Function object that tags a page builder as the album page, usable wherever a Page.Builder
 * lambda is expected.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * 设置为 album page
 */
object AlbumPageConfigurer2 : (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_album_page
    }
}
