/*
 * Stateless singleton that sets an Event builder's action to pageview and touches no other field.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction

object PageviewEventSetter : (Event.Builder) -> Unit {
    override fun invoke(builder: Event.Builder) {
        builder.action = NormalizedAction.pageview
    }
}
