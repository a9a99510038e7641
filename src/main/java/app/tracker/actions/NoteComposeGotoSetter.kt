/*
 * Configures an event builder as click-triggered navigation on the note compose target, filling
 * the display type, target type, action and interaction type together.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NoteComposeGotoSetter :(SpiderTopModel.Event.Builder) -> Unit{
  override fun invoke(builder: SpiderTopModel.Event.Builder) {
    builder.targetDisplayType = SpiderTopModel.TargetDisplayType.note_source
    builder.targetType = SpiderTopModel.RichTargetType.note_compose_target
    builder.action = SpiderTopModel.NormalizedAction.click
    builder.actionInteractionType = SpiderTopModel.ActionInteractionType.goto_by_click
  }
}
