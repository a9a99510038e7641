/*
 * Sets an Index builder's channelTabName to the fixed literal next_button and takes no constructor
 * input.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel
import spider.data.platform.tracker.SpiderTopModel.Index

object ChannelTabNextButtonSetter : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: Index.Builder) {
        builder.channelTabName = "next_button"
    }
}
