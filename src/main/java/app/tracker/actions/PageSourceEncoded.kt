package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets `source_str` to the source after passing it through [TextEncoder.encode].
 */
class PageSourceEncoded(val source: String) : (SpiderTopModel.Page.Builder) -> Unit {
    /**
     * Writes the same field as PageSource; use this one when the source has to go through
     * TextEncoder.encode first.
     */
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.sourceStr = TextEncoder.encode(source)
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
