/*
 * Stateless page step that overwrites the page instance with the edit page value and touches no
 * other page builder field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** capa edit page → `capa_edit_page`. */
object PageCapaEdit : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
