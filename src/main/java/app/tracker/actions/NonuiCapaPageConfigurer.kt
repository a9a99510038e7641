/*
 * Sets a page builder's page instance to the nonui capa page value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NonuiCapaPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.nonui_capa_page
    }
}
