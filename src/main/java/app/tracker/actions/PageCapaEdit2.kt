/*
 * Sets a page builder's page instance to the edit page and changes no other field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageCapaEdit2 : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder): Unit = with(builder) {
        setPageInstance(SpiderTopModel.PageInstance.capa_edit_page)
    }
}
