/*
 * Sets a page builder's page instance to the capa theme select page when invoked.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageCapaThemeSelect2 : ((SpiderTopModel.Page.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_theme_select_page
    }
}
