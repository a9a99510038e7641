/*
 * A singleton function on a Page builder whose only effect is to set the page instance to the
 * theme select value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageInstanceCapaThemeSelectAction : (SpiderTopModel.Page.Builder) -> Unit {

    /**
     * page instance 为“capa_theme_select_page”
     */
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_theme_select_page)
    }
}
