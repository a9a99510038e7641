/*
 * Another singleton that writes the edit page instance onto a Page builder; it keeps no state, so
 * one shared object serves all calls.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceCapaEditDuplicateAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“capa_edit_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_edit_page)
    }
}
