/*
 * Sets the page builder's instance to the capa edit page. The singleton keeps no state.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageEditSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_edit_page)
    }
}
