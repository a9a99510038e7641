/*
 * Fills an event builder as a click whose target is a note's author.
 */
package notedetail.tracker

import spider.data.platform.tracker.SpiderTopModel

class SlideGotoEvent(
    private val bySlide: Boolean
) : (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(event: SpiderTopModel.Event.Builder) {
        event.targetType = SpiderTopModel.RichTargetType.note_author
        event.action = SpiderTopModel.NormalizedAction.click
        // The interaction type is set only when bySlide is true; otherwise the builder's current
        // value is left as it is.
        if (bySlide) {
            event.actionInteractionType = SpiderTopModel.ActionInteractionType.goto_by_slide
        }
    }
}
