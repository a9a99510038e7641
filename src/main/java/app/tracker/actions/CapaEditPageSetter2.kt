/*
 * Sets a page builder's page instance to the capa edit page, the same value
 * CapaEditPageConfigurer2 writes.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object CapaEditPageSetter2 : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }
}
