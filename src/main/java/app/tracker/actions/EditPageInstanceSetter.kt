/*
 * Stateless singleton function that sets a page builder's page instance to the capa edit page,
 * replacing any earlier value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EditPageInstanceSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(page: SpiderTopModel.Page.Builder) {
        page.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }
}
