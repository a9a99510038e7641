/*
 * Stateless function object that, when invoked, tags a tracking event builder with the page-end
 * action.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

object SetPageEndAction : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.page_end)
    }
}
