/*
 * Stateless singleton function that sets a page builder's page instance to the capa cover page,
 * replacing any earlier value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object CapaCoverPageSetter2 : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(page: SpiderTopModel.Page.Builder) {
        page.pageInstance = SpiderTopModel.PageInstance.capa_cover_page
    }
}
