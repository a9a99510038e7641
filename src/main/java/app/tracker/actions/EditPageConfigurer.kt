package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets a Page builder's pageInstance to capa_edit_page, the same value that CapaEditPageConfigurer
 * assigns.
 */
object EditPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
