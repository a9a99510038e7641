/*
 * Marks an event builder as a page-end action and records the interaction type that was fixed when
 * the setter was constructed.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class EventPageEndActionSetter(
    private val actionType: SpiderTopModel.ActionInteractionType
) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        builder.setAction(SpiderTopModel.NormalizedAction.page_end)
        builder.setActionInteractionType(actionType)
    }
}
