/*
 * Marks an event builder's action as a click and leaves the other event fields as they are.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object ClickActionSetter : (SpiderTopModel.Event.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Event.Builder) {
    builder.action = SpiderTopModel.NormalizedAction.click
  }
}
