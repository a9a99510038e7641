/*
 * Configures an event builder in one call: note compose target type, add to note action, and goto
 * by click interaction.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Relacement笔记组件与页面交互事件
 */
object NoteComposeEventConfigurer: (SpiderTopModel.Event.Builder) -> Unit {

    override fun invoke(builder: SpiderTopModel.Event.Builder) {
        // All three fields are overwritten, so applying this after another event configurer
        // replaces that configurer's action and target type.
        builder.targetType = SpiderTopModel.RichTargetType.note_compose_target
        builder.action = SpiderTopModel.NormalizedAction.add_to_note
        builder.actionInteractionType = SpiderTopModel.ActionInteractionType.goto_by_click
    }

}
