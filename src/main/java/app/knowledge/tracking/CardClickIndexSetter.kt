package app.knowledge.tracking

import spider.data.platform.tracker.SpiderTopModel

/**
 * Index configurer for card click
 * Sets channel_tab_name (tabName) and channel_tab_id (cardName)
 */
class CardClickIndexSetter(
    private val cardName: String,
    private val tabName: String
) : (SpiderTopModel.Index.Builder) -> Unit {
    override fun invoke(builder: SpiderTopModel.Index.Builder) {
        // cardName is stored as channel_tab_id and tabName as channel_tab_name, the same mapping
        // trackCardImpression uses inline, so both card events index alike.
        builder.setChannelTabId(cardName)
        builder.setChannelTabName(tabName)
    }
}
