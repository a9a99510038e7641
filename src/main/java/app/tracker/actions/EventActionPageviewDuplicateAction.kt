/*
 * A separate singleton that writes pageview into an Event builder's action, just as the
 * non-duplicate pageview object does; it returns nothing.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventActionPageviewDuplicateAction : (SpiderTopModel.Event.Builder) -> Unit {

    /**
     * action 值设置为pageview
     */
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.pageview)
    }
}
