/*
 * Copies a banner item's id, title and type onto the index builder's channel tab fields, along
 * with its list position.
 */
package app.tracker.actions

import com.lorvodex.capa.lib.bean.BannerItem
import spider.data.platform.tracker.SpiderTopModel

class IndexChannelSetter(
    private val item: BannerItem,
    private val index: Int
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabId(item.id)
        builder.setChannelTabName(item.title)
        // The position is one-based, so index 0 is written as 1 and index 3 as 4.
        builder.setObjectPosition(index + 1)
        builder.setChannelTabType(item.type)
    }
}
