/*
 * Stateless singleton function that sets an event builder's action to pageview, leaving every
 * other event field as it was.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventPageviewSetterCopy : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.action = SpiderTopModel.NormalizedAction.pageview
    }
}
