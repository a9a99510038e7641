/*
 * Sets a page builder's page instance to the capa compose page, with invoke marked operator
 * explicitly.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageComposeConfigurer: (SpiderTopModel.Page.Builder) -> Unit {
    override operator fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.pageInstance = SpiderTopModel.PageInstance.capa_compose_page
    }
}
