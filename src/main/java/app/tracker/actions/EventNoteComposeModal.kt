/*
 * Stateless step that tags an event as the note compose target shown as a modal; it shares its
 * target type with EventNoteComposeClick and differs only in action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/** Note compose target:
 *  - target_type = `note_compose_target`
 *  - action      = `modal_show`
 */
object EventNoteComposeModal : (SpiderTopModel.Event.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Event.Builder) {
        builder.targetType = SpiderTopModel.RichTargetType.note_compose_target
        builder.action = SpiderTopModel.NormalizedAction.modal_show
    }

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        configure(builder)
    }
}
