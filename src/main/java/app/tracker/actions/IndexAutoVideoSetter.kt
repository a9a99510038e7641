/*
 * Sets the index builder's channel tab name to the fixed value auto_video.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

object IndexAutoVideoSetter : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabName("auto_video")
    }
}
