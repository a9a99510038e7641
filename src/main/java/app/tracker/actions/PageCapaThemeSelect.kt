/*
 * Stateless function object for the theme select page; applying it writes only the page instance,
 * so it combines with source or duration steps.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** capa theme select page → `capa_theme_select_page`. */
object PageCapaThemeSelect : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_theme_select_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
