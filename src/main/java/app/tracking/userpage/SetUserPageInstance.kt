/*
 * Stateless function object that sets a page builder's page instance to user_page, with no flag to
 * consult.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

object SetUserPageInstance : (SpiderTopModel.Page.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.setPageInstance(SpiderTopModel.PageInstance.user_page)
    }
}
