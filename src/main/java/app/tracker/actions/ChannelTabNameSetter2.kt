/*
 * Stateless singleton function that sets an index builder's channel tab name to a string
 * resource's text, looked up through StringUtils on every call, so the text is read when the
 * function runs rather than when it is created.
 */
package app.tracker.actions

import xy.utils.device.StringUtils
import com.lorvodex.capa.lib.R
import spider.data.platform.tracker.SpiderTopModel

object ChannelTabNameSetter2 : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(index: SpiderTopModel.Index.Builder) {
        index.channelTabName = StringUtils.getStringById(R.string.capa_video_edit_slice_crop_text)
    }
}
