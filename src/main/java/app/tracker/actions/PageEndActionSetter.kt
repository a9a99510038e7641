/*
 * Sets an Event builder's action to page_end and its actionInteractionType to the value given at
 * construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel.ActionInteractionType
import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction

class PageEndActionSetter(
    private val actionInteractionType: ActionInteractionType
) : (Event.Builder) -> Unit {
    override fun invoke(builder: Event.Builder) {
        // The action is fixed, so only the interaction type differs between instances.
        builder.action = NormalizedAction.page_end
        builder.actionInteractionType = actionInteractionType
    }
}
