/*
 * Fills an event builder with the page end action and the interaction type fixed at construction,
 * so each call reapplies that same type.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class EventPageEndInteraction(
    private val actionInteractionType: SpiderTopModel.ActionInteractionType
) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setAction(SpiderTopModel.NormalizedAction.page_end)
        setActionInteractionType(actionInteractionType)
    }
}
