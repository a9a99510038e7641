/*
 * Applies the channel tab name fixed at construction to each index builder it is invoked on.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class ChannelTabNameSetter(private val channelTabName: String) : (SpiderTopModel.Index.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Index.Builder) {
    builder.channelTabName = channelTabName
  }
}
