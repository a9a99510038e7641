/*
 * Function object that sets a page builder's page instance to the capa edit page.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object CapaEditPageConfigurer2: (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }
}
