package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets a Page builder's pageInstance to the capa compose page. Invoke just forwards to configure,
 * so the object can act as a lambda.
 */
object CapaComposePageConfigurer : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_compose_page
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
