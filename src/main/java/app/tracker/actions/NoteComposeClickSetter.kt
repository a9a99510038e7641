/*
 * Tags an event builder as a click on the note compose target by setting both its target type and
 * its action.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object NoteComposeClickSetter : (SpiderTopModel.Event.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Event.Builder) {
    builder.targetType = SpiderTopModel.RichTargetType.note_compose_target
    builder.action = SpiderTopModel.NormalizedAction.click
  }
}
