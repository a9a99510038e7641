/*
 * Sets the channel tab name on a tracker index builder to a fixed value.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object AutoVideoTabSetter: (SpiderTopModel.Index.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Index.Builder) {
    builder.channelTabName = "auto_video"
  }
}
