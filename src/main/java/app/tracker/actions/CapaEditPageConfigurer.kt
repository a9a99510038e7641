package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets a Page builder's pageInstance to the capa edit page, either through configure or by
 * invoking the object as a lambda.
 */
object CapaEditPageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_edit_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
