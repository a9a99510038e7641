/*
 * Fills the index builder's channel tab with the given tab id and the fixed name next_button.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class IndexNextButtonSetter(
    private val tabId: String
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        builder.setChannelTabId(tabId)
        builder.setChannelTabName("next_button")
    }
}
