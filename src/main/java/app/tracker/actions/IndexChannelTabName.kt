/*
 * Fills an index builder's channel tab name with a string that StringUtils looks up by resource id
 * each time this is invoked.
 */
package app.tracker.actions

import xy.utils.device.StringUtils
import spider.data.platform.tracker.SpiderTopModel

object IndexChannelTabName : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder): Unit = with(builder) {
        setChannelTabName(StringUtils.getStringById(com.lorvodex.capa.lib.R.string.capa_video_edit_slice_crop_text))
    }
}
