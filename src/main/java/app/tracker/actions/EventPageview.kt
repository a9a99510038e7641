/*
 * Sets only the action of an event builder to pageview and can be passed wherever an event-builder
 * lambda is taken.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventPageview : ((SpiderTopModel.Event.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.action = SpiderTopModel.NormalizedAction.pageview
    }
}
