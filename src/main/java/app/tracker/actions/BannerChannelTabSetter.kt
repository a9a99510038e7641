/*
 * Copies a banner item's id, title and type, plus its position, into an index builder's channel
 * tab fields.
 */
package app.tracker.actions

import com.lorvodex.capa.lib.bean.BannerItem
import spider.data.platform.tracker.SpiderTopModel

class BannerChannelTabSetter(
  private val item: BannerItem, private val position: Int) : (SpiderTopModel.Index.Builder) -> Unit {
  override fun invoke(builder: SpiderTopModel.Index.Builder) {
    builder.channelTabId = item.id
    builder.channelTabName = item.title
    // The position is stored one-based, so a position of 0 is recorded as 1.
    builder.objectPosition = position + 1
    builder.channelTabType = item.type
  }
}
