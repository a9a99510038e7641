package app.tracker.actions

import app.utils.resources.StringResources
import com.lorvodex.capa.lib.R
import spider.data.platform.tracker.SpiderTopModel

/**
 * Resolves the tab name from string resources on every call, so it follows the current locale.
 */
object ChannelTabNameSetter2 : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(index: SpiderTopModel.Index.Builder) {
        index.channelTabName = StringResources.getString(R.string.capa_video_edit_slice_crop_text)
    }
}
