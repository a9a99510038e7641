/*
 * Records navigation away from the note compose target on an event builder. It sets the target
 * type, a go-to-page action, and click as the interaction type.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object EventNoteComposeGotoPage : (SpiderTopModel.Event.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Event.Builder): Unit = with(builder) {
        setTargetType(SpiderTopModel.RichTargetType.note_compose_target)
        setAction(SpiderTopModel.NormalizedAction.goto_page)
        setActionInteractionType(SpiderTopModel.ActionInteractionType.goto_by_click)
    }
}
