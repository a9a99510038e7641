/*
 * Sets the page builder's instance to the capa compose page. The singleton carries no state
 * between invocations.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object PageComposeInstanceSetter : (SpiderTopModel.Page.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.capa_compose_page)
    }
}
