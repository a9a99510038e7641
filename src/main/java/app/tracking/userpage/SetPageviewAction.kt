/*
 * Stateless function object that, when invoked, tags a tracking event builder with the pageview
 * action.
 */
package app.tracking.userpage

import spider.data.platform.tracker.SpiderTopModel

object SetPageviewAction : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.pageview)
    }
}
