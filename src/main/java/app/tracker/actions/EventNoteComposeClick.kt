/*
 * Stateless function object marking an event as a click on the note compose target; applying it
 * after another event step overwrites that step's target type and action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Note compose target click → target_type `note_compose_target`, action `click`. */
object EventNoteComposeClick : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_compose_target
        builder.action = SpiderTopModel.NormalizedAction.click
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
