/*
 * Fills an Event builder for a modal_hide action on the note_compose_target, with the interaction
 * type supplied at construction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.ActionInteractionType
import spider.data.platform.tracker.SpiderTopModel.Event
import spider.data.platform.tracker.SpiderTopModel.NormalizedAction
import spider.data.platform.tracker.SpiderTopModel.RichTargetType

class ModalHideEventSetter(
    private val actionInteractionType: ActionInteractionType
) : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: Event.Builder) {
        // Only this field varies between instances, while the target type and action are the same
        // for every ModalHideEventSetter.
        builder.actionInteractionType = actionInteractionType
        builder.targetType = RichTargetType.note_compose_target
        builder.action = NormalizedAction.modal_hide
    }
}
