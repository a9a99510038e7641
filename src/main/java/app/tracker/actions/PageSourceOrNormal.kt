/*
 * Sets a page builder's sourceStr from the given string and uses "normal" when that string is null
 * or empty, so "" becomes "normal".
 */
package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

class PageSourceOrNormal(private val sourceStr: String?) : ((SpiderTopModel.Page.Builder) -> Unit) {
    override fun invoke(builder: SpiderTopModel.Page.Builder) {
        builder.sourceStr = sourceStr?.takeIf { it.isNotEmpty() } ?: "normal"
    }
}
