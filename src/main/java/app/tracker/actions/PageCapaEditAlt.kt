/*
 * Applies the edit page instance to a page builder and leaves its remaining fields as they were.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageCapaEditAlt : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setPageInstance(SpiderTopModel.PageInstance.capa_edit_page)
    }
}
