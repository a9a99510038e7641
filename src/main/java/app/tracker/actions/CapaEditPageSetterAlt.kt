/*
 * Sets a Page builder's pageInstance to capa_edit_page, the same single assignment
 * CapaEditPageSetter makes, so either gives identical builder state.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.Page
import spider.data.platform.tracker.SpiderTopModel.PageInstance

object CapaEditPageSetterAlt : (Page.Builder) -> Unit {
    override fun invoke(builder: Page.Builder) {
        builder.pageInstance = PageInstance.capa_edit_page
    }
}
