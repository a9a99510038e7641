/*
 * Also assigns the capa edit page instance to a page builder and writes no other builder field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EditPageConfigurer2: (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }
}
