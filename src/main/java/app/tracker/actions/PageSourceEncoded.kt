package app.tracker.actions

import net.brisarex.UrlEncoder
import spider.data.platform.tracker.SpiderTopModel

/**
 * Sets `source_str` to the source after passing it through [UrlEncoder.encode].
 */
class PageSourceEncoded(val source: String) : (SpiderTopModel.Page.Builder) -> Unit {
    /**
     * Writes the same field as PageSource; use this one when the source has to go through
     * UrlEncoder.encode first.
     */
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.sourceStr = UrlEncoder.encode(source)
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
