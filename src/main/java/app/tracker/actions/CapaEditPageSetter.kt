/*
 * Stateless singleton function that sets a Page builder's pageInstance to capa_edit_page and can
 * be passed wherever a Page builder function is expected.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Page
import spider.data.platform.tracker.SpiderTopModel.PageInstance

object CapaEditPageSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: Page.Builder) {
        builder.pageInstance = PageInstance.capa_edit_page
    }
}
