/*
 * Copies a source string into the page builder as is; PageSourceEncoded writes the same field
 * after URL encoding, so whichever runs last wins.
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Entry source, set as `source_str` unchanged.
 */
class PageSource(val sourceStr: String) : (SpiderTopModel.Page.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.Page.Builder) {
        builder.sourceStr = sourceStr
    }

    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        configure(builder)
    }
}
