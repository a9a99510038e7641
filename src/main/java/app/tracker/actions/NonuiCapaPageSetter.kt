/*
 * Stateless singleton function that sets a page builder's page instance to the non-UI capa page,
 * replacing any earlier value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NonuiCapaPageSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(page: SpiderTopModel.Page.Builder) {
        page.pageInstance = SpiderTopModel.PageInstance.nonui_capa_page
    }
}
